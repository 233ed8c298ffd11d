package com.calnovo.app;
import androidx.lifecycle.SavedStateHandle;
import com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingViewModel;
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager;
import com.calnovo.app.deeplink.presentation.DeepLinkViewModel;
import com.calnovo.app.issue.entitlements.NewsstandInteractor;
import com.calnovo.app.issue.entitlements.validation.subscription.AccessSubscriptionValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.subscription.ClassicSubscriptionValidationInteractor;
import com.calnovo.app.issue.main.navigator.IssueListNavigator;
import com.calnovo.app.issue.main.navigator.IssueNavigator;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoViewModel;
import com.calnovo.app.library.data.LibraryItemsRepository;
import com.calnovo.app.library.domain.ArchiveInteractor;
import com.calnovo.app.library.domain.LibraryBookmarksInteractor;
import com.calnovo.app.library.domain.LibraryIssuesInteractor;
import com.calnovo.app.library.domain.LibraryIssuesLoaderInteractor;
import com.calnovo.app.library.domain.LibraryIssuesSyncInteractor;
import com.calnovo.app.library.navigator.LibraryNavigator;
import com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel;
import com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel;
import com.calnovo.app.library.presentation.viewmodel.LibraryRootViewModel;
import com.calnovo.app.onboarding.presentation.view.viewmodel.OnboardingViewModel;
import com.calnovo.app.profile.about.main.presentation.AboutViewModel;
import com.calnovo.app.profile.account.devices.presentation.DevicesViewModel;
import com.calnovo.app.profile.account.main.presentation.AccountViewModel;
import com.calnovo.app.profile.account.userId.UserIdViewModel;
import com.calnovo.app.profile.account.welcome.WelcomeAccountViewModel;
import com.calnovo.app.profile.followeditem.domain.interactor.FollowItemInteractor;
import com.calnovo.app.profile.followeditem.domain.interactor.FollowedItemsListInteractor;
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel;
import com.calnovo.app.profile.main.navigator.ProfileNavigator;
import com.calnovo.app.profile.main.presentation.view.ProfileViewModel;
import com.calnovo.app.profile.newsstandselector.domain.NewsstandsSelectorInteractor;
import com.calnovo.app.profile.newsstandselector.presentation.NewsstandSelectorViewModel;
import com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesViewModel;
import com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel;
import com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel;
import com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel;
import com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel;
import com.calnovo.app.profile.support.presentation.SupportViewModel;
import com.calnovo.app.purchases.main.domain.ProductPriceInteractor;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouViewModel;
import com.calnovo.app.search.main.domain.CategoriesInteractor;
import com.calnovo.auth.domain.CommonLoginInteractor;
import com.calnovo.auth.fh.domain.FhLoginInteractor;
import com.calnovo.auth.fh.presentation.FhLoginButtonViewModel;
import com.calnovo.auth.fh.presentation.FhLoginViewModel;
import com.calnovo.core.navigation.NavigationDispatcher;
import com.calnovo.payments.domain.navigation.PaymentNavigator;
import com.calnovo.sdk.base.data.db.DatabaseRepository;
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository;
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor;
import com.calnovo.sdk.filesystem.FileSystemRepository;
import com.calnovo.sdk.howtonavigate.presentation.HowToNavigateViewModel;
import com.calnovo.sdk.reader.domain.PdfReaderInteractor;
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel;
import com.calnovo.services.login.service.LoginService;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * This class contains all dagger logic for Dependency Injection.
 */
public final class DaggerAppComponent {
  /**
   * Holds the provider for each ViewModel type that can be requested from this component, plus
   * factory methods for their dependencies. Each instance is bound to one SavedStateHandle and
   * keeps references to its singleton and activity-retained parents. Unless a provider is wrapped
   * in DoubleCheck, whatever it builds is not shared beyond a single get().
   */
  private static final class ViewModelCImpl extends ViewModelComponentBase {

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final SavedStateHandle savedStateHandle;

