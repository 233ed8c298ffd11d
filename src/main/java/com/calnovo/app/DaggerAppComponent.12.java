package com.calnovo.app;

import analytics.AnalyticsRepository;
import android.app.Activity;
import android.view.View;
import app.network.NewsstandsService;
import api.OrderService;
import billing.PaymentsManager;
import com.calnovo.app.base.presentation.mapper.NewsstandsConverter;
import com.calnovo.app.home.di.HomeModule_ProvideViewFactory;
import com.calnovo.app.home.presentation.presenter.HomePresenter;
import com.calnovo.app.home.presentation.view.activity.HomeView;
import com.calnovo.app.issue.entitlements.mapper.EntitlementsMapper;
import com.calnovo.app.issue.freetrial.di.FreeTrialModule_ProvideViewFactory;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialPresenter;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialView;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfilePresenter;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileView;
import com.calnovo.app.issue.main.di.IssueListModule_ProvideIssueListContractFactory;
import com.calnovo.app.issue.main.di.MagazineProfileModule_ProvideMagazineProfileHybridViewFactory;
import com.calnovo.app.issue.main.di.SharingModule_ProvideSharingRepositoryFactory;
import com.calnovo.app.issue.main.domain.interactor.IssueListInteractor;
import com.calnovo.app.issue.toc.di.TocListModule_ProvideViewFactory;
import com.calnovo.app.issue.toc.presentation.TocListPresenter;
import com.calnovo.app.issue.toc.presentation.TocListView;
import com.calnovo.app.profile.account.base.presentation.presenter.AuthenticationPresenter;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.di.SyncLibraryModule_ProvideViewFactory;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.di.SyncLibraryViewFactory;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncItemView;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.ProgressButton;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.ProgressButton_MembersInjector;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryPresenter;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryStateController;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryView;
import com.calnovo.app.purchases.addpaymentmethod.di.AddPaymentMethodModule_ProvideViewFactory;
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodPresenter;
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodView;
import com.calnovo.app.purchases.confirmation.di.PurchaseConfirmationModule_ProvideViewFactory;
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationPresenter;
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationView;
import com.calnovo.app.purchases.restore.di.RestorePurchasesModule_ProvideViewFactory;
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesPresenter;
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesView;
import com.calnovo.app.purchases.summary.di.PaymentSummaryModule_ProvideViewFactory;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryPresenter;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryView;
import com.calnovo.app.splash.di.SplashModule_ProvideRemoteIdInteractorFactory;
import com.calnovo.app.splash.di.SplashModule_ProvideViewFactory;
import com.calnovo.app.splash.presentation.activity.SplashView;
import com.calnovo.app.splash.presentation.presenter.SplashPresenterImpl;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.payments.domain.mapper.PurchaseMapper;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.article.di.ArticleReaderModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.article.domain.ArticleInteractor;
import com.calnovo.sdk.article.domain.ArticleReaderInteractor;
import com.calnovo.sdk.article.presentation.ArticleReaderContract;
import com.calnovo.sdk.article.presentation.viewmodel.ArticleReaderPresenter;
import com.calnovo.sdk.base.data.api.NetworkCache;
import com.calnovo.sdk.base.data.db.DatabaseRepository;
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository;
import com.calnovo.sdk.base.presentation.utils.LanguageIdentifierManager;
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.reader.di.BaseReaderModule_ProvideIssueInformationFactory;
import com.calnovo.sdk.reader.di.HtmlReaderModule;
import com.calnovo.sdk.reader.di.HtmlReaderModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.reader.di.WebViewReaderModule_Companion_ProvideReaderWebViewResourceManagerFactory;
import com.calnovo.sdk.reader.di.WebViewReaderModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.reader.domain.HtmlCleanerInteractor;
import com.calnovo.sdk.reader.domain.ReaderWebViewResourceManager;
import com.calnovo.sdk.reader.presentation.HtmlReaderContract;
import com.calnovo.sdk.reader.presentation.HtmlReaderPresenter;
import com.calnovo.sdk.reader.presentation.ReaderWebViewContract;
import com.calnovo.sdk.reader.presentation.WebViewReaderPresenter;
import com.calnovo.sdk.reader.presentation.custom.ReaderWebView;
import com.calnovo.sdk.reader.presentation.custom.ReaderWebView_MembersInjector;
import com.calnovo.sdk.toc.domain.TocInteractor;
import com.calnovo.sdk.toc.domain.mapper.TocMapper;
import com.calnovo.sdk.toc.presentation.TocContract;
import com.calnovo.sdk.toc.presentation.TocLayout;
import com.calnovo.sdk.toc.presentation.TocLayout_MembersInjector;
import com.calnovo.sdk.toc.presentation.TocPresenter;
import com.calnovo.sdk.tts.di.TtsModule_Companion_ProvideArticlePlayerResourceManagerFactory;
import com.calnovo.sdk.tts.di.TtsModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerPresenter;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerResourceManager;
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;
import com.calnovo.sdk.wiki.domain.WikiInteractor;
import com.calnovo.sdk.wiki.domain.WikiResourceManager;
import config.AppConfig;
import connectivity.ConnectivityServiceConnection;
import dialog.DialogNavigatorModule_ProvideDialogNavigatorFactory;
import navigator.DialogNavigator;
import remoteid.AnalyticsIdSource;
import remoteid.DeviceIdSource;
import remoteid.InstallationIdSource;
import remoteid.UserIdSource;
import repository.LibraryIssueRepository;
import repository.NewsstandsRepository;
import resources.ResourceProvider;
import user.session.UserSession;

