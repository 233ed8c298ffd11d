package com.calnovo.app;

import android.app.Activity;
import android.content.SharedPreferences;
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingActivity;
import com.calnovo.app.base.presentation.activity.WebViewActivity;
import com.calnovo.app.deeplink.presentation.DeepLinkActivity;
import com.calnovo.app.home.presentation.view.activity.HomeActivity;
import com.calnovo.app.issue.campaign.presentation.CampaignIssueListActivity;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialActivity;
import com.calnovo.app.issue.magazineprofile.domain.interactor.MagazineProfileInteractor;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity;
import com.calnovo.app.issue.main.navigator.IssueListNavigator;
import com.calnovo.app.issue.main.navigator.IssueNavigator;
import com.calnovo.app.issue.main.presentation.view.IssueCoverActivity;
import com.calnovo.app.issue.main.presentation.view.IssuesListActivity;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoActivity;
import com.calnovo.app.issue.publication.presentation.PublicationIssueListActivity;
import com.calnovo.app.issue.recommendation.presentation.RecommendedIssuesListActivity;
import com.calnovo.app.issue.toc.presentation.view.TocListActivity;
import com.calnovo.app.library.presentation.view.activity.PublicationLibraryItemsActivity;
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivity;
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity;
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListActivity;
import com.calnovo.app.profile.main.presentation.view.ProfileActivity;
import com.calnovo.app.profile.newsstandselector.presentation.NewsstandSelectorActivity;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryActivity;
import com.calnovo.app.purchases.addpaymentmethod.presentation.view.AddPaymentMethodActivity;
import com.calnovo.app.purchases.confirmation.presentation.view.PurchaseConfirmationActivity;
import com.calnovo.app.purchases.main.presentation.activity.GiapMigrationInfoActivity;
import com.calnovo.app.purchases.restore.presentation.RestorePurchaseActivity;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryActivity;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouActivity;
import com.calnovo.app.search.category.presentation.activity.CategoryIssueListActivity;
import com.calnovo.app.splash.presentation.activity.SplashActivity;
import com.calnovo.auth.fh.presentation.FhLoginActivity;
import com.calnovo.core.navigation.NavigationDispatcher;
import com.calnovo.sdk.article.presentation.ArticleReaderContract;
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity;
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity_MembersInjector;
import com.calnovo.sdk.base.presentation.events.EventManager;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.gallery.presentation.GalleryActivity;
import com.calnovo.sdk.gallery.presentation.GalleryActivity_MembersInjector;
import com.calnovo.sdk.reader.presentation.BaseHtmlReaderActivity_MembersInjector;
import com.calnovo.sdk.reader.presentation.BaseReaderActivity_MembersInjector;
import com.calnovo.sdk.reader.presentation.HtmlReaderActivity;
import com.calnovo.sdk.reader.presentation.HtmlReaderActivity_MembersInjector;
import com.calnovo.sdk.reader.presentation.HtmlReaderContract;
import com.calnovo.sdk.reader.presentation.PdfReaderActivity;
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity;
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Top-level component holder. All injection here runs through the nested activity component, which
 * reaches singleton-level bindings through singletonCImpl and navigation through
 * activityRetainedCImpl.
 */
public final class DaggerAppComponent {

