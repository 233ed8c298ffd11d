/*
 * Builds MeteredPaywallAnalytics for Dagger. create() stores the AnalyticsTracker provider. Each
 * get() asks it for a tracker and builds a new analytics object through newInstance.
 */
package com.calnovo.sdk.meteredpaywall.domain.analytics;

import analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeteredPaywallAnalytics_Factory implements Factory<MeteredPaywallAnalytics> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public MeteredPaywallAnalytics_Factory(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MeteredPaywallAnalytics get() {
    return newInstance(analyticsProvider.get());
  }

  public static MeteredPaywallAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsProvider) {
    return new MeteredPaywallAnalytics_Factory(analyticsProvider);
  }

  /**
   * Lets callers that already hold a tracker build the object without going through a provider.
   */
  public static MeteredPaywallAnalytics newInstance(AnalyticsTracker analytics) {
    return new MeteredPaywallAnalytics(analytics);
  }
}