import javax.inject.Provider;

/**
 * Holds the generated component implementations. The activity component resolves screen presenters
 * and views. The view component injects custom views used inside those screens.
 */
public final class DaggerAppComponent {
    /**
     * Activity-scoped graph. It keeps the singleton component for shared services and the Activity
     * that view factories and navigators are built from.
     */
    private static final class ActivityComponentImpl extends ActivityComponentBase {
        /**
         * This self-reference is passed to providers, so they can call the static accessors on
         * this instance.
         */
        private final ActivityComponentImpl activityCImpl = this;

        private final SingletonComponentImpl singletonCImpl;

        private final Activity activity;

        // Builds the activity-scoped binding selected by id.
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonComponentImpl singletonCImpl;

            private final ActivityComponentImpl activityCImpl;

            private final int id;

            /**
             * Every call runs the case again, so each presenter, interactor and view case
             * constructs a new object per call. Any reuse between calls has to come from wherever
             * this provider is wrapped.
             */
            @Override
            public T get() {
                // A case number is the contract with whoever created this provider. The id passed
                // at creation must keep selecting the same binding. If a case is renumbered, the
                // caller gets a different object. Because (T) is an unchecked cast, the mismatch
                // fails as a ClassCastException where the value is used, not here.
                switch (id) {
                    case 0:
                        // The dialog navigator is built from this activity's module instance and
                        // the activity itself, so it is tied to the activity this component was
                        // created with.
                        return (T) DialogNavigatorModule_ProvideDialogNavigatorFactory.provideDialogNavigator(
                                ActivityComponentImpl.getDialogNavigatorModule(activityCImpl),
                                ActivityComponentImpl.getActivity(activityCImpl));
                    // Arguments are positional and must follow the HomePresenter constructor
                    // order. Several neighbouring arguments are interactors or navigators, so a
                    // swap that still compiles would pass the wrong collaborator. The casts give
                    // each singleton provider result the type the constructor expects.
                    case 1: {
                        HomePresenter presenter = new HomePresenter(
                                (HomeView) ActivityComponentImpl.getHomeViewProvider(activityCImpl).get(),
                                ActivityComponentImpl.getHomeInteractor(activityCImpl),
                                (ConnectivityServiceConnection) SingletonComponentImpl.getConnectivityServiceConnectionProvider(singletonCImpl).get(),
                                SingletonComponentImpl.getCalnovoSdkInteractor(singletonCImpl),
                                ActivityComponentImpl.getValidationInteractor(activityCImpl),
                                (UserSession) SingletonComponentImpl.getUserManagerProvider(singletonCImpl).get(),
                                (LibraryIssueRepository) SingletonComponentImpl.getLibraryIssueRepositoryProvider(singletonCImpl).get(),
                                ActivityComponentImpl.getNewsstandInteractor(activityCImpl),
                                (AppConfig) SingletonComponentImpl.getConfigurationRepositoryProvider(singletonCImpl).get(),
                                ActivityComponentImpl.getPlayStoreReviewInteractor(activityCImpl),
                                (CoroutineDispatchers) SingletonComponentImpl.getAsyncCoroutinesProvider(singletonCImpl).get(),
                                ActivityComponentImpl.getDeeplinkNavigator(activityCImpl),
                                ActivityComponentImpl.getIssueNavigator(activityCImpl),
                                ActivityComponentImpl.getArticlesNavigator(activityCImpl),
                                dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)),
                                (ResourceProvider) SingletonComponentImpl.getResourcesRepositoryProvider(singletonCImpl).get(),
                                ActivityComponentImpl.getHomeAnalytics(activityCImpl));
                        // The presenter is returned unchanged; nothing else is done to it after
                        // construction.
                        return (T) presenter;
                    }
                    case 2:
                        // The home view is resolved from the activity. Case 1 receives it through
                        // the home view provider.
                        return (T) HomeModule_ProvideViewFactory.provideView(ActivityComponentImpl.getActivity(activityCImpl));
                    case 3:
                        return (T) IssueListModule_ProvideIssueListContractFactory.provideIssueListContract(ActivityComponentImpl.getActivity(activityCImpl));
                    case 4:
                        // The free trial view comes from its provider (case 5), and the coroutine
                        // helper is the shared singleton instance.
                        return (T) new FreeTrialPresenter(
                                (FreeTrialView) ActivityComponentImpl.getFreeTrialViewProvider(activityCImpl).get(),
                                ActivityComponentImpl.getFreeTrialInteractor(activityCImpl),
                                ActivityComponentImpl.getProductPurchaseViewMapper(activityCImpl),
                                ActivityComponentImpl.getPurchasesNavigator(activityCImpl),
                                ActivityComponentImpl.getHomeNavigator(activityCImpl),
                                ActivityComponentImpl.getAuthenticationNavigator(activityCImpl),
                                ActivityComponentImpl.getAccessSubscriptionValidationInteractor(activityCImpl),
                                (CoroutineDispatchers) SingletonComponentImpl.getAsyncCoroutinesProvider(singletonCImpl).get(),
                                ActivityComponentImpl.getFreeTrialAnalytics(activityCImpl));
                    case 5:
                        return (T) FreeTrialModule_ProvideViewFactory.provideView(ActivityComponentImpl.getActivity(activityCImpl));
                    case 6: {
                        // This is the largest argument list here, with 24 collaborators. It mixes
                        // activity-level accessors, such as navigators and interactors, with
                        // singleton providers, such as UserSession, PaymentsManager and
                        // CoroutineDispatchers. The order has to match the MagazineProfilePresenter
                        // constructor exactly.
                        MagazineProfilePresenter presenter = new MagazineProfilePresenter(
                                (MagazineProfileView) ActivityComponentImpl.getMagazineProfileViewProvider(activityCImpl).get(),
                                ActivityComponentImpl.getNewsstandInteractor(activityCImpl),
                                ActivityComponentImpl.getMagazineProfileInteractor(activityCImpl),
                                SingletonComponentImpl.getCalnovoSdkInteractor(singletonCImpl),
                                ActivityComponentImpl.getPurchaseInteractor(activityCImpl),
                                (UserSession) SingletonComponentImpl.getUserManagerProvider(singletonCImpl).get(),
                                (ConnectivityRepository) SingletonComponentImpl.getConnectivityRepositoryProvider(singletonCImpl).get(),
                                (EntitlementsMapper) SingletonComponentImpl.getEntitlementsMapperProvider(singletonCImpl).get(),
                                ActivityComponentImpl.getProductPurchaseViewMapper(activityCImpl),
                                ActivityComponentImpl.getAycrSubscriptionPageNavigator(activityCImpl),
                                ActivityComponentImpl.getIssueListNavigator(activityCImpl),
                                ActivityComponentImpl.getIssueNavigator(activityCImpl),
                                ActivityComponentImpl.getValidationInteractor(activityCImpl),
                                (AppConfig) SingletonComponentImpl.getConfigurationRepositoryProvider(singletonCImpl).get(),
                                (ResourceProvider) SingletonComponentImpl.getResourcesRepositoryProvider(singletonCImpl).get(),
                                ActivityComponentImpl.getFollowItemInteractor(activityCImpl),
                                ActivityComponentImpl.getAycrStartReadingInteractor(activityCImpl),
                                (PaymentsManager) SingletonComponentImpl.getPaymentsManagerProvider(singletonCImpl).get(),
                                (CoroutineDispatchers) SingletonComponentImpl.getAsyncCoroutinesProvider(singletonCImpl).get(),
                                (DialogNavigator) ActivityComponentImpl.getDialogNavigatorProvider(activityCImpl).get(),
                                ActivityComponentImpl.getAuthenticationNavigator(activityCImpl),
                                ActivityComponentImpl.getPurchasesNavigator(activityCImpl),
                                ActivityComponentImpl.getPaymentNavigator(activityCImpl),
                                ActivityComponentImpl.getArticleAnalytics(activityCImpl));
                        return (T) presenter;
                    }
                    case 7:
                        return (T) MagazineProfileModule_ProvideMagazineProfileHybridViewFactory.provideMagazineProfileHybridView(ActivityComponentImpl.getActivity(activityCImpl));
                    case 8:
                        // The sharing repository is produced from the singleton component's
                        // SharingRepositoryImpl through SharingModule.
                        return (T) SharingModule_ProvideSharingRepositoryFactory.provideSharingRepository(SingletonComponentImpl.getSharingRepositoryImpl(singletonCImpl));
                    case 9:
                        // IssueListInteractor depends only on singleton services, but this case
                        // still builds a new instance on each get().
                        return (T) new IssueListInteractor(
                                (NewsstandsService) SingletonComponentImpl.getNewsstandsServiceProvider(singletonCImpl).get(),
                                (NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryProvider(singletonCImpl).get(),
                                (NewsstandsConverter) SingletonComponentImpl.getNewsstandsConverterProvider(singletonCImpl).get());
                    case 10:
                        // The TOC list view arrives through its provider, which case 11 builds
                        // from the activity.
                        return (T) new TocListPresenter(
                                (TocListView) ActivityComponentImpl.getTocListViewProvider(activityCImpl).get(),
                                ActivityComponentImpl.getTocListInteractor(activityCImpl),
                                SingletonComponentImpl.getCalnovoSdkInteractor(singletonCImpl),
                                (CoroutineDispatchers) SingletonComponentImpl.getAsyncCoroutinesProvider(singletonCImpl).get(),
                                (ResourceProvider) SingletonComponentImpl.getResourcesRepositoryProvider(singletonCImpl).get(),
                                ActivityComponentImpl.getTocAnalytics(activityCImpl));
                    case 11:
                        return (T) TocListModule_ProvideViewFactory.provideView(ActivityComponentImpl.getActivity(activityCImpl));
                    case 12:
                        return (T) new AuthenticationPresenter(
                                ActivityComponentImpl.getGuestUserMigrationInteractor(activityCImpl),
                                (CoroutineDispatchers) SingletonComponentImpl.getAsyncCoroutinesProvider(singletonCImpl).get());
                    case 13:
                        // Uses the sync library view from case 14 together with the profile and
                        // sync interactors, both built at activity level.
                        return (T) new SyncLibraryPresenter(
                                (SyncLibraryView) ActivityComponentImpl.getSyncLibraryViewProvider(activityCImpl).get(),
                                ActivityComponentImpl.getProfileInteractor(activityCImpl),
                                ActivityComponentImpl.getHomeNavigator(activityCImpl),
                                ActivityComponentImpl.getZendeskNavigator(activityCImpl),
                                (CoroutineDispatchers) SingletonComponentImpl.getAsyncCoroutinesProvider(singletonCImpl).get(),
                                ActivityComponentImpl.getSyncLibraryInteractor(activityCImpl));
                    case 14:
                        return (T) SyncLibraryModule_ProvideViewFactory.provideView(ActivityComponentImpl.getActivity(activityCImpl));
                    case 15:
                        return (T) new AddPaymentMethodPresenter(
                                (AddPaymentMethodView) ActivityComponentImpl.getAddPaymentMethodViewProvider(activityCImpl).get(),
                                ActivityComponentImpl.getAddPaymentMethodInteractor(activityCImpl),
                                ActivityComponentImpl.getNewsstandsSelectorInteractor(activityCImpl),
                                ActivityComponentImpl.getCountryCurrencyInteractor(activityCImpl),
                                ActivityComponentImpl.getRegionsInteractor(activityCImpl),
                                (OrderService) SingletonComponentImpl.getOrderServiceProvider(singletonCImpl).get(),
                                ActivityComponentImpl.getPaymentInfoStorageInteractor(activityCImpl),
                                ActivityComponentImpl.getTimeInteractor(activityCImpl),
                                ActivityComponentImpl.getPaymentMethodsInteractor(activityCImpl),
                                (Integer) SingletonComponentImpl.getProjectIdProvider(singletonCImpl).get(),
                                (CoroutineDispatchers) SingletonComponentImpl.getAsyncCoroutinesProvider(singletonCImpl).get());
                    case 16:
                        return (T) AddPaymentMethodModule_ProvideViewFactory.provideView(ActivityComponentImpl.getActivity(activityCImpl));
                    case 17:
                        // The purchase and add-payment-method interactors are activity-level and
                        // are built again for this presenter.
                        return (T) new PurchaseConfirmationPresenter(
                                (PurchaseConfirmationView) ActivityComponentImpl.getPurchaseConfirmationViewProvider(activityCImpl).get(),
                                ActivityComponentImpl.getPurchaseInteractor(activityCImpl),
                                ActivityComponentImpl.getAddPaymentMethodInteractor(activityCImpl),
                                (UserSession) SingletonComponentImpl.getUserManagerProvider(singletonCImpl).get(),
                                (ResourceProvider) SingletonComponentImpl.getResourcesRepositoryProvider(singletonCImpl).get(),
                                ActivityComponentImpl.getProductPriceInteractor(activityCImpl),
                                ActivityComponentImpl.getPurchasesNavigator(activityCImpl),
                                ActivityComponentImpl.getPurchaseCompletionNavigator(activityCImpl),
                                ActivityComponentImpl.getAuthenticationNavigator(activityCImpl),
                                ActivityComponentImpl.getProductPurchaseViewMapper(activityCImpl),
                                (CoroutineDispatchers) SingletonComponentImpl.getAsyncCoroutinesProvider(singletonCImpl).get(),
                                (PurchaseMapper) SingletonComponentImpl.getPurchaseMapperProvider(singletonCImpl).get());
                    case 18:
                        return (T) PurchaseConfirmationModule_ProvideViewFactory.provideView(ActivityComponentImpl.getActivity(activityCImpl));
                    case 19:
                        return (T) new RestorePurchasesPresenter(
                                (RestorePurchasesView) ActivityComponentImpl.getRestorePurchasesViewProvider(activityCImpl).get(),
                                ActivityComponentImpl.getRestorePurchasesInteractor(activityCImpl),
                                ActivityComponentImpl.getRestorePurchasesAnalytics(activityCImpl),
                                ActivityComponentImpl.getGuestUserMigrationInteractor(activityCImpl),
                                (CoroutineDispatchers) SingletonComponentImpl.getAsyncCoroutinesProvider(singletonCImpl).get());
                    case 20:
                        return (T) RestorePurchasesModule_ProvideViewFactory.provideView(ActivityComponentImpl.getActivity(activityCImpl));
                    case 21:
                        return (T) new PaymentSummaryPresenter(
                                (PaymentSummaryView) ActivityComponentImpl.getPaymentSummaryViewProvider(activityCImpl).get(),
                                ActivityComponentImpl.getPaymentSummaryInteractor(activityCImpl),
                                ActivityComponentImpl.getAccessSubscriptionValidationInteractor(activityCImpl),
                                ActivityComponentImpl.getPurchasesNavigator(activityCImpl),
                                (CoroutineDispatchers) SingletonComponentImpl.getAsyncCoroutinesProvider(singletonCImpl).get());
                    case 22:
                        return (T) PaymentSummaryModule_ProvideViewFactory.provideView(ActivityComponentImpl.getActivity(activityCImpl));
                    case 23:
                        // The splash presenter receives the remote id interactor, which case 25
                        // also builds.
                        return (T) new SplashPresenterImpl(
                                (SplashView) ActivityComponentImpl.getSplashViewProvider(activityCImpl).get(),
                                ActivityComponentImpl.getSplashInteractor(activityCImpl),
                                ActivityComponentImpl.getDeeplinkNavigator(activityCImpl),
                                ActivityComponentImpl.getRemoteIdInteractor(activityCImpl),
                                ActivityComponentImpl.getHomeNavigator(activityCImpl),
                                ActivityComponentImpl.getAppNavigator(activityCImpl),
                                (CoroutineDispatchers) SingletonComponentImpl.getAsyncCoroutinesProvider(singletonCImpl).get());
                    case 24:
                        return (T) SplashModule_ProvideViewFactory.provideView(ActivityComponentImpl.getActivity(activityCImpl));
                    case 25:
                        // The remote id interactor takes all four id sources and the configuration
                        // from the singleton component. Only its creation happens at activity
                        // level.
                        return (T) SplashModule_ProvideRemoteIdInteractorFactory.provideRemoteIdInteractor(
                                (AppConfig) SingletonComponentImpl.getConfigurationRepositoryProvider(singletonCImpl).get(),
                                (AnalyticsIdSource) SingletonComponentImpl.getAnalyticsIdSourceProvider(singletonCImpl).get(),
                                (DeviceIdSource) SingletonComponentImpl.getDeviceIdSourceProvider(singletonCImpl).get(),
                                (InstallationIdSource) SingletonComponentImpl.getInstallationIdSourceProvider(singletonCImpl).get(),
                                (UserIdSource) SingletonComponentImpl.getUserIdSourceProvider(singletonCImpl).get());
                    case 26:
                        // The navigator and most collaborators come from the singleton component.
                        // Only the view and the reader analytics are resolved per activity.
                        return (T) new ArticleReaderPresenter(
                                (ArticleReaderContract.View) ActivityComponentImpl.getArticleReaderViewProvider(activityCImpl).get(),
                                (ArticleReaderInteractor) SingletonComponentImpl.getArticleReaderInteractorProvider(singletonCImpl).get(),
                                SingletonComponentImpl.getArticleNavigator(singletonCImpl),
                                (ArticleInteractor) SingletonComponentImpl.getArticleInteractorProvider(singletonCImpl).get(),
                                ActivityComponentImpl.getArticleReaderAnalytics(activityCImpl),
                                (CoroutineDispatchers) SingletonComponentImpl.getAsyncCoroutinesProvider(singletonCImpl).get(),
                                (NetworkCache) SingletonComponentImpl.getNetworkCacheProvider(singletonCImpl).get(),
                                (UserRepository) SingletonComponentImpl.getUserRepositoryProvider(singletonCImpl).get(),
                                (CalnovoProPreferences) SingletonComponentImpl.getCalnovoProPreferencesProvider(singletonCImpl).get());
                    case 27:
                        return (T) ArticleReaderModule_Companion_ProvideViewFactory.provideView(ActivityComponentImpl.getActivity(activityCImpl));
                    case 28:
                        // The Boolean and Integer arguments come from cases 31 and 32 through
                        // their own providers, not by calling the module directly. The story id
                        // therefore comes from this activity, while the thank-you flag comes from
                        // HtmlReaderModule.Companion with no input.
                        return (T) new HtmlReaderPresenter(
                                ActivityComponentImpl.getIssueInformation(activityCImpl),
                                (HtmlReaderContract.View) ActivityComponentImpl.getHtmlReaderViewProvider(activityCImpl).get(),
                                ActivityComponentImpl.getHtmlReaderInteractor(activityCImpl),
                                (BookmarkInteractor) SingletonComponentImpl.getBookmarkInteractorProvider(singletonCImpl).get(),
                                SingletonComponentImpl.getSdkNavigator(singletonCImpl),
                                SingletonComponentImpl.getArticleNavigator(singletonCImpl),
                                (CalnovoProEngine) SingletonComponentImpl.getCalnovoProEngineProvider(singletonCImpl).get(),
                                (Boolean) ActivityComponentImpl.getHasThankYouPageProvider(activityCImpl).get(),
                                (Integer) ActivityComponentImpl.getStoryIdProvider(activityCImpl).get(),
                                (AnalyticsRepository) SingletonComponentImpl.getAnalyticsRepositoryProvider(singletonCImpl).get(),
                                (UserRepository) SingletonComponentImpl.getUserRepositoryProvider(singletonCImpl).get(),
                                ActivityComponentImpl.getStoryViewItemCreator(activityCImpl),
                                (CoroutineDispatchers) SingletonComponentImpl.getAsyncCoroutinesProvider(singletonCImpl).get(),
                                SingletonComponentImpl.getReaderAnalyticsAccess(singletonCImpl));
                    case 29:
                        return (T) BaseReaderModule_ProvideIssueInformationFactory.provideIssueInformation(
                                ActivityComponentImpl.getBaseReaderModule(activityCImpl),
                                ActivityComponentImpl.getActivity(activityCImpl));
                    case 30:
                        return (T) HtmlReaderModule_Companion_ProvideViewFactory.provideView(ActivityComponentImpl.getActivity(activityCImpl));
                    case 31:
                        // provideHasThankYouPage takes no arguments, so this value does not depend
                        // on the activity.
                        return (T) Boolean.valueOf(HtmlReaderModule.Companion.provideHasThankYouPage());
                    case 32:
                        // The story id is read from the current activity each time this case runs.
                        // A provider for id 32 reflects the activity this component was created
                        // with.
                        return (T) Integer.valueOf(HtmlReaderModule.Companion.provideStoryId(ActivityComponentImpl.getActivity(activityCImpl)));
                    case 33:
                        // The resource manager arrives through its provider, which case 35 builds
                        // from the application context wrapper.
                        return (T) new ArticlePlayerPresenter(
                                (ArticlePlayerContract.View) ActivityComponentImpl.getArticlePlayerViewProvider(activityCImpl).get(),
                                ActivityComponentImpl.getArticlePlayerInteractor(activityCImpl),
                                (CoroutineDispatchers) SingletonComponentImpl.getAsyncCoroutinesProvider(singletonCImpl).get(),
                                (ArticlePlayerResourceManager) ActivityComponentImpl.getArticlePlayerResourceManagerProvider(activityCImpl).get(),
                                ActivityComponentImpl.getStoryPlainContentsInteractor(activityCImpl),
                                (UserRepository) SingletonComponentImpl.getUserRepositoryProvider(singletonCImpl).get());
                    case 34:
                        return (T) TtsModule_Companion_ProvideViewFactory.provideView(ActivityComponentImpl.getActivity(activityCImpl));
                    case 35:
                        return (T) TtsModule_Companion_ProvideArticlePlayerResourceManagerFactory.provideArticlePlayerResourceManager(
                                dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)));
                    // Only ids 0 to 35 are handled. Any other id fails with an AssertionError that
                    // carries the id. This happens on the first get(), not when the provider is
                    // created.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * View-scoped graph for a single View. It injects ProgressButton, ReaderWebView and TocLayout,
     * and reaches upward to the activity, retained and singleton components.
     */
    private static final class ViewComponentImpl extends ProgressButtonComponentBase {
        /**
         * These provider fields are not final because they are assigned in initialize, after the
         * constructor has set the component references.
         */
        private Provider<TocContract.ViewActions> bindPresenterProvider;

