package com.calnovo.app;

import android.app.Activity;
import com.google.common.collect.ImmutableSet;
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingActivity;
import com.calnovo.app.deeplink.presentation.DeepLinkActivity;
import com.calnovo.app.home.presentation.view.activity.HomeActivity;
import com.calnovo.app.issue.campaign.presentation.CampaignIssueListActivity;
import com.calnovo.app.issue.entitlements.NewsstandInteractor;
import com.calnovo.app.issue.entitlements.validation.ValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.issue.AccessIssueValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.issue.ClassicIssueValidationInteractor;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialActivity;
import com.calnovo.app.issue.main.presentation.view.IssueCoverActivity;
import com.calnovo.app.issue.main.presentation.view.IssuesListActivity;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoActivity;
import com.calnovo.app.issue.publication.domain.PublicationIssueListInteractor;
import com.calnovo.app.issue.recommendation.domain.RecommendationsInteractor;
import com.calnovo.app.issue.recommendation.presentation.RecommendationsIssueListPresenter;
import com.calnovo.app.issue.toc.domain.interactor.TocListInteractor;
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity;
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListActivity;
import com.calnovo.app.profile.newsstandselector.domain.NewsstandsSelectorInteractor;
import com.calnovo.app.profile.zendesk.navigator.ZendeskNavigator;
import com.calnovo.app.purchases.addpaymentmethod.domain.TimeInteractor;
import com.calnovo.app.purchases.addpaymentmethod.presentation.view.AddPaymentMethodActivity;
import com.calnovo.app.purchases.main.domain.ProductPriceInteractor;
import com.calnovo.app.purchases.main.presentation.activity.GiapMigrationInfoActivity;
import com.calnovo.app.purchases.restore.domain.RestorePurchasesInteractor;
import com.calnovo.app.search.category.presentation.activity.CategoryIssueListActivity;
import com.calnovo.app.splash.domain.SplashInteractor;
import com.calnovo.auth.fh.presentation.FhLoginActivity;
import com.calnovo.core.navigation.NavigationDispatcher;
import com.calnovo.payments.domain.interactors.PaymentProfileMatchCountryInteractor;
import com.calnovo.payments.domain.interactors.PaymentSummaryInteractor;
import com.calnovo.payments.domain.interactors.PurchaseInteractor;
import com.calnovo.payments.domain.navigation.PaymentNavigator;
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity;
import com.calnovo.sdk.base.data.db.DatabaseRepository;
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository;
import com.calnovo.sdk.base.presentation.utils.LanguageIdentifierManager;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.filesystem.FileSystemRepository;
import com.calnovo.sdk.gallery.presentation.GalleryActivity;
import com.calnovo.sdk.howtonavigate.presentation.HowToNavigateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calnovo.sdk.reader.domain.HtmlCleanerInteractor;
import com.calnovo.sdk.reader.domain.ReaderSearchRepository;
import com.calnovo.sdk.reader.presentation.HtmlReaderActivity;
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calnovo.sdk.story.domain.StoryPlainContentsInteractor;
import com.calnovo.sdk.story.domain.StoryPlainContentsManager;
import com.calnovo.sdk.story.domain.StoryViewInteractor;
import com.calnovo.sdk.story.presentation.StoryViewItemCreator;
import com.calnovo.sdk.tts.domain.interactor.TTSInteractor;
import com.calnovo.sdk.tts.domain.interactor.TTSInteractorResourceManager;
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity;
import com.calnovo.app.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds the activity-level wiring. Each private method builds a fresh object on every call, so two
 * callers never share an instance unless it comes from a provider's get().
 */
public final class DaggerAppComponent {

    /**
     * One instance per activity. Activity-wide bindings are built here. Retained and singleton
     * bindings are reached through the two parent references, which must be set before any method
     * runs.
     */
    private static final class ActivityComponentImpl extends ActivityComponentBase {
        /**
         * Self reference handed to child builders, so fragment components can reach this
         * component's bindings.
         */
        private final ActivityComponentImpl activityCImpl = this;
        private final SingletonComponentImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * The hosting activity. Only objects built from this component should hold it, so it is
         * not kept alive past its own lifetime.
         */
        private final Activity activity;
        /**
         * Read with get() by both issue list presenters. It must be assigned before either
         * presenter is built, or the call fails with a NullPointerException.
         */
        private Provider<com.calnovo.app.issue.main.presentation.IssueListContract> provideIssueListContractProvider;
        /**
         * Read with get() inside splashInteractor(). It must be assigned before that method is
         * called.
         */
        private Provider<com.calnovo.app.splash.domain.RemoteIdInteractor> provideRemoteIdInteractorProvider;