    // Activity-scoped component: holds the activity-level providers and injects dependencies into each activity type.
    private static final class ActivityComponentImpl extends ActivityComponentBase {
        /**
         * Presenter and helper providers used by the injectors below. Each injection calls get()
         * once. Whether two activities end up with the same object depends on how the provider was
         * set up, not on this class.
         */
        private Provider<com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileContract> bindMagazineProfilePresenterProvider;
        private Provider<com.calnovo.app.home.presentation.view.activity.HomeView> bindPresenterProvider;
        private Provider<com.calnovo.app.issue.freetrial.presentation.FreeTrialPresenterContract> bindPresenterProvider2;
        private Provider<com.calnovo.app.issue.toc.presentation.TocListPresenter2> bindPresenterProvider3;
        private Provider<com.calnovo.app.profile.account.base.presentation.activity.AuthenticationPresenterContract> bindPresenterProvider4;
        private Provider<com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryPresenterContract> bindPresenterProvider5;
        private Provider<com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodPresenter2> bindPresenterProvider6;
        private Provider<com.calnovo.app.purchases.restore.presentation.RestorePurchasesPresenterContract> bindPresenterProvider7;
        private Provider<com.calnovo.app.purchases.summary.presentation.PaymentSummaryPresenterApi> bindPresenterProvider8;
        private Provider<com.calnovo.app.splash.presentation.presenter.SplashPresenterContract> bindPresenterProvider9;
        private Provider<ArticleReaderContract.Presenter> bindPresenterProvider10;
        private Provider<HtmlReaderContract.Presenter> bindPresenterProvider11;
        private Provider<ArticlePlayerContract.ViewActions> bindPresenterProvider12;
        /**
         * The AlertDialogHelper from this provider is handed to AddPaymentMethod,
         * AycrStartReading, MagazineProfile, PaymentSummary, PurchaseConfirmation and Splash
         * through their injectDialogNavigator methods.
         */
        private Provider<app.dialogs.AlertDialogHelper> provideDialogNavigatorProvider;
        private Provider<com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationPresenterContract> providePresenterProvider;
        /**
         * Used only by magazineProfileInteractor(), as its sixth constructor argument.
         */
        private Provider<sharing.SharingRepository> provideSharingRepositoryProvider;
        /**
         * Parent component for singleton-level bindings such as the event manager, user
         * repository, preferences and analytics repository.
         */
        private final SingletonComponentImpl singletonCImpl;
        /**
         * Parent component that owns the NavigationDispatcher provider. Every activity that gets a
         * navigation dispatcher takes it from here.
         */
        private final ActivityRetainedComponentImpl activityRetainedCImpl;
        private final Activity activity;

        /**
         * The base-class injection runs first, then the subclass fields. Each activity method
         * keeps this order.
         */
        private AddPaymentMethodActivity injectAddPaymentMethodActivity2(AddPaymentMethodActivity instance) {
          // The cast is checked at run time. If the provider were bound to another type, this
          // would throw ClassCastException when the activity is injected, not when the class is
          // loaded.
          com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          com.calnovo.app.purchases.addpaymentmethod.presentation.view.AddPaymentMethodActivityMembersInjector.injectPresenter(instance, bindPresenterProvider6.get());
          com.calnovo.app.purchases.addpaymentmethod.presentation.view.AddPaymentMethodActivityMembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
          return instance;
        }

        /**
         * Gets no navigation dispatcher and no base-class fields, only its presenter.
         */
        private ArticlePlayerActivity injectArticlePlayerActivity2(ArticlePlayerActivity instance) {
          ArticlePlayerActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider12.get());
          return instance;
        }

        /**
         * Injection order follows the class chain: BaseReaderActivity fields, then
         * BaseHtmlReaderActivity, then the ArticleReaderActivity presenter. HtmlReaderActivity
         * repeats the same first four steps.
         */
        private ArticleReaderActivity injectArticleReaderActivity2(ArticleReaderActivity instance) {
          BaseReaderActivity_MembersInjector.injectEventManager(instance, (EventManager) SingletonComponentImpl.getEventManagerProvider(singletonCImpl).get());
          // The reader analytics come from an accessor call on the singleton component, not from a
          // Provider, so no get() is needed.
          BaseReaderActivity_MembersInjector.injectReaderAnalytics(instance, SingletonComponentImpl.getReaderAnalyticsAccess(singletonCImpl));
          BaseReaderActivity_MembersInjector.injectUserRepository(instance, (UserRepository) SingletonComponentImpl.getProvideUserRepositoryProvider(singletonCImpl).get());
          // articleAnalytics() is called again for each injected reader activity, not stored in a
          // field of this component.
          BaseHtmlReaderActivity_MembersInjector.injectArticleAnalytics(instance, articleAnalytics());
          ArticleReaderActivity_MembersInjector.injectMainPresenter(instance, bindPresenterProvider10.get());
          return instance;
        }

        private AuthenticationActivity injectAuthenticationActivity2(AuthenticationActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivityMembersInjector.injectPresenter(instance, bindPresenterProvider4.get());
          return instance;
        }