        private Provider<TocContract.View> provideView$readersdk_releaseProvider;

        private Provider<TocPresenter> tocPresenterProvider;

        /**
         * Passed into each ViewProvider so providers can resolve bindings on this same component.
         */
        private final ViewComponentImpl viewCImpl = this;

        private final SingletonComponentImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityComponentImpl activityCImpl;

        private final View view;

        private ViewComponentImpl(SingletonComponentImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
                View view) {
            this.singletonCImpl = singletonCImpl;

            this.activityRetainedCImpl = activityRetainedCImpl;

            this.activityCImpl = activityCImpl;

            this.view = view;
            // initialize must run after the four fields above are assigned. Each ViewProvider
            // copies these references when it is constructed, so calling it earlier would store
            // nulls.
            initialize(view);
        }

        private void initialize(View view) {
            provideView$readersdk_releaseProvider = dagger.internal.DoubleCheck.provider(new ViewProvider<>(singletonCImpl, activityRetainedCImpl,
                    activityCImpl, viewCImpl, 1));
            // Two fields come out of this line. tocPresenterProvider keeps the plain id-0
            // provider, and bindPresenterProvider keeps the wrapped form returned by dagger.internal.DoubleCheck.provider.
            // Injection reads only bindPresenterProvider. The TOC view provider (id 1) is set up
            // on the line before.
            bindPresenterProvider = dagger.internal.DoubleCheck.provider(tocPresenterProvider = new ViewProvider<>(singletonCImpl, activityRetainedCImpl,
                    activityCImpl, viewCImpl, 0));
        }