    /**
     * A field initializer runs before the constructor body, so this self-reference is already set
     * when initialize passes it to the providers.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AboutViewModel> aboutViewModelProvider;

    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<AycrStartReadingViewModel> aycrStartReadingViewModelProvider;

    private Provider<DeepLinkViewModel> deepLinkViewModelProvider;

    private Provider<DevicesViewModel> devicesViewModelProvider;

    private Provider<DisplayPreferencesViewModel> displayPreferencesViewModelProvider;

    private Provider<DownloadPreferencesViewModel> downloadPreferencesViewModelProvider;

    private Provider<FhLoginButtonViewModel> fhLoginButtonViewModelProvider;

    private Provider<FhLoginViewModel> fhLoginViewModelProvider;

    private Provider<FollowedItemsListViewModel> followedItemsListViewModelProvider;

    private Provider<HowToNavigateViewModel> howToNavigateViewModelProvider;

    private Provider<IssueMoreInfoViewModel> issueMoreInfoViewModelProvider;

    private Provider<LibraryArticlesViewModel> libraryArticlesViewModelProvider;

    private Provider<LibraryItemsRepository> libraryItemsRepositoryProvider;

    private Provider<LibraryMagazinesViewModel> libraryMagazinesViewModelProvider;

    private Provider<LibraryPreferencesViewModel> libraryPreferencesViewModelProvider;

    private Provider<LibraryRootViewModel> libraryRootViewModelProvider;

    private Provider<NewsstandSelectorViewModel> newsstandSelectorViewModelProvider;

    private Provider<NotificationsPreferencesViewModel> notificationsPreferencesViewModelProvider;

    private Provider<OnboardingViewModel> onboardingViewModelProvider;

    private Provider<PdfReaderViewModel> pdfReaderViewModelProvider;

    private Provider<PreferencesViewModel> preferencesViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ReaderPreferencesViewModel> readerPreferencesViewModelProvider;

    private Provider<SupportViewModel> supportViewModelProvider;

    private Provider<ThankYouViewModel> thankYouViewModelProvider;

    private Provider<UserIdViewModel> userIdViewModelProvider;

    private Provider<WelcomeAccountViewModel> welcomeAccountViewModelProvider;

    /**
     * The parents are taken as given and not checked, so both must be non-null. The handle is kept
     * as passed.
     */
    private ViewModelCImpl(
        SingletonComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // initialize runs last because it passes singletonCImpl and activityRetainedCImpl into every
      // provider it creates. Calling it before those two assignments would give every provider
      // null parents.
      initialize(savedStateHandleParam);

    }

