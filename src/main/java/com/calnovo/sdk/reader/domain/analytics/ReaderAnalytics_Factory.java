/*
 * Builds ReaderAnalytics objects for Dagger from a provider of AnalyticsTracker. get reads the
 * provider and passes the tracker to newInstance, which calls the constructor directly.
 */
package com.calnovo.sdk.reader.domain.analytics;

import analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderAnalytics_Factory implements Factory<ReaderAnalytics> {
    private final Provider<AnalyticsTracker> analyticsRepositoryProvider;

    public ReaderAnalytics_Factory(Provider<AnalyticsTracker> analyticsRepositoryProvider) {
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    }

    @Override
    public ReaderAnalytics get() {
        // Each call reads the provider again and creates a new ReaderAnalytics; nothing is cached.
        return ReaderAnalytics_Factory.newInstance(analyticsRepositoryProvider.get());
    }

    public static ReaderAnalytics_Factory create(Provider<AnalyticsTracker> analyticsRepositoryProvider) {
        return new ReaderAnalytics_Factory(analyticsRepositoryProvider);
    }

    public static ReaderAnalytics newInstance(AnalyticsTracker analyticsRepository) {
        return new ReaderAnalytics(analyticsRepository);
    }
}