        private AycrStartReadingActivity injectAycrStartReadingActivity2(AycrStartReadingActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingActivityInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
          return instance;
        }

        private CampaignIssueListActivity injectCampaignIssueListActivity2(CampaignIssueListActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          // Here the presenter comes from a method on this component rather than a stored provider
          // field. The same holds for the category, issue list, publication and recommendation
          // list screens.
          com.calnovo.app.issue.campaign.presentation.CampaignIssueListActivityMembersInjector.injectPresenter(instance, campaignIssueListPresenter());
          return instance;
        }

        private CategoryIssueListActivity injectCategoryIssueListActivity2(CategoryIssueListActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          com.calnovo.app.search.category.presentation.activity.CategoryIssueListActivityMembersInjector.injectPresenter(instance, categoryIssueListPresenter());
          return instance;
        }

        /**
         * DeepLink, FhLogin, Onboarding, PublicationLibraryItems and WebView use
         * BaseActivityMembersInjector. Every other activity with a navigation dispatcher uses
         * BaseActivityOldMembersInjector. If an activity moves to the other base class, its
         * injector call here has to change with it.
         */
        private DeepLinkActivity injectDeepLinkActivity2(DeepLinkActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          return instance;
        }

        private FhLoginActivity injectFhLoginActivity2(FhLoginActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          return instance;
        }

        private FollowedItemsListActivity injectFollowedItemsListActivity2(FollowedItemsListActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          return instance;
        }

        private FreeTrialActivity injectFreeTrialActivity2(FreeTrialActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          com.calnovo.app.issue.freetrial.presentation.FreeTrialActivityMembersInjector.injectPresenter(instance, bindPresenterProvider2.get());
          return instance;
        }

