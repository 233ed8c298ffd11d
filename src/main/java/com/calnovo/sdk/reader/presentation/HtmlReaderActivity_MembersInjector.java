/*
 * Fills every injected field of an HtmlReaderActivity across its class hierarchy: the three
 * BaseReaderActivity fields, the article analytics field from BaseHtmlReaderActivity, and its own
 * main presenter. injectMembers reads each provider once and sets the fields from the top of the
 * hierarchy down, reusing the static helpers of the two base injectors. Only the presenter
 * assignment is defined here, so fields added to a base class also need a call added in this
 * method.
 */
package com.calnovo.sdk.reader.presentation;

import com.calnovo.sdk.article.analytics.ArticleAnalytics;
import com.calnovo.sdk.base.presentation.events.EventManager;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HtmlReaderActivity_MembersInjector implements MembersInjector<HtmlReaderActivity> {
    private final Provider<EventManager> eventManagerProvider;

    private final Provider<ReaderAnalytics> readerAnalyticsProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<ArticleAnalytics> articleAnalyticsProvider;

    /**
     * Supplies the presenter under its HtmlReaderContract.Presenter interface type, so the
     * activity never depends on a concrete presenter class.
     */
    private final Provider<HtmlReaderContract.Presenter> mainPresenterProvider;

    public HtmlReaderActivity_MembersInjector(
            Provider<EventManager> eventManagerProvider,
            Provider<ReaderAnalytics> readerAnalyticsProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<ArticleAnalytics> articleAnalyticsProvider,
            Provider<HtmlReaderContract.Presenter> mainPresenterProvider) {
        this.eventManagerProvider = eventManagerProvider;
        this.readerAnalyticsProvider = readerAnalyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.articleAnalyticsProvider = articleAnalyticsProvider;
        this.mainPresenterProvider = mainPresenterProvider;
    }

    @Override
    public void injectMembers(HtmlReaderActivity instance) {
        BaseReaderActivity_MembersInjector.injectEventManager(instance, eventManagerProvider.get());
        BaseReaderActivity_MembersInjector.injectReaderAnalytics(instance, readerAnalyticsProvider.get());
        BaseReaderActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
        // Reuses the helper from the BaseHtmlReaderActivity injector instead of writing the field
        // here, so that assignment is kept in one place.
        BaseHtmlReaderActivity_MembersInjector.injectArticleAnalytics(instance, articleAnalyticsProvider.get());
        injectMainPresenter(instance, mainPresenterProvider.get());
    }

    /**
     * The five providers must be given in constructor order, with the presenter provider last.
     */
    public static MembersInjector<HtmlReaderActivity> create(
            Provider<EventManager> eventManagerProvider,
            Provider<ReaderAnalytics> readerAnalyticsProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<ArticleAnalytics> articleAnalyticsProvider,
            Provider<HtmlReaderContract.Presenter> mainPresenterProvider) {
        return new HtmlReaderActivity_MembersInjector(eventManagerProvider, readerAnalyticsProvider, userRepositoryProvider, articleAnalyticsProvider, mainPresenterProvider);
    }

    /**
     * Writes the field directly, so the activity's mainPresenter field must stay visible from this
     * package.
     */
    public static void injectMainPresenter(HtmlReaderActivity instance,
                                           HtmlReaderContract.Presenter mainPresenter) {
        instance.mainPresenter = mainPresenter;
    }
}