        private RecommendationsInteractor recommendationsInteractor() {
            // Each provider value is cast to the constructor's parameter type. A wrong binding
            // compiles but throws ClassCastException when this line runs.
            return new RecommendationsInteractor((recommendations.RecommendationsRepository) SingletonComponentImpl.recommendationsRepositoryProvider(singletonCImpl).get(), (config.AppConfig) SingletonComponentImpl.configurationRepositoryProvider(singletonCImpl).get(), (com.calnovo.app.base.presentation.mapper.IssueMapper) SingletonComponentImpl.issueMapperProvider(singletonCImpl).get());
        }

        private ZendeskNavigator zendeskNavigator() {
            // The dispatcher comes from the retained component, not the singleton one, so
            // navigators built here for the same retained scope share its provider.
            return new ZendeskNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.applicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.navigationDispatcherProvider(activityRetainedCImpl).get());
        }

        private PaymentNavigator paymentNavigator() {
            return new PaymentNavigator((NavigationDispatcher) ActivityRetainedCImpl.navigationDispatcherProvider(activityRetainedCImpl).get());
        }

        private ProductPriceInteractor productPriceInteractor() {
            // Builds its own country currency interactor. newsstandInteractor() and
            // purchaseInteractor() each build another one, so no state passes between them through
            // that object.
            return new ProductPriceInteractor(countryCurrencyInteractor(), (storage.IssueStorage) SingletonComponentImpl.issueStorageProvider(singletonCImpl).get(), (repository.IssueRepository) SingletonComponentImpl.issueRepositoryProvider(singletonCImpl).get(), (preferences.UserPreferences) SingletonComponentImpl.userPreferencesProvider(singletonCImpl).get(), (com.calnovo.payments.domain.mapper.ProductPriceMapper) SingletonComponentImpl.productPriceMapperProvider(singletonCImpl).get());
        }

        private purchases.ProductPurchaseViewMapper productPurchaseViewMapper() {
            return new purchases.ProductPurchaseViewMapper((resources.StringResources) SingletonComponentImpl.stringResourcesProvider(singletonCImpl).get());
        }

        private profile.ProfileInteractor profileInteractor() {
            return new profile.ProfileInteractor((storage.UserStorage) SingletonComponentImpl.userStorageProvider(singletonCImpl).get(), (preferences.UserPreferences) SingletonComponentImpl.userPreferencesProvider(singletonCImpl).get(), (profile.ProfileRepository) SingletonComponentImpl.profileRepositoryProvider(singletonCImpl).get(), (analytics.AnalyticsTracker) SingletonComponentImpl.analyticsTrackerProvider(singletonCImpl).get(), (ConnectivityRepository) SingletonComponentImpl.connectivityRepositoryProvider(singletonCImpl).get(), (config.AppConfig) SingletonComponentImpl.configurationRepositoryProvider(singletonCImpl).get(), (devices.DeviceRepository) SingletonComponentImpl.deviceRepositoryProvider(singletonCImpl).get());
        }

        private StoryViewInteractor storyViewInteractor() {
            return new StoryViewInteractor((DatabaseRepository) SingletonComponentImpl.databaseRepositoryProvider(singletonCImpl).get(), (UserRepository) SingletonComponentImpl.userRepositoryProvider(singletonCImpl).get(), (FileSystemRepository) SingletonComponentImpl.fileSystemRepositoryProvider(singletonCImpl).get());
        }

        private StoryPlainContentsInteractor storyPlainContentsInteractor() {
            return new StoryPlainContentsInteractor((HtmlCleanerInteractor) SingletonComponentImpl.htmlCleanerInteractorProvider(singletonCImpl).get(), (ReaderSearchRepository) SingletonComponentImpl.readerSearchRepositoryProvider(singletonCImpl).get(), storyViewInteractor(), new StoryPlainContentsManager());
        }

