/*
 * Keeps one provider per field. injectMembers pulls one value from each in a fixed order:
 * presenter, event manager, then analytics. The static create method builds the injector. Each
 * static inject method sets one field alone.
 */
package com.calnovo.sdk.story.presentation;

import com.calnovo.sdk.base.presentation.events.EventManager;
import com.calnovo.sdk.meteredpaywall.domain.analytics.MeteredPaywallAnalytics;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills the story page's presenter, event manager and metered paywall analytics. The fields must
 * stay non-private, because the static inject methods assign them directly.
 */
public final class StoryViewFragment_MembersInjector implements MembersInjector<StoryViewFragment> {
  /**
   * The presenter is provided as its concrete class, not as the contract interface that the ad
   * page's injector uses.
   */
  private final Provider<StoryViewPresenter> presenterProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<MeteredPaywallAnalytics> meteredPaywallAnalyticsProvider;

  /**
   * The providers are only stored here, and nothing is fetched until injectMembers runs.
   */
  public StoryViewFragment_MembersInjector(Provider<StoryViewPresenter> presenterProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<MeteredPaywallAnalytics> meteredPaywallAnalyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.meteredPaywallAnalyticsProvider = meteredPaywallAnalyticsProvider;
  }

  public static MembersInjector<StoryViewFragment> create(
      Provider<StoryViewPresenter> presenterProvider, Provider<EventManager> eventManagerProvider,
      Provider<MeteredPaywallAnalytics> meteredPaywallAnalyticsProvider) {
    return new StoryViewFragment_MembersInjector(presenterProvider, eventManagerProvider, meteredPaywallAnalyticsProvider);
  }

  public static void injectPresenter(StoryViewFragment instance, StoryViewPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventManager(StoryViewFragment instance, EventManager eventManager) {
    instance.eventManager = eventManager;
  }

  public static void injectMeteredPaywallAnalytics(StoryViewFragment instance,
      MeteredPaywallAnalytics meteredPaywallAnalytics) {
    instance.meteredPaywallAnalytics = meteredPaywallAnalytics;
  }

  /**
   * All three fields are assigned on each call. A second call replaces them with whatever the
   * providers return at that time.
   */
  @Override
  public void injectMembers(StoryViewFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
    injectMeteredPaywallAnalytics(instance, meteredPaywallAnalyticsProvider.get());
  }
}
