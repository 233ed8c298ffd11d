/*
 * Fills the three injected fields of a BaseReaderActivity: the event manager, reader analytics and
 * user repository. injectMembers reads each provider once and writes the values through three
 * static helpers. Injectors for subclasses call those same helpers for their inherited fields
 * before setting their own.
 */
package com.calnovo.sdk.reader.presentation;

import com.calnovo.sdk.base.presentation.events.EventManager;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseReaderActivity_MembersInjector implements MembersInjector<BaseReaderActivity> {
    private final Provider<EventManager> eventManagerProvider;

    private final Provider<ReaderAnalytics> readerAnalyticsProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    public BaseReaderActivity_MembersInjector(
            Provider<EventManager> eventManagerProvider,
            Provider<ReaderAnalytics> readerAnalyticsProvider,
            Provider<UserRepository> userRepositoryProvider) {
        this.eventManagerProvider = eventManagerProvider;
        this.readerAnalyticsProvider = readerAnalyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public void injectMembers(BaseReaderActivity instance) {
        // The three writes do not depend on each other, but injectors for subclasses copy this
        // same order for the inherited fields.
        injectEventManager(instance, eventManagerProvider.get());
        injectReaderAnalytics(instance, readerAnalyticsProvider.get());
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    public static MembersInjector<BaseReaderActivity> create(
            Provider<EventManager> eventManagerProvider,
            Provider<ReaderAnalytics> readerAnalyticsProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new BaseReaderActivity_MembersInjector(eventManagerProvider, readerAnalyticsProvider, userRepositoryProvider);
    }

    /**
     * Static and public so that subclass injectors can set this inherited field; it writes the
     * field directly, so the field must stay visible from this package.
     */
    public static void injectEventManager(BaseReaderActivity instance, EventManager eventManager) {
        instance.eventManager = eventManager;
    }

    /**
     * Shared with the subclass injectors in the same way as injectEventManager.
     */
    public static void injectReaderAnalytics(BaseReaderActivity instance,
                                             ReaderAnalytics readerAnalytics) {
        instance.readerAnalytics = readerAnalytics;
    }

    /**
     * Used by this class and by the HTML reader injectors to set the user repository field.
     */
    public static void injectUserRepository(BaseReaderActivity instance,
                                            UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
