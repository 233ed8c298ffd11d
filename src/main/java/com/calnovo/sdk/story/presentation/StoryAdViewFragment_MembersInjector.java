/*
 * Fills the ad page fragment's presenter and event manager from Dagger providers. injectMembers
 * asks each provider for a value, presenter first and event manager second. It assigns the values
 * straight to the fragment's fields, which therefore cannot be private.
 */
package com.calnovo.sdk.story.presentation;

import com.calnovo.sdk.base.presentation.events.EventManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StoryAdViewFragment_MembersInjector implements MembersInjector<StoryAdViewFragment> {
  private final Provider<StoryAdViewContract.ViewActions> presenterProvider;

  private final Provider<EventManager> eventManagerProvider;

  public StoryAdViewFragment_MembersInjector(
      Provider<StoryAdViewContract.ViewActions> presenterProvider,
      Provider<EventManager> eventManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  public static MembersInjector<StoryAdViewFragment> create(
      Provider<StoryAdViewContract.ViewActions> presenterProvider,
      Provider<EventManager> eventManagerProvider) {
    return new StoryAdViewFragment_MembersInjector(presenterProvider, eventManagerProvider);
  }

  public static void injectEventManager(StoryAdViewFragment instance,
      EventManager eventManager) {
    instance.eventManager = eventManager;
  }

  public static void injectPresenter(StoryAdViewFragment instance,
      StoryAdViewContract.ViewActions presenter) {
    instance.presenter = presenter;
  }

  /**
   * The providers are asked again on every call, so whether the fragment gets a shared or a new
   * instance depends on each provider's scope.
   */
  @Override
  public void injectMembers(StoryAdViewFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
  }
}