        /**
         * Each injection creates a new controller for the button. Nothing is cached between calls.
         */
        private ProgressButton injectProgressButton2(ProgressButton instance) {
            ProgressButton_MembersInjector.injectPresenter(instance, progressButtonPresenter());
            return instance;
        }

        /**
         * Each injection creates a new WebViewReaderPresenter. It comes with its own
         * WikiInteractor and resource manager, while the singleton collaborators are shared.
         */
        private ReaderWebView injectReaderWebView2(ReaderWebView instance) {
            ReaderWebView_MembersInjector.injectPresenter(instance, webViewReaderPresenter());
            return instance;
        }

        private TocLayout injectTocLayout2(TocLayout instance) {
            // The other two injectors build a fresh presenter on every injection. This one takes
            // it from the provider prepared in initialize, so TocLayouts injected through the same
            // component get whatever that provider hands out.
            TocLayout_MembersInjector.injectPresenter(instance, bindPresenterProvider.get());
            TocLayout_MembersInjector.injectReaderAnalytics(instance, SingletonComponentImpl.getReaderAnalyticsAccess(singletonCImpl));
            return instance;
        }

        /**
         * Despite its name, this returns a new SyncLibraryStateController. It is built over the
         * LibrarySyncItemView obtained from this component's view.
         */
        private SyncLibraryStateController progressButtonPresenter() {
            return new SyncLibraryStateController(syncLibraryView());
        }