        private purchasesnavigation.PurchasesNavigator purchasesNavigator() {
            return new purchasesnavigation.PurchasesNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.applicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.navigationDispatcherProvider(activityRetainedCImpl).get());
        }

        private com.calnovo.app.splash.domain.SplashAnalytics splashAnalytics() {
            return new com.calnovo.app.splash.domain.SplashAnalytics((analytics.AnalyticsTracker) SingletonComponentImpl.analyticsTrackerProvider(singletonCImpl).get());
        }

        private SplashInteractor splashInteractor() {
            // Argument order must match the constructor exactly. Two values here are not uniquely
            // typed. If the Integer application id or another shared-type value moved, the code
            // would still compile but inject the wrong data. Every call also creates new splash
            // and newsstand selector analytics and a new payment profile interactor.
            return new SplashInteractor((repository.AuthenticationRepository) SingletonComponentImpl.authenticationRepositoryProvider(singletonCImpl).get(), (repository.NewsstandRepository) SingletonComponentImpl.newsstandRepositoryProvider(singletonCImpl).get(), (storage.IssueStorage) SingletonComponentImpl.issueStorageProvider(singletonCImpl).get(), SingletonComponentImpl.newsstandManager(singletonCImpl), (preferences.UserPreferences) SingletonComponentImpl.userPreferencesProvider(singletonCImpl).get(), (config.AppConfig) SingletonComponentImpl.configurationRepositoryProvider(singletonCImpl).get(), splashAnalytics(), newsstandSelectorAnalytics(), paymentProfileMatchCountryInteractor(), (resources.StringResources) SingletonComponentImpl.stringResourcesProvider(singletonCImpl).get(), guestUserMigrationInteractor(), provideRemoteIdInteractorProvider.get(), (profile.ProfileRepository) SingletonComponentImpl.profileRepositoryProvider(singletonCImpl).get(), (Integer) SingletonComponentImpl.applicationIdProvider(singletonCImpl).get(), (session.SessionManager) SingletonComponentImpl.sessionManagerProvider(singletonCImpl).get(), forceLogOutInteractor());
        }

        private ValidationInteractor validationInteractor() {
            // The account and subscription validators come from their own factory methods. The two
            // issue validators and the plain subscription validator take no dependencies and are
            // created directly, so each validation interactor owns fresh copies.
            return new ValidationInteractor((preferences.UserPreferences) SingletonComponentImpl.userPreferencesProvider(singletonCImpl).get(), (repository.IssueRepository) SingletonComponentImpl.issueRepositoryProvider(singletonCImpl).get(), accessSubscriptionValidationInteractor(), classicSubscriptionValidationInteractor(), timeSubscriptionValidationInteractor(), new AccessIssueValidationInteractor(), new ClassicIssueValidationInteractor(), new com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionValidationInteractor());
        }

        private com.calnovo.app.issue.publication.domain.PublicationIssueAnalytics publicationIssueAnalytics() {
            return new com.calnovo.app.issue.publication.domain.PublicationIssueAnalytics((analytics.AnalyticsTracker) SingletonComponentImpl.analyticsTrackerProvider(singletonCImpl).get());
        }

        private PublicationIssueListInteractor publicationIssueListInteractor() {
            return new PublicationIssueListInteractor((repository.IssueRepository) SingletonComponentImpl.issueRepositoryProvider(singletonCImpl).get(), (storage.IssueStorage) SingletonComponentImpl.issueStorageProvider(singletonCImpl).get(), (com.calnovo.app.base.presentation.mapper.IssueMapper) SingletonComponentImpl.issueMapperProvider(singletonCImpl).get());
        }

        private com.calnovo.app.issue.publication.presentation.PublicationIssuePresenter publicationIssueListPresenter() {
            // Here the error handler comes before the coroutine dispatchers. The recommendations
            // presenter below takes them the other way round, so copying arguments between the two
            // would compile only if the types line up by chance.
            return new com.calnovo.app.issue.publication.presentation.PublicationIssuePresenter(publicationIssueListInteractor(), publicationIssueAnalytics(), provideIssueListContractProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.applicationContextModule(singletonCImpl)), issueNavigator(), homeNavigator(), (errorhandling.ErrorHandler) SingletonComponentImpl.errorHandlerProvider(singletonCImpl).get(), (com.calnovo.core.presentation.coroutine.CoroutineDispatchers) SingletonComponentImpl.coroutineDispatchersProvider(singletonCImpl).get());
        }

        private PaymentProfileMatchCountryInteractor paymentProfileMatchCountryInteractor() {
            // Gets its own payment info storage interactor. Anything it shares with the payment
            // summary interactor travels through the UserPreferences both receive, not through
            // this object.
            return new PaymentProfileMatchCountryInteractor((repository.IssueRepository) SingletonComponentImpl.issueRepositoryProvider(singletonCImpl).get(), paymentInfoStorageInteractor(), (preferences.UserPreferences) SingletonComponentImpl.userPreferencesProvider(singletonCImpl).get());
        }

        private com.calnovo.payments.domain.interactors.PaymentInfoStorageInteractor paymentInfoStorageInteractor() {
            return new com.calnovo.payments.domain.interactors.PaymentInfoStorageInteractor((preferences.UserPreferences) SingletonComponentImpl.userPreferencesProvider(singletonCImpl).get());
        }

        private com.calnovo.payments.domain.interactors.PaymentMethodsInteractor paymentMethodsInteractor() {
            return new com.calnovo.payments.domain.interactors.PaymentMethodsInteractor((config.AppConfig) SingletonComponentImpl.configurationRepositoryProvider(singletonCImpl).get());
        }

        private reviewflow.ReviewFlowManager reviewFlowManager() {
            // Takes the activity itself rather than an application-level context, so the review
            // flow and the review interactor above it are tied to this activity.
            return new reviewflow.ReviewFlowManager(activity);
        }

        private TTSInteractorResourceManager tTSInteractorResourceManager() {
            return new TTSInteractorResourceManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.applicationContextModule(singletonCImpl)));
        }

        private TocListInteractor tocListInteractor() {
            return new TocListInteractor((storage.IssueStorage) SingletonComponentImpl.issueStorageProvider(singletonCImpl).get(), (repository.IssueRepository) SingletonComponentImpl.issueRepositoryProvider(singletonCImpl).get());
        }

        private com.calnovo.app.base.navigator.WebViewNavigator webViewNavigator() {
            return new com.calnovo.app.base.navigator.WebViewNavigator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.applicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.navigationDispatcherProvider(activityRetainedCImpl).get());
        }

        private RecommendationsIssueListPresenter recommendationsIssueListPresenter() {
            // Dispatchers come before the error handler here, the reverse of the publication
            // presenter's order.
            return new RecommendationsIssueListPresenter(recommendationsInteractor(), provideIssueListContractProvider.get(), issueNavigator(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.applicationContextModule(singletonCImpl)), homeNavigator(), (com.calnovo.core.presentation.coroutine.CoroutineDispatchers) SingletonComponentImpl.coroutineDispatchersProvider(singletonCImpl).get(), (errorhandling.ErrorHandler) SingletonComponentImpl.errorHandlerProvider(singletonCImpl).get());
        }

        private NewsstandsSelectorInteractor newsstandsSelectorInteractor() {
            return new NewsstandsSelectorInteractor((storage.IssueStorage) SingletonComponentImpl.issueStorageProvider(singletonCImpl).get(), (storage.NewsstandStorage) SingletonComponentImpl.newsstandStorageProvider(singletonCImpl).get(), SingletonComponentImpl.newsstandManager(singletonCImpl), (preferences.UserPreferences) SingletonComponentImpl.userPreferencesProvider(singletonCImpl).get());
        }

        private review.PlayStoreReviewInteractor playStoreReviewInteractor() {
            return new review.PlayStoreReviewInteractor(reviewFlowManager(), (preferences.UserPreferences) SingletonComponentImpl.userPreferencesProvider(singletonCImpl).get());
        }

        private com.calnovo.app.purchases.addpaymentmethod.domain.RegionsInteractor regionsInteractor() {
            return new com.calnovo.app.purchases.addpaymentmethod.domain.RegionsInteractor((configuration.CountryConfiguration) SingletonComponentImpl.countryConfigurationProvider(singletonCImpl).get());
        }

        private RestorePurchasesInteractor restorePurchasesInteractor() {
            return new RestorePurchasesInteractor(googleInAppPurchaseInteractor(), (library.LibraryRepository) SingletonComponentImpl.libraryRepositoryProvider(singletonCImpl).get(), (analytics.AnalyticsTracker) SingletonComponentImpl.analyticsTrackerProvider(singletonCImpl).get());
        }

        private PaymentSummaryInteractor paymentSummaryInteractor() {
            // The payment repository, user storage, analytics tracker and configuration repository
            // match purchaseInteractor(), but the two constructors do not list them in the same
            // order. Keep each call matched to its own constructor.
            return new PaymentSummaryInteractor((repository.PaymentRepository) SingletonComponentImpl.paymentRepositoryProvider(singletonCImpl).get(), (storage.UserStorage) SingletonComponentImpl.userStorageProvider(singletonCImpl).get(), (analytics.AnalyticsTracker) SingletonComponentImpl.analyticsTrackerProvider(singletonCImpl).get(), paymentInfoStorageInteractor(), paymentMethodsInteractor(), (config.AppConfig) SingletonComponentImpl.configurationRepositoryProvider(singletonCImpl).get(), (configuration.CountryConfiguration) SingletonComponentImpl.countryConfigurationProvider(singletonCImpl).get(), (Integer) SingletonComponentImpl.applicationIdProvider(singletonCImpl).get());
        }

        private TTSInteractor tTSInteractor() {
            return new TTSInteractor(tTSInteractorResourceManager(), (LanguageIdentifierManager) SingletonComponentImpl.languageIdentifierManagerProvider(singletonCImpl).get());
        }

        private app.analytics.issuestories.IssueStoriesAnalytics tocAnalytics() {
            return new app.analytics.issuestories.IssueStoriesAnalytics((analytics.AnalyticsTracker) SingletonComponentImpl.analyticsTrackerProvider(singletonCImpl).get());
        }

        /**
         * The method name and the built type differ. Callers ask for syncLibraryInteractor() but
         * get a SyncLibraryUseCase.
         */
        private com.calnovo.app.library.domain.SyncLibraryUseCase syncLibraryInteractor() {
            return new com.calnovo.app.library.domain.SyncLibraryUseCase((preferences.UserPreferences) SingletonComponentImpl.userPreferencesProvider(singletonCImpl).get(), (library.LibraryRepository) SingletonComponentImpl.libraryRepositoryProvider(singletonCImpl).get());
        }

        private NewsstandInteractor newsstandInteractor() {
            return new NewsstandInteractor((repository.IssueRepository) SingletonComponentImpl.issueRepositoryProvider(singletonCImpl).get(), (storage.IssueStorage) SingletonComponentImpl.issueStorageProvider(singletonCImpl).get(), (config.AppConfig) SingletonComponentImpl.configurationRepositoryProvider(singletonCImpl).get(), countryCurrencyInteractor(), (preferences.UserPreferences) SingletonComponentImpl.userPreferencesProvider(singletonCImpl).get());
        }

        private StoryViewItemCreator storyViewItemCreator() {
            return new StoryViewItemCreator((FileSystemRepository) SingletonComponentImpl.fileSystemRepositoryProvider(singletonCImpl).get());
        }

        private analytics3.OrderAnalyticsTracker purchaseAnalytics() {
            return new analytics3.OrderAnalyticsTracker(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.applicationContextModule(singletonCImpl)), (analytics.AnalyticsTracker) SingletonComponentImpl.analyticsTrackerProvider(singletonCImpl).get());
        }

        private PurchaseInteractor purchaseInteractor() {
            // Two Integer arguments sit next to each other: application id, then platform id.
            // Swapping them still compiles but sends each id where the other belongs.
            return new PurchaseInteractor((repository.PaymentRepository) SingletonComponentImpl.paymentRepositoryProvider(singletonCImpl).get(), (storage.UserStorage) SingletonComponentImpl.userStorageProvider(singletonCImpl).get(), (repository.IssueRepository) SingletonComponentImpl.issueRepositoryProvider(singletonCImpl).get(), (storage.IssueStorage) SingletonComponentImpl.issueStorageProvider(singletonCImpl).get(), (preferences.UserPreferences) SingletonComponentImpl.userPreferencesProvider(singletonCImpl).get(), (config.AppConfig) SingletonComponentImpl.configurationRepositoryProvider(singletonCImpl).get(), countryCurrencyInteractor(), (analytics.AnalyticsTracker) SingletonComponentImpl.analyticsTrackerProvider(singletonCImpl).get(), (configuration.CountryConfiguration) SingletonComponentImpl.countryConfigurationProvider(singletonCImpl).get(), paymentMethodsInteractor(), (billing.BillingRepository) SingletonComponentImpl.billingRepositoryProvider(singletonCImpl).get(), (Integer) SingletonComponentImpl.applicationIdProvider(singletonCImpl).get(), (Integer) SingletonComponentImpl.platformIdProvider(singletonCImpl).get());
        }

        private TimeInteractor timeInteractor() {
            return new TimeInteractor((com.calnovo.app.purchases.addpaymentmethod.domain.TimeRepository) SingletonComponentImpl.timeRepositoryProvider(singletonCImpl).get());
        }

        private com.calnovo.app.issue.entitlements.validation.subscription.TimeSubscriptionValidationInteractor timeSubscriptionValidationInteractor() {
            return new com.calnovo.app.issue.entitlements.validation.subscription.TimeSubscriptionValidationInteractor((repository.SubscriptionRepository) SingletonComponentImpl.subscriptionRepositoryProvider(singletonCImpl).get(), (preferences.UserPreferences) SingletonComponentImpl.userPreferencesProvider(singletonCImpl).get());
        }

        private newsstandselector.NewsstandSelectorAnalytics newsstandSelectorAnalytics() {
            return new newsstandselector.NewsstandSelectorAnalytics((analytics.AnalyticsTracker) SingletonComponentImpl.analyticsTrackerProvider(singletonCImpl).get());
        }

        /**
         * The method name and the built type differ. onboardingInteractor() returns an
         * OnboardingStepProvider.
         */
        private onboarding.OnboardingStepProvider onboardingInteractor() {
            return new onboarding.OnboardingStepProvider((config.AppConfig) SingletonComponentImpl.configurationRepositoryProvider(singletonCImpl).get(), (resources.StringResources) SingletonComponentImpl.stringResourcesProvider(singletonCImpl).get());
        }

        private onboardingnavigation.OnboardingNavigator onboardingNavigator() {
            // Like reviewFlowManager(), this holds the activity instance, so the navigator must
            // not be kept beyond this component.
            return new onboardingnavigation.OnboardingNavigator(activity, (NavigationDispatcher) ActivityRetainedCImpl.navigationDispatcherProvider(activityRetainedCImpl).get());
        }

        /**
         * Each public inject method passes the call to a same-named method ending in 2, which does
         * the field assignment for that activity type.
         */
        @Override
        public void injectAddPaymentMethodActivity(AddPaymentMethodActivity activity) {
            injectAddPaymentMethodActivity2(activity);
        }

        @Override
        public void injectArticlePlayerActivity(ArticlePlayerActivity activity) {
            injectArticlePlayerActivity2(activity);
        }

        @Override
        public void injectArticleReaderActivity(ArticleReaderActivity activity) {
            injectArticleReaderActivity2(activity);
        }

        @Override
        public void injectAuthenticationActivity(AuthenticationActivity activity) {
            injectAuthenticationActivity2(activity);
        }

        @Override
        public void injectAycrStartReadingActivity(AycrStartReadingActivity activity) {
            injectAycrStartReadingActivity2(activity);
        }

        @Override
        public void injectCampaignIssueListActivity(CampaignIssueListActivity activity) {
            injectCampaignIssueListActivity2(activity);
        }

        @Override
        public void injectCategoryIssueListActivity(CategoryIssueListActivity activity) {
            injectCategoryIssueListActivity2(activity);
        }

        @Override
        public void injectDeepLinkActivity(DeepLinkActivity activity) {
            injectDeepLinkActivity2(activity);
        }

        @Override
        public void injectFhLoginActivity(FhLoginActivity activity) {
            injectFhLoginActivity2(activity);
        }

        @Override
        public void injectFollowedItemsListActivity(FollowedItemsListActivity activity) {
            injectFollowedItemsListActivity2(activity);
        }

        @Override
        public void injectFreeTrialActivity(FreeTrialActivity activity) {
            injectFreeTrialActivity2(activity);
        }

        @Override
        public void injectGalleryActivity(GalleryActivity activity) {
            injectGalleryActivity2(activity);
        }

        @Override
        public void injectGiapMigrationInfoActivity(GiapMigrationInfoActivity activity) {
            injectGiapMigrationInfoActivity2(activity);
        }

        @Override
        public void injectHomeActivity(HomeActivity activity) {
            injectHomeActivity2(activity);
        }

        @Override
        public void injectHtmlReaderActivity(HtmlReaderActivity activity) {
            injectHtmlReaderActivity2(activity);
        }

        @Override
        public void injectIssueCoverActivity(IssueCoverActivity activity) {
            injectIssueCoverActivity2(activity);
        }

        @Override
        public void injectIssueMoreInfoActivity(IssueMoreInfoActivity activity) {
            injectIssueMoreInfoActivity2(activity);
        }

        @Override
        public void injectIssuesListActivity(IssuesListActivity activity) {
            injectIssuesListActivity2(activity);
        }

        @Override
        public com.calnovo.app.FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // A new saved-state builder is made on every call. The factory it returns only covers
            // view models whose keys appear in getViewModelKeys().
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new SavedStateHandleComponentBuilder(singletonCImpl, activityRetainedCImpl));
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // Returns a new builder each time. It is not cached and not the same instance handed
            // to the internal factory above.
            return new SavedStateHandleComponentBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public Set<String> getViewModelKeys() {
            // Guava's ImmutableSet.of takes six single elements and then a varargs array, which is
            // why the rest are wrapped in new String[]. That gives 27 keys: 6 plus 21. Duplicates
            // collapse into one entry, and a null key throws NullPointerException. Any view model
            // left out of this set is not built through this factory.
            return ImmutableSet.of(com.calnovo.app.profile.about.main.presentation.AboutMainTitleFactory_HiltModules_KeyModule_ProvideFactory.provide(),
                    com.calnovo.app.profile.account.main.presentation.AccountMainTitleFactory_HiltModules_KeyModule_ProvideFactory.provide(),
                    com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrViewModelKeyModule_ProvideStringFactory.provide(),
                    com.calnovo.app.deeplink.presentation.DeepLinkViewModelKeyModule_ProvideStringFactory.provide(),
                    com.calnovo.app.profile.account.devices.presentation.DeviceManagementTitleFactory_HiltModules_KeyModule_ProvideFactory.provide(),
                    com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesTitleFactory_HiltModules_KeyModule_ProvideFactory.provide(),
                    new String[]{com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesTitleFactory_HiltModules_KeyModule_ProvideFactory.provide(),
                    com.calnovo.auth.fh.presentation.FhLoginActivityKey_HiltModules_KeyModule_ProvideFactory.provide(),
                    com.calnovo.auth.fh.presentation.FhLoginViewModelKey_HiltModules_KeyModule_ProvideFactory.provide(),
                    com.calnovo.app.profile.followeditem.presentation.FollowedItemsTitleFactory_HiltModules_KeyModule_ProvideFactory.provide(),
                    HowToNavigateViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoStringFactory_HiltModules_KeyModule_ProvideFactory.provide(),
                    com.calnovo.app.library.presentation.viewmodel.LibraryTagFactory_HiltModules_KeyModule_ProvideFactory.provide(),
                    com.calnovo.app.library.presentation.viewmodel.LibraryTitleFactory_HiltModules_KeyModule_ProvideFactory.provide(),
                    com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesTitleFactory_HiltModules_KeyModule_ProvideFactory.provide(),
                    com.calnovo.app.library.presentation.viewmodel.LibraryContentTitleFactory_HiltModules_KeyModule_ProvideFactory.provide(),
                    com.calnovo.app.profile.newsstandselector.presentation.NewsstandsTitleFactory_HiltModules_KeyModule_ProvideFactory.provide(),
                    com.calnovo.app.profile.preferences.notification.presentation.NotificationPreferencesTitleFactory_HiltModules_KeyModule_ProvideFactory.provide(),
                    com.calnovo.app.onboarding.presentation.view.viewmodel.OnboardingViewModelFactory_HiltModules_KeyModule_ProvideFactory.provide(),
                    PdfReaderViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    com.calnovo.app.profile.preferences.main.presentation.PreferencesMainTitleFactory_HiltModules_KeyModule_ProvideFactory.provide(),
                    com.calnovo.app.profile.main.presentation.view.ProfileMainTitleFactory_HiltModules_KeyModule_ProvideFactory.provide(),
                    com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesTitleFactory_HiltModules_KeyModule_ProvideFactory.provide(),
                    com.calnovo.app.profile.support.presentation.SupportTitleFactory_HiltModules_KeyModule_ProvideFactory.provide(),
                    com.calnovo.app.purchases.thankyou.presentation.ThankYouStringFactory_HiltModules_KeyModule_ProvideFactory.provide(),
                    com.calnovo.app.profile.account.userId.UserIdTitleFactory_HiltModules_KeyModule_ProvideFactory.provide(),
                    com.calnovo.app.profile.account.welcome.WelcomeTitleFactory_HiltModules_KeyModule_ProvideFactory.provide()});
        }
    }
}
