/*
 * Fills the injected fields of a BaseHtmlReaderActivity: the event manager, reader analytics and
 * user repository that it inherits from BaseReaderActivity, plus its own article analytics field.
 * injectMembers sets the inherited fields through the static helpers of
 * BaseReaderActivity_MembersInjector, then sets the HTML-specific field through its own static
 * helper. Subclass injectors can call injectArticleAnalytics directly to reuse this assignment.
 */
package com.calnovo.sdk.reader.presentation;

import com.calnovo.sdk.article.analytics.ArticleAnalytics;
import com.calnovo.sdk.base.presentation.events.EventManager;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseHtmlReaderActivity_MembersInjector implements MembersInjector<BaseHtmlReaderActivity> {
    private final Provider<EventManager> eventManagerProvider;

    private final Provider<ReaderAnalytics> readerAnalyticsProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<ArticleAnalytics> articleAnalyticsProvider;

    public BaseHtmlReaderActivity_MembersInjector(
            Provider<EventManager> eventManagerProvider,
            Provider<ReaderAnalytics> readerAnalyticsProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<ArticleAnalytics> articleAnalyticsProvider) {
        this.eventManagerProvider = eventManagerProvider;
        this.readerAnalyticsProvider = readerAnalyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.articleAnalyticsProvider = articleAnalyticsProvider;
    }

    @Override
    public void injectMembers(BaseHtmlReaderActivity instance) {
        // Reuses the base injector's static helper rather than assigning the field here, so the
        // rule for setting a BaseReaderActivity field lives in a single place.
        BaseReaderActivity_MembersInjector.injectEventManager(instance, eventManagerProvider.get());
        BaseReaderActivity_MembersInjector.injectReaderAnalytics(instance, readerAnalyticsProvider.get());
        BaseReaderActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
        injectArticleAnalytics(instance, articleAnalyticsProvider.get());
    }

    /**
     * Returns the injector under its interface type; the four providers must be passed in the same
     * order as the constructor takes them.
     */
    public static MembersInjector<BaseHtmlReaderActivity> create(
            Provider<EventManager> eventManagerProvider,
            Provider<ReaderAnalytics> readerAnalyticsProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<ArticleAnalytics> articleAnalyticsProvider) {
        return new BaseHtmlReaderActivity_MembersInjector(eventManagerProvider, readerAnalyticsProvider, userRepositoryProvider, articleAnalyticsProvider);
    }

    /**
     * Static so that injectors for subclasses, such as the HtmlReaderActivity injector, can set
     * this field without building an instance of this class. It assigns the field directly, so the
     * field has to stay visible from this package.
     */
    public static void injectArticleAnalytics(BaseHtmlReaderActivity instance,
                                              ArticleAnalytics articleAnalytics) {
        instance.articleAnalytics = articleAnalytics;
    }
}