    private about.AboutAnalytics aboutAnalytics() {
      return new about.AboutAnalytics((analytics.CalnovoAnalyticsRepository) SingletonComponentImpl.getCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    private AccessSubscriptionValidationInteractor accessSubscriptionValidationInteractor() {
      // Both subscription validators take the SubscriptionService and UserManager from the same
      // singleton providers. This one also needs the access and newsstands services.
      return new AccessSubscriptionValidationInteractor((api.AccessService) SingletonComponentImpl.getAccessServiceProvider(singletonCImpl).get(), (app.network.NewsstandsService) SingletonComponentImpl.getNewsstandsServiceProvider(singletonCImpl).get(), (api.SubscriptionService) SingletonComponentImpl.getSubscriptionServiceProvider(singletonCImpl).get(), (user.session.UserSession) SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get());
    }

    private articles.ArticlesNavigator articlesNavigator(
        ) {
      // The Context is the application Context from Hilt's ApplicationContextModule, not an
      // Activity. The NavigationDispatcher comes from the activity-retained component, not the
      // singleton one. The other navigators below follow the same pattern.
      return new articles.ArticlesNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(
          singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private startreading.AycrStartReadingAnalytics aycrStartReadingAnalytics() {
      return new startreading.AycrStartReadingAnalytics((analytics.CalnovoAnalyticsRepository) SingletonComponentImpl.getCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    private aycr.AycrStartReadingInteractor aycrStartReadingInteractor() {
      return new aycr.AycrStartReadingInteractor((resources.ResourcesRepository) SingletonComponentImpl.getProvideResourcesRepositoryProvider(singletonCImpl).get(), (config.AppConfig) SingletonComponentImpl.getProvideConfigurationRepositoryImplProvider(singletonCImpl).get());
    }

    private CategoriesInteractor categoriesInteractor() {
      return new CategoriesInteractor((repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), (repository.CategoryRepository) SingletonComponentImpl.getCategoryRepositoryImplProvider(singletonCImpl).get());
    }

    private ClassicSubscriptionValidationInteractor classicSubscriptionValidationInteractor() {
      return new ClassicSubscriptionValidationInteractor((api.SubscriptionService) SingletonComponentImpl.getSubscriptionServiceProvider(singletonCImpl).get(), (user.session.UserSession) SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get());
    }

    private CommonLoginInteractor commonLoginInteractor() {
      // The auth repository comes from an accessor, while the other five arguments come from
      // singleton providers. Both the Calnovo analytics repository and the AnalyticsTrackerManager
      // are passed in.
      return new CommonLoginInteractor(SingletonComponentImpl.getAuthRepository(singletonCImpl), (config.AppConfig) SingletonComponentImpl.getProvideConfigurationRepositoryImplProvider(singletonCImpl).get(), (repository.UserRepository) SingletonComponentImpl.getUserRepositoryImplProvider(singletonCImpl).get(), (user.session.UserSession) SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), (analytics.CalnovoAnalyticsRepository) SingletonComponentImpl.getCalnovoAnalyticsRepositoryProvider(singletonCImpl).get(), (AnalyticsTrackerManager) SingletonComponentImpl.getAnalyticsTrackerManagerProvider(singletonCImpl).get());
    }

    private deeplink.DeepLinkInteractor deepLinkInteractor() {
      return new deeplink.DeepLinkInteractor((user.session.UserSession) SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), (config.AppConfig) SingletonComponentImpl.getProvideConfigurationRepositoryImplProvider(singletonCImpl).get());
    }

    private com.calnovo.app.base.navigator.ExternalNavigator externalLinksNavigator() {
      return new com.calnovo.app.base.navigator.ExternalNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(
          singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private com.calnovo.auth.fh.domain.FhAnalytics fhAnalytics() {
      return new com.calnovo.auth.fh.domain.FhAnalytics((analytics.CalnovoAnalyticsRepository) SingletonComponentImpl.getCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    private FhLoginInteractor fhLoginInteractor() {
      // Every call builds a new LoginService and a new CommonLoginInteractor, so two
      // FhLoginInteractor instances never share them. The Integer here comes from the
      // application-id provider. LoginService below takes the project-id provider instead, and the
      // two values must not be swapped.
      return new FhLoginInteractor(loginService(), (user.session.UserSession) SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), commonLoginInteractor(), (device.DeviceRepository) SingletonComponentImpl.getDeviceRepositoryProvider(singletonCImpl).get(), (Integer) SingletonComponentImpl.getProvideApplicationIdProvider(singletonCImpl).get());
    }

    private FollowItemInteractor followItemInteractor() {
      // The follow-item tracker comes from the activity-retained component, not the singleton one,
      // so it is resolved against this component's activity-retained parent.
      return new FollowItemInteractor((app.network.NewsstandsService) SingletonComponentImpl.getNewsstandsServiceProvider(singletonCImpl).get(), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), (user.session.UserSession) SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), (follow.FollowItemTracker) ActivityRetainedCImpl.getBindFollowItemTrackerProvider(activityRetainedCImpl).get());
    }

    private FollowedItemsListInteractor followedItemsListInteractor() {
      return new FollowedItemsListInteractor((app.network.NewsstandsService) SingletonComponentImpl.getNewsstandsServiceProvider(singletonCImpl).get(), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), (com.calnovo.app.base.presentation.mapper.NewsstandsConverter) SingletonComponentImpl.getNewsstandsConverterProvider(singletonCImpl).get());
    }

    private freetrial.FreeTrialInteractor freeTrialInteractor() {
      // This call builds a new ProductPriceInteractor, so a FreeTrialInteractor never shares its
      // price interactor with another consumer.
      return new freetrial.FreeTrialInteractor(productPriceInteractor(), (user.session.UserSession) SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get());
    }

    private home.HomeNavigator homeNavigator() {
      return new home.HomeNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(
          singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // The integer passed to each SwitchingProvider is what tells these providers apart. The ids
      // run from 0 to 27 with no repeats, and the repository uses 14 while the magazines ViewModel
      // uses 13, so the ids do not follow field order. Moving these lines around is harmless.
      // Changing an id or reusing one makes that field build a different binding, and the cast at
      // the use site then fails.
      this.aboutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.accountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.aycrStartReadingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.deepLinkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.devicesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.displayPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.downloadPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.fhLoginButtonViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.fhLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.followedItemsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.howToNavigateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.issueMoreInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.libraryArticlesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      // This is the only provider here wrapped in DoubleCheck, so the first get() builds the
      // LibraryItemsRepository and every later get() on this component returns that same instance.
      // The other providers in this method are not wrapped, so each get() on them builds a new
      // object. Removing the wrapper would give each consumer its own repository. Wrapping a
      // ViewModel provider would make every request on this component share one ViewModel.
      this.libraryItemsRepositoryProvider = DoubleCheck.provider((Provider<LibraryItemsRepository>) new SwitchingProvider<LibraryItemsRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14));
      this.libraryMagazinesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.libraryPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.libraryRootViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.newsstandSelectorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.notificationsPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.onboardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.pdfReaderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.preferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.readerPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.supportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.thankYouViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.userIdViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.welcomeAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
    }

    private IssueListNavigator issueListNavigator() {
      return new IssueListNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(
          singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private issueinfo.IssueMoreInfoAnalytics issueMoreInfoAnalytics() {
      return new issueinfo.IssueMoreInfoAnalytics((analytics.CalnovoAnalyticsRepository) SingletonComponentImpl.getCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    private IssueNavigator issueNavigator() {
      return new IssueNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(
          singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private LibraryBookmarksInteractor libraryBookmarksInteractor() {
      // Analytics access and the SDK interactor are fetched through accessor methods, while the
      // other four arguments come from singleton providers.
      return new LibraryBookmarksInteractor((com.calnovo.app.library.domain.LibraryConfigurationRepository) SingletonComponentImpl.getLibraryConfigurationRepositoryProvider(singletonCImpl).get(), (repository.LibraryIssueRepository) SingletonComponentImpl.getLibraryIssueRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getAnalyticsAccess(singletonCImpl), (ConnectivityRepository) SingletonComponentImpl.getNetworkRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getCalnovoSdkInteractor(singletonCImpl));
    }

    private LibraryIssuesInteractor libraryIssuesInteractor() {
      // Building this interactor also builds a new LibraryIssuesLoaderInteractor, which in turn
      // builds a new LibraryIssuesSyncInteractor. None of these three is reused across calls. The
      // repositories they receive all come from the singleton component's providers.
      return new LibraryIssuesInteractor(libraryIssuesLoaderInteractor(), (com.calnovo.app.library.domain.LibraryConfigurationRepository) SingletonComponentImpl.getLibraryConfigurationRepositoryProvider(singletonCImpl).get(), (repository.LibraryIssueRepository) SingletonComponentImpl.getLibraryIssueRepositoryProvider(singletonCImpl).get(), (ConnectivityRepository) SingletonComponentImpl.getNetworkRepositoryProvider(singletonCImpl).get(), (sdk.CalnovoSdkRepository) SingletonComponentImpl.getCalnovoSdkRepositoryProvider(singletonCImpl).get(), (sync.SyncLibraryServiceRepository) SingletonComponentImpl.getSyncLibraryServiceRepositoryProvider(singletonCImpl).get());
    }

    private LibraryIssuesLoaderInteractor libraryIssuesLoaderInteractor() {
      // The sync interactor is created inside this constructor call, so each loader gets its own
      // instance.
      return new LibraryIssuesLoaderInteractor(libraryIssuesSyncInteractor(), (ArchiveInteractor) SingletonComponentImpl.getArchiveInteractorProvider(singletonCImpl).get(), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), (repository.LibraryIssueRepository) SingletonComponentImpl.getLibraryIssueRepositoryProvider(singletonCImpl).get(), (sdk.CalnovoSdkRepository) SingletonComponentImpl.getCalnovoSdkRepositoryProvider(singletonCImpl).get(), (user.session.UserSession) SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get());
    }

    private LibraryIssuesSyncInteractor libraryIssuesSyncInteractor() {
      return new LibraryIssuesSyncInteractor((app.network.NewsstandsService) SingletonComponentImpl.getNewsstandsServiceProvider(singletonCImpl).get(), (repository.LibraryIssueRepository) SingletonComponentImpl.getLibraryIssueRepositoryProvider(singletonCImpl).get(), (sdk.CalnovoSdkRepository) SingletonComponentImpl.getCalnovoSdkRepositoryProvider(singletonCImpl).get(), (user.session.UserSession) SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get());
    }

    private LibraryNavigator libraryNavigator() {
      return new LibraryNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(
          singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private LoginService loginService() {
      // The Integer is the project id, which is a separate binding from the application id used by
      // fhLoginInteractor.
      return new LoginService((network.LoginApi) SingletonComponentImpl.getLoginApiProvider(singletonCImpl).get(), (Integer) SingletonComponentImpl.getProvideProjectIdProvider(singletonCImpl).get());
    }

    private NewsstandInteractor newsstandInteractor() {
      return new NewsstandInteractor((app.network.NewsstandsService) SingletonComponentImpl.getNewsstandsServiceProvider(singletonCImpl).get(), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), (config.AppConfig) SingletonComponentImpl.getProvideConfigurationRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getCountryCurrencyInteractorAccess(singletonCImpl), (user.session.UserSession) SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get());
    }

    private newsstandselector.NewsstandSelectorAnalytics newsstandSelectorAnalytics() {
      return new newsstandselector.NewsstandSelectorAnalytics((analytics.CalnovoAnalyticsRepository) SingletonComponentImpl.getCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    private NewsstandsSelectorInteractor newsstandsSelectorInteractor() {
      // The SDK interactor is supplied through an accessor. The newsstands, language and user
      // dependencies come from singleton providers.
      return new NewsstandsSelectorInteractor((repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), (repository.LanguageRepository) SingletonComponentImpl.getLanguageRepositoryImplProvider(singletonCImpl).get(), SingletonComponentImpl.getCalnovoSdkInteractor(singletonCImpl), (user.session.UserSession) SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get());
    }

    private app.notifications.NotificationPreferencesManager notificationPreferencesInteractor() {
      // The method name and the constructed type differ. This returns a
      // NotificationPreferencesManager.
      return new app.notifications.NotificationPreferencesManager((user.session.UserSession) SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), (api.AuthenticationRepository) SingletonComponentImpl.getBindAuthenticationRepositoryProvider(singletonCImpl).get(), (analytics.CalnovoAnalyticsRepository) SingletonComponentImpl.getCalnovoAnalyticsRepositoryProvider(singletonCImpl).get(), (config.AppConfig) SingletonComponentImpl.getProvideConfigurationRepositoryImplProvider(singletonCImpl).get());
    }

    private onboarding.OnboardingStepProvider onboardingInteractor() {
      // The method name and the constructed type differ. This returns an OnboardingStepProvider,
      // built from configuration and resources.
      return new onboarding.OnboardingStepProvider((config.AppConfig) SingletonComponentImpl.getProvideConfigurationRepositoryImplProvider(singletonCImpl).get(), (resources.ResourcesRepository) SingletonComponentImpl.getProvideResourcesRepositoryProvider(singletonCImpl).get());
    }

    private com.calnovo.payments.domain.interactors.ConfigurationInteractor paymentMethodsInteractor(
        ) {
      // The method name and the constructed type differ. This returns the payments
      // ConfigurationInteractor, which needs only the configuration repository.
      return new com.calnovo.payments.domain.interactors.ConfigurationInteractor((config.AppConfig) SingletonComponentImpl.getProvideConfigurationRepositoryImplProvider(singletonCImpl).get());
    }

    private PaymentNavigator paymentNavigator() {
      // Unlike the other navigators, this one receives only the NavigationDispatcher and no
      // Context.
      return new PaymentNavigator((NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private PdfReaderInteractor pdfReaderInteractor() {
      // Database, file system and bookmark access for the PDF reader all come from singleton
      // providers. A new interactor is built on each call.
      return new PdfReaderInteractor((DatabaseRepository) SingletonComponentImpl.getBindDatabaseRepositoryProvider(singletonCImpl).get(), (FileSystemRepository) SingletonComponentImpl.getProvideFileSystemRepositoryProvider(singletonCImpl).get(), (BookmarkInteractor) SingletonComponentImpl.getProvideBookmarkInteractorProvider(singletonCImpl).get());
    }

    private app.analytics.preferences.PreferencesAnalytics preferencesAnalytics() {
      return new app.analytics.preferences.PreferencesAnalytics((analytics.CalnovoAnalyticsRepository) SingletonComponentImpl.getCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    private ProductPriceInteractor productPriceInteractor() {
      // The country and currency dependency comes from an accessor method on the singleton
      // component, not from one of its providers. newsstandInteractor uses the same accessor.
      return new ProductPriceInteractor(SingletonComponentImpl.getCountryCurrencyInteractorAccess(singletonCImpl), (repository.NewsstandsRepository) SingletonComponentImpl.getNewsstandsRepositoryImplProvider(singletonCImpl).get(), (app.network.NewsstandsService) SingletonComponentImpl.getNewsstandsServiceProvider(singletonCImpl).get(), (user.session.UserSession) SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), (com.calnovo.payments.domain.mapper.PriceMapper) SingletonComponentImpl.getProvidesPriceMapperProvider(singletonCImpl).get());
    }

    private purchase.ProductPurchaseViewMapper productPurchaseViewMapper() {
      return new purchase.ProductPurchaseViewMapper((resources.ResourcesRepository) SingletonComponentImpl.getProvideResourcesRepositoryProvider(singletonCImpl).get());
    }

    private more.MoreTracker profileAnalytics() {
      // The method name and the constructed type differ. This returns a MoreTracker backed by the
      // analytics repository.
      return new more.MoreTracker((analytics.CalnovoAnalyticsRepository) SingletonComponentImpl.getCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    private app.device.CalnovoAppFacade profileInteractor() {
      // The method name and the constructed type differ. This returns a CalnovoAppFacade, which
      // takes seven singleton dependencies, including the logger.
      return new app.device.CalnovoAppFacade((repository.UserRepository) SingletonComponentImpl.getUserRepositoryImplProvider(singletonCImpl).get(), (user.session.UserSession) SingletonComponentImpl.getProvideUserManagerProvider(singletonCImpl).get(), (app.device.AppInformationRepository) SingletonComponentImpl.getProvideAppInformationRepositoryProvider(singletonCImpl).get(), (analytics.CalnovoAnalyticsRepository) SingletonComponentImpl.getCalnovoAnalyticsRepositoryProvider(singletonCImpl).get(), (ConnectivityRepository) SingletonComponentImpl.getNetworkRepositoryProvider(singletonCImpl).get(), (config.AppConfig) SingletonComponentImpl.getProvideConfigurationRepositoryImplProvider(singletonCImpl).get(), (logging.CalnovoLogger) SingletonComponentImpl.getCalnovoLoggerProvider(singletonCImpl).get());
    }

    private ProfileNavigator profileNavigator() {
      return new ProfileNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(
          singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private purchases.PurchaseAnalytics purchaseAnalytics() {
      // Like the navigators, this analytics class takes the application Context and, in addition,
      // the singleton analytics repository.
      return new purchases.PurchaseAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(
          singletonCImpl)), (analytics.CalnovoAnalyticsRepository) SingletonComponentImpl.getCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }
  }

}