        /**
         * The resource manager is built from the activity, not from the injected view.
         */
        private ReaderWebViewResourceManager readerWebViewResourceManager() {
            return WebViewReaderModule_Companion_ProvideReaderWebViewResourceManagerFactory.provideReaderWebViewResourceManager(
                    ActivityComponentImpl.getActivity(activityCImpl));
        }

        /**
         * Built from the View this component was created for, so each component instance gets its
         * own item view.
         */
        private LibrarySyncItemView syncLibraryView() {
            return SyncLibraryViewFactory.provideView(view);
        }

        /**
         * A new TocInteractor with a new TocMapper is made on every call. The database repository
         * is shared from the singleton component.
         */
        private TocInteractor tocInteractor() {
            return new TocInteractor((DatabaseRepository) SingletonComponentImpl.getDatabaseRepositoryProvider(singletonCImpl).get(), new TocMapper(), ActivityComponentImpl.getStoryPlainContentsInteractor(activityCImpl));
        }

        /**
         * Inside this method, the bare name view is the View field, not this method, because there
         * are no parentheses. If the field is renamed, this line must change with it, or it will
         * no longer compile.
         */
        private ReaderWebViewContract.View view() {
            return WebViewReaderModule_Companion_ProvideViewFactory.provideView(view);
        }