        /**
         * Gallery receives only SharedPreferences from the singleton component. It gets no
         * navigation dispatcher.
         */
        private GalleryActivity injectGalleryActivity2(GalleryActivity instance) {
          GalleryActivity_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) SingletonComponentImpl.getProvidePreferencesProvider(singletonCImpl).get());
          return instance;
        }

        private GiapMigrationInfoActivity injectGiapMigrationInfoActivity2(GiapMigrationInfoActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          return instance;
        }

        private HomeActivity injectHomeActivity2(HomeActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          com.calnovo.app.home.presentation.view.activity.HomeActivityMembersInjector.injectPresenter(instance, bindPresenterProvider.get());
          // The recent-search repository comes from the singleton component, not from an
          // activity-level provider.
          com.calnovo.app.home.presentation.view.activity.HomeActivityMembersInjector.injectRecentSearchRepository(instance, (com.calnovo.app.search.main.domain.RecentSearchRepository) SingletonComponentImpl.getProvideRecentSearchRepositoryProvider(singletonCImpl).get());
          return instance;
        }

        /**
         * Same base-reader and html-reader steps as the article reader. Only the presenter
         * provider differs (bindPresenterProvider11 here, bindPresenterProvider10 there).
         */
        private HtmlReaderActivity injectHtmlReaderActivity2(HtmlReaderActivity instance) {
          BaseReaderActivity_MembersInjector.injectEventManager(instance, (EventManager) SingletonComponentImpl.getEventManagerProvider(singletonCImpl).get());
          BaseReaderActivity_MembersInjector.injectReaderAnalytics(instance, SingletonComponentImpl.getReaderAnalyticsAccess(singletonCImpl));
          BaseReaderActivity_MembersInjector.injectUserRepository(instance, (UserRepository) SingletonComponentImpl.getProvideUserRepositoryProvider(singletonCImpl).get());
          BaseHtmlReaderActivity_MembersInjector.injectArticleAnalytics(instance, articleAnalytics());
          HtmlReaderActivity_MembersInjector.injectMainPresenter(instance, bindPresenterProvider11.get());
          return instance;
        }

        private IssueCoverActivity injectIssueCoverActivity2(IssueCoverActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          return instance;
        }

        private IssueMoreInfoActivity injectIssueMoreInfoActivity2(IssueMoreInfoActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          return instance;
        }

        private IssuesListActivity injectIssuesListActivity2(IssuesListActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          com.calnovo.app.issue.main.presentation.view.IssuesListActivityInjector.injectPresenter(instance, baseIssueListPresenter());
          return instance;
        }

        /**
         * Magazine profile takes four fields: navigation, presenter, dialog helper and the
         * singleton event manager. The presenter is fetched before the dialog helper, but neither
         * call depends on the other.
         */
        private MagazineProfileActivity injectMagazineProfileActivity2(MagazineProfileActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivityMembersInjector.injectPresenter(instance, bindMagazineProfilePresenterProvider.get());
          com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivityMembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
          com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivityMembersInjector.injectEventManager(instance, (EventManager) SingletonComponentImpl.getEventManagerProvider(singletonCImpl).get());
          return instance;
        }

        private NewsstandSelectorActivity injectNewsstandSelectorActivity2(NewsstandSelectorActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          return instance;
        }

        private OnboardingActivity injectOnboardingActivity2(OnboardingActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          // Onboarding gets an interactor instead of a presenter, built by onboardingInteractor()
          // on each injection.
          com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivityMembersInjector.injectInteractor(instance, onboardingInteractor());
          return instance;
        }

        private PaymentSummaryActivity injectPaymentSummaryActivity2(PaymentSummaryActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          com.calnovo.app.purchases.summary.presentation.PaymentSummaryActivityMembersInjector.injectPresenter(instance, bindPresenterProvider8.get());
          com.calnovo.app.purchases.summary.presentation.PaymentSummaryActivityMembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
          return instance;
        }

        /**
         * The PDF reader stops after the three BaseReaderActivity fields. It gets no article
         * analytics and no presenter, unlike the two HTML-based readers.
         */
        private PdfReaderActivity injectPdfReaderActivity2(PdfReaderActivity instance) {
          BaseReaderActivity_MembersInjector.injectEventManager(instance, (EventManager) SingletonComponentImpl.getEventManagerProvider(singletonCImpl).get());
          BaseReaderActivity_MembersInjector.injectReaderAnalytics(instance, SingletonComponentImpl.getReaderAnalyticsAccess(singletonCImpl));
          BaseReaderActivity_MembersInjector.injectUserRepository(instance, (UserRepository) SingletonComponentImpl.getProvideUserRepositoryProvider(singletonCImpl).get());
          return instance;
        }

        private ProfileActivity injectProfileActivity2(ProfileActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          return instance;
        }

        private PublicationIssueListActivity injectPublicationIssueListActivity2(PublicationIssueListActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          com.calnovo.app.issue.publication.presentation.PublicationIssueListMembersInjector.injectPresenter(instance, publicationIssueListPresenter());
          return instance;
        }

        private PublicationLibraryItemsActivity injectPublicationLibraryItemsActivity2(PublicationLibraryItemsActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          return instance;
        }

        private PurchaseConfirmationActivity injectPurchaseConfirmationActivity2(PurchaseConfirmationActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          com.calnovo.app.purchases.confirmation.presentation.view.PurchaseConfirmationActivityMembersInjector.injectPresenter(instance, providePresenterProvider.get());
          com.calnovo.app.purchases.confirmation.presentation.view.PurchaseConfirmationActivityMembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
          return instance;
        }

        private RecommendedIssuesListActivity injectRecommendedIssuesListActivity2(RecommendedIssuesListActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          com.calnovo.app.issue.recommendation.presentation.RecommendedIssuesListMembersInjector.injectPresenter(instance, recommendationsIssueListPresenter());
          return instance;
        }

        private RestorePurchaseActivity injectRestorePurchaseActivity2(RestorePurchaseActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          com.calnovo.app.purchases.restore.presentation.RestorePurchaseActivityMembersInjector.injectPresenter(instance, bindPresenterProvider7.get());
          return instance;
        }

        private SplashActivity injectSplashActivity2(SplashActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          com.calnovo.app.splash.presentation.activity.SplashActivityMembersInjector.injectPresenter(instance, bindPresenterProvider9.get());
          com.calnovo.app.splash.presentation.activity.SplashActivityMembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
          return instance;
        }

        private SyncLibraryActivity injectSyncLibraryActivity2(SyncLibraryActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryActivityMembersInjector.injectPresenter(instance, bindPresenterProvider5.get());
          // librarySyncAnalytics() builds a new instance for this activity on each injection.
          com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryActivityMembersInjector.injectLibrarySyncAnalytics(instance, librarySyncAnalytics());
          return instance;
        }

        private ThankYouActivity injectThankYouActivity2(ThankYouActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          // ThankYou takes the event manager straight from the singleton component, next to its
          // navigation dispatcher.
          com.calnovo.app.purchases.thankyou.presentation.ThankYouActivityMembersInjector.injectEventManager(instance, (EventManager) SingletonComponentImpl.getEventManagerProvider(singletonCImpl).get());
          return instance;
        }

        private TocListActivity injectTocListActivity2(TocListActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          com.calnovo.app.issue.toc.presentation.view.TocListActivityMembersInjector.injectPresenter(instance, bindPresenterProvider3.get());
          return instance;
        }

        private WebViewActivity injectWebViewActivity2(WebViewActivity instance) {
          com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
          return instance;
        }

        /**
         * Builds a new navigator on every call, from the application context module via dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication
         * and the retained NavigationDispatcher. Callers that need one shared navigator must keep
         * the instance themselves.
         */
        private IssueListNavigator issueListNavigator() {
          return new IssueListNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
        }

        /**
         * Built the same way as issueListNavigator() and with the same two arguments, but returns
         * an IssueNavigator. Each call also yields a fresh object.
         */
        private IssueNavigator issueNavigator() {
          return new IssueNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedComponentImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
        }

        /**
         * Wraps the singleton AnalyticsRepository in a new LibrarySyncAnalytics each time it is
         * called.
         */
        private app.librarysync.LibrarySyncAnalytics librarySyncAnalytics() {
          return new app.librarysync.LibrarySyncAnalytics((analytics.AnalyticsRepository) SingletonComponentImpl.getAnalyticsRepositoryProvider(singletonCImpl).get());
        }

        /**
         * Despite the method name, this returns a new PurchaseTracker over the singleton
         * AnalyticsRepository. magazineProfileInteractor() passes it in as its tenth argument.
         */
        private purchase.PurchaseTracker magazineProfileAnalytics() {
          return new purchase.PurchaseTracker((analytics.AnalyticsRepository) SingletonComponentImpl.getAnalyticsRepositoryProvider(singletonCImpl).get());
        }

        /**
         * Argument order must match the MagazineProfileInteractor constructor exactly. It takes
         * eleven values: configuration, recommendations interactor, SDK repository, analytics,
         * resources, sharing, both the NewsstandsRepositoryImpl and the NewsstandsRepository
         * bindings, the Play Store review interactor, the purchase tracker and the coroutine
         * dispatchers.
         */
        private MagazineProfileInteractor magazineProfileInteractor() {
          // recommendationsInteractor(), playStoreReviewInteractor() and
          // magazineProfileAnalytics() are evaluated anew on every call, so each interactor gets
          // its own instances of them. The two newsstand values come from separate providers, even
          // though one type name suggests it implements the other.
          return new MagazineProfileInteractor((config.AppConfig) SingletonComponentImpl.getProvideConfigurationRepositoryImplProvider(singletonCImpl).get(), recommendationsInteractor(), (sdk.SdkRepository) SingletonComponentImpl.getProvideSdkRepositoryProvider(singletonCImpl).get(), (analytics.AnalyticsRepository) SingletonComponentImpl.getAnalyticsRepositoryProvider(singletonCImpl).get(), (resources.ResourcesRepository) SingletonComponentImpl.getProvideResourcesRepositoryProvider(singletonCImpl).get(), provideSharingRepositoryProvider.get(), (newsstands.NewsstandsRepositoryImpl) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), (newsstand.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryProvider(singletonCImpl).get(), playStoreReviewInteractor(), magazineProfileAnalytics(), (com.calnovo.core.presentation.coroutine.CoroutineDispatchers) SingletonComponentImpl.getProvideCoroutineDispatchersProvider(singletonCImpl).get());
        }
      }
}
