/*
 * Sets the two injectable fields of a ThankYouActivity: each injectMembers call reads the
 * navigation dispatcher and the event manager from their providers and assigns them, with the
 * inherited dispatcher set first through the base activity's injector. The static
 * injectEventManager lets generated code set that one field directly.
 */
package com.calnovo.app.purchases.thankyou.presentation;

import com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector;
import com.calnovo.core.navigation.NavigationDispatcher;
import com.calnovo.sdk.base.presentation.events.EventManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ThankYouActivityMembersInjector implements MembersInjector<ThankYouActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<EventManager> eventManagerProvider;

  public ThankYouActivityMembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<EventManager> eventManagerProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public void injectMembers(ThankYouActivity instance) {
    // Provider values are fetched on every call, so two injected activities may each get their own
    // instances, depending on the provider's scope.
    BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
  }

  public static MembersInjector<ThankYouActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<EventManager> eventManagerProvider) {
    return new ThankYouActivityMembersInjector(navigationDispatcherProvider, eventManagerProvider);
  }

  public static void injectEventManager(ThankYouActivity instance, EventManager eventManager) {
    instance.eventManager = eventManager;
  }
}