        /**
         * The view, wiki interactor and resource manager are built fresh for this presenter.
         * HtmlCleanerInteractor, LanguageIdentifierManager and AsyncCoroutines come from singleton
         * providers and are shared.
         */
        private WebViewReaderPresenter webViewReaderPresenter() {
            return new WebViewReaderPresenter(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), view(), wikiInteractor(),
                    (HtmlCleanerInteractor) SingletonComponentImpl.getHtmlCleanerInteractorProvider(singletonCImpl).get(),
                    (LanguageIdentifierManager) SingletonComponentImpl.getLanguageIdentifierManagerProvider(singletonCImpl).get(),
                    readerWebViewResourceManager(),
                    (CoroutineDispatchers) SingletonComponentImpl.getAsyncCoroutinesProvider(singletonCImpl).get());
        }

        /**
         * Each call makes a separate WikiInteractor with its own WikiResourceManager.
         */
        private WikiInteractor wikiInteractor() {
            return new WikiInteractor(new WikiResourceManager());
        }

        /**
         * The public inject methods delegate to the private versions and ignore the returned
         * instance, because injection mutates the passed object.
         */
        @Override
        public void injectProgressButton(ProgressButton progressButton) {
            injectProgressButton2(progressButton);
        }

        @Override
        public void injectReaderWebView(ReaderWebView readerWebView) {
            injectReaderWebView2(readerWebView);
        }

        @Override
        public void injectTocLayout(TocLayout tocLayout) {
            injectTocLayout2(tocLayout);
        }

        /**
         * Returns the wrapped TOC view provider that initialize stored. The type is raw Provider,
         * so callers must cast the result of get().
         */
        static Provider getTocViewProvider(ViewComponentImpl viewComponent) {
            return viewComponent.provideView$readersdk_releaseProvider;
        }

        /**
         * Static accessors let nested provider classes reach this component's private state
         * without holding extra references.
         */
        static View getView(ViewComponentImpl viewComponent) {
            return viewComponent.view;
        }

        /**
         * Unlike the provider accessors, this builds a new TocInteractor on every call.
         */
        static TocInteractor getTocInteractor(ViewComponentImpl viewComponent) {
            return viewComponent.tocInteractor();
        }

        /**
         * Selects a view-scoped binding by id, like the activity-level SwitchingProvider. The four
         * component references let it resolve dependencies at any level.
         */
        private static final class ViewProvider<T> implements Provider<T> {
            private final SingletonComponentImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final ActivityComponentImpl activityCImpl;

            private final ViewComponentImpl viewCImpl;

            private final int id;

            ViewProvider(SingletonComponentImpl singletonCImpl,
                    ActivityRetainedCImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
                    ViewComponentImpl viewCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.activityCImpl = activityCImpl;
                this.viewCImpl = viewCImpl;
                this.id = id;
            }
        }
    }
}
