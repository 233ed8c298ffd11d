package com.calnovo.app;

import analytics.PaymentAnalyticsTracker;
import android.app.Activity;
import appcontext.ApplicationFactory;
import billing.BillingRepository;
import com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingViewModel;
import com.calnovo.app.deeplink.presentation.DeepLinkViewModel;
import com.calnovo.app.home.presentation.presenter.HomePresenter;
import com.calnovo.app.home.presentation.view.activity.HomeActivityPresenter;
import com.calnovo.app.home.presentation.view.activity.HomeActivityView;
import com.calnovo.app.issue.entitlements.mapper.EntitlementsMapper;
import com.calnovo.app.issue.entitlements.validation.subscription.AccessSubscriptionValidationInteractor;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialPresenter;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialPresenterContract;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialView;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileHybridView;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfilePresenter;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfilePresenterContract;
import com.calnovo.app.issue.main.domain.interactor.BaseIssueListInteractor;
import com.calnovo.app.issue.main.domain.interactor.IssueListInteractor;
import com.calnovo.app.issue.main.presentation.IssueListView;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoViewModel;
import com.calnovo.app.issue.toc.presentation.TocListPresenter;
import com.calnovo.app.issue.toc.presentation.TocListView;
import com.calnovo.app.issue.toc.presentation.TocPresenterContract;
import com.calnovo.app.library.data.LibraryItemsRepository;
import com.calnovo.app.library.domain.ArchiveInteractor;
import com.calnovo.app.library.domain.LibraryArticlesInteractor;
import com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel;
import com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel;
import com.calnovo.app.library.presentation.viewmodel.LibraryRootViewModel;
import com.calnovo.app.onboarding.presentation.view.viewmodel.OnboardingViewModel;
import com.calnovo.app.profile.about.main.presentation.AboutViewModel;
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationPresenterContract;
import com.calnovo.app.profile.account.base.presentation.presenter.AuthenticationPresenter;
import com.calnovo.app.profile.account.devices.presentation.DevicesViewModel;
import com.calnovo.app.profile.account.main.presentation.AccountViewModel;
import com.calnovo.app.profile.account.userId.UserIdViewModel;
import com.calnovo.app.profile.account.welcome.WelcomeAccountViewModel;
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel;
import com.calnovo.app.profile.main.presentation.view.ProfileViewModel;
import com.calnovo.app.profile.newsstandselector.presentation.NewsstandSelectorViewModel;
import com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesViewModel;
import com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel;
import com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryPresenter;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryPresenterContract;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryView;
import com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationPreferencesMapper;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel;
import com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel;
import com.calnovo.app.profile.support.presentation.SupportItemsMapper;
import com.calnovo.app.profile.support.presentation.SupportViewModel;
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodPresenter;
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodPresenterContract;
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodView;
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationPresenter;
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationPresenterContract;
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationView;
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesPresenter;
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesPresenterContract;
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesView;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryPresenter;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryPresenterApi;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryView;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouViewModel;
import com.calnovo.app.splash.domain.SplashRemoteIdHandler;
import com.calnovo.app.splash.presentation.activity.SplashView;
import com.calnovo.app.splash.presentation.presenter.SplashPresenterContract;
import com.calnovo.app.splash.presentation.presenter.SplashPresenterImpl;
import com.calnovo.auth.domain.AuthInteractor;
import com.calnovo.auth.domain.AuthStateHolder;
import com.calnovo.auth.fh.presentation.FhLoginButtonViewModel;
import com.calnovo.auth.fh.presentation.FhLoginViewModel;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.payments.domain.interactors.AddPaymentMethodInteractor;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.article.presentation.ArticleReaderContract;
import com.calnovo.sdk.article.presentation.viewmodel.ArticleReaderPresenter;
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository;
import com.calnovo.sdk.base.domain.model.IssueInformation;
import com.calnovo.sdk.base.presentation.events.EventManager;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.howtonavigate.presentation.HowToNavigateViewModel;
import com.calnovo.sdk.pdfpassword.domain.PdfPasswordRepository;
import com.calnovo.sdk.reader.di.BaseReaderModule;
import com.calnovo.sdk.reader.presentation.HtmlReaderContract;
import com.calnovo.sdk.reader.presentation.HtmlReaderPresenter;
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerPresenter;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerResourceManager;
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;
import commerce.PaymentProfileRepository;
import commerce.SubscriptionPeriodRepository;
import commerce.SubscriptionRepository;
import commerce.UserSubscriptionsRepository;
import config.AppConfig;
import recommendation.ActivityModule;
import app.dialogs.AlertDialogHelper;
import downloads.DownloadSettings;
import downloads.DownloadStorage;
import librarysettings.LibrarySettingsRepository;
import repositories.ProfileRepository;
import repositories.UserAccountRepository;
import settings.SettingsRepository;
import sharing.SharingRepository;
import user.session.UserSession;
import user.UserPreferences;

import javax.inject.Provider;

/**
 * Holds the nested component implementations. Each one resolves its own bindings and reaches up to
 * the singleton and activity-retained parents through the references it stores, so objects at a
 * wider scope are shared by the narrower ones.
 */
public final class DaggerAppComponent {

  /**
   * View-model scope. Helpers such as profileInteractorOf and getSavedStateHandle are static and
   * take the component as an argument, which is why the providers below pass viewModelCImpl
   * instead of calling instance methods.
   */
  private static final class ViewModelCImpl extends ViewModelComponentBase {
    /**
     * Self-reference so that nested providers and static helpers can be handed this component the
     * same way they are handed the parent components.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Parent scope for application-wide bindings such as settings, user and configuration
     * repositories, and coroutine dispatchers.
     */
    private final SingletonComponentImpl singletonCImpl;

    /**
     * Parent scope that outlives a single activity instance. AuthStateHolder and the FH login
     * navigator are taken from here rather than from the singleton scope.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    // Builds the view model bound to the given id.
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * All three scope references must belong to the same component tree, because the cases below
       * mix dependencies from every level in one constructor call.
       */
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Selects the branch in get(). Valid values are 0 to 27. Each id must stay unique and tied
       * to exactly one type, because the result is cast to T without a check.
       */
      private final int id;

      /**
       * Keeps no instance. Every call runs the matching constructor again, so any reuse of a view
       * model must come from whoever holds this provider.
       */
      @Override
      public T get() {
        // The (T) casts are unchecked and erased at runtime. Pairing an id with the wrong T
        // compiles and returns normally, then fails with ClassCastException where the caller first
        // uses the value. The casts on parent .get() results fail here instead, if a parent
        // provider yields another type.
        switch (id) {
          case 0:
            // The view models are given the Application from the context module, not the Activity,
            // so none of them holds a reference to an activity that may be destroyed.
            return (T) new AboutViewModel(ApplicationFactory.provideApplication(SingletonComponentImpl.applicationContextModuleOf(singletonCImpl)),
                (UserSession) SingletonComponentImpl.userManagerProviderOf(singletonCImpl).get(),
                (AppConfig) SingletonComponentImpl.configurationRepositoryProviderOf(singletonCImpl).get(),
                ViewModelCImpl.profileInteractorOf(viewModelCImpl), ViewModelCImpl.profileNavigatorOf(viewModelCImpl),
                ViewModelCImpl.webViewNavigatorOf(viewModelCImpl), ViewModelCImpl.aboutAnalyticsOf(viewModelCImpl));
          case 1:
            // Arguments follow the constructor's parameter order, not a shared layout. Dispatchers
            // come last here but sit in the middle for ThankYouViewModel, so reordering a
            // constructor means rewriting its case.
            return (T) new AccountViewModel(ApplicationFactory.provideApplication(SingletonComponentImpl.applicationContextModuleOf(singletonCImpl)),
                (UserSession) SingletonComponentImpl.userManagerProviderOf(singletonCImpl).get(),
                SingletonComponentImpl.accountSettingsInteractorOf(singletonCImpl), ViewModelCImpl.profileInteractorOf(viewModelCImpl),
                ViewModelCImpl.profileNavigatorOf(viewModelCImpl),
                (AuthStateHolder) ActivityRetainedCImpl.authStateHolderProviderOf(activityRetainedCImpl).get(),
                SingletonComponentImpl.userInteractorOf(singletonCImpl),
                (CoroutineDispatchers) SingletonComponentImpl.coroutineDispatchersProviderOf(singletonCImpl).get());
          case 2:
            // Takes the largest set of dependencies in this switch, including billing,
            // entitlements and several interactors. Each ...Of helper is called afresh, so whether
            // two view models share an interactor depends on that helper, not on this switch.
            return (T) new AycrStartReadingViewModel(ApplicationFactory.provideApplication(SingletonComponentImpl.applicationContextModuleOf(singletonCImpl)),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl), ViewModelCImpl.issueInteractorOf(viewModelCImpl),
                (AppConfig) SingletonComponentImpl.configurationRepositoryProviderOf(singletonCImpl).get(),
                ViewModelCImpl.aycrInteractorOf(viewModelCImpl), ViewModelCImpl.aycrSubscriptionInteractorOf(viewModelCImpl),
                ViewModelCImpl.entitlementInteractorOf(viewModelCImpl), ViewModelCImpl.purchasesNavigatorOf(viewModelCImpl),
                ViewModelCImpl.purchaseAnalyticsOf(viewModelCImpl), ViewModelCImpl.aycrStartReadingAnalyticsOf(viewModelCImpl),
                (EntitlementsMapper) SingletonComponentImpl.entitlementsMapperProviderOf(singletonCImpl).get(),
                (BillingRepository) SingletonComponentImpl.billingRepositoryProviderOf(singletonCImpl).get(),
                ViewModelCImpl.freeTrialInteractorOf(viewModelCImpl), ViewModelCImpl.aycrNavigatorOf(viewModelCImpl),
                ViewModelCImpl.subscriptionInteractorOf(viewModelCImpl),
                (CoroutineDispatchers) SingletonComponentImpl.coroutineDispatchersProviderOf(singletonCImpl).get());
          case 3:
            return (T) new DeepLinkViewModel(ViewModelCImpl.homeNavigatorOf(viewModelCImpl),
                (AuthStateHolder) ActivityRetainedCImpl.authStateHolderProviderOf(activityRetainedCImpl).get(),
                ViewModelCImpl.issueNavigatorOf(viewModelCImpl), ViewModelCImpl.profileNavigatorOf(viewModelCImpl),
                ViewModelCImpl.articlesNavigatorOf(viewModelCImpl), ViewModelCImpl.issueListNavigatorOf(viewModelCImpl),
                ViewModelCImpl.deepLinkInteractorOf(viewModelCImpl));
          case 4:
            return (T) new DevicesViewModel(SingletonComponentImpl.devicesInteractorOf(singletonCImpl),
                SingletonComponentImpl.userInteractorOf(singletonCImpl),
                (SettingsRepository) SingletonComponentImpl.settingsRepositoryProviderOf(singletonCImpl).get());
          case 5:
            return (T) new DisplayPreferencesViewModel(SingletonComponentImpl.displayPreferencesInteractorOf(singletonCImpl),
                ViewModelCImpl.preferencesAnalyticsOf(viewModelCImpl));
          case 6:
            return (T) new DownloadPreferencesViewModel((DownloadSettings) SingletonComponentImpl.downloadSettingsProviderOf(singletonCImpl).get(),
                ViewModelCImpl.preferencesAnalyticsOf(viewModelCImpl));
          case 7:
            return (T) new FhLoginButtonViewModel(ActivityRetainedCImpl.fhLoginNavigatorOf(activityRetainedCImpl),
                ViewModelCImpl.fhLoginButtonInteractorOf(viewModelCImpl));
          case 8:
            return (T) new FhLoginViewModel(ApplicationFactory.provideApplication(SingletonComponentImpl.applicationContextModuleOf(singletonCImpl)),
                ViewModelCImpl.fhLoginInteractorOf(viewModelCImpl),
                (CoroutineDispatchers) SingletonComponentImpl.coroutineDispatchersProviderOf(singletonCImpl).get());
          case 9:
            // The SavedStateHandle comes from this view-model component, so it is specific to the
            // view model being built and is not shared with other cases.
            return (T) new FollowedItemsListViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                ApplicationFactory.provideApplication(SingletonComponentImpl.applicationContextModuleOf(singletonCImpl)),
                ViewModelCImpl.followedItemsInteractorOf(viewModelCImpl), ViewModelCImpl.followedItemsAnalyticsOf(viewModelCImpl),
                (SettingsRepository) SingletonComponentImpl.settingsRepositoryProviderOf(singletonCImpl).get(),
                ViewModelCImpl.issueNavigatorOf(viewModelCImpl), ViewModelCImpl.homeNavigatorOf(viewModelCImpl),
                (CoroutineDispatchers) SingletonComponentImpl.coroutineDispatchersProviderOf(singletonCImpl).get());
          case 10:
            return (T) new HowToNavigateViewModel(ApplicationFactory.provideApplication(SingletonComponentImpl.applicationContextModuleOf(singletonCImpl)),
                ViewModelCImpl.howToNavigateInteractorOf(viewModelCImpl));
          case 11:
            return (T) new IssueMoreInfoViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                ViewModelCImpl.issueMoreInfoAnalyticsOf(viewModelCImpl), ViewModelCImpl.issueListNavigatorOf(viewModelCImpl));
          case 12:
            return (T) new LibraryArticlesViewModel(ApplicationFactory.provideApplication(SingletonComponentImpl.applicationContextModuleOf(singletonCImpl)),
                (LibraryArticlesInteractor) SingletonComponentImpl.libraryArticlesInteractorProviderOf(singletonCImpl).get(),
                SingletonComponentImpl.libraryInteractorOf(singletonCImpl),
                (ConnectivityRepository) SingletonComponentImpl.connectivityRepositoryProviderOf(singletonCImpl).get(),
                ViewModelCImpl.homeNavigatorOf(viewModelCImpl),
                (CoroutineDispatchers) SingletonComponentImpl.coroutineDispatchersProviderOf(singletonCImpl).get());
          case 13:
            // Depends on case 14 through a provider, so adding or renumbering ids must keep the
            // LibraryItemsRepository id in step with the provider that
            // getLibraryItemsRepositoryProvider returns.
            return (T) new LibraryMagazinesViewModel(ApplicationFactory.provideApplication(SingletonComponentImpl.applicationContextModuleOf(singletonCImpl)),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                (SettingsRepository) SingletonComponentImpl.settingsRepositoryProviderOf(singletonCImpl).get(),
                ViewModelCImpl.libraryMagazinesAnalyticsOf(viewModelCImpl),
                (LibraryItemsRepository) ViewModelCImpl.getLibraryItemsRepositoryProvider(viewModelCImpl).get(),
                ViewModelCImpl.libraryIssuesInteractorOf(viewModelCImpl), SingletonComponentImpl.libraryInteractorOf(singletonCImpl),
                (ArchiveInteractor) SingletonComponentImpl.archiveInteractorProviderOf(singletonCImpl).get(),
                ViewModelCImpl.libraryBookmarksInteractorOf(viewModelCImpl),
                (LibrarySettingsRepository) SingletonComponentImpl.librarySettingsRepositoryProviderOf(singletonCImpl).get(),
                SingletonComponentImpl.libraryAnalyticsOf(singletonCImpl), ViewModelCImpl.homeNavigatorOf(viewModelCImpl),
                ViewModelCImpl.libraryMagazinesInteractorOf(viewModelCImpl), ViewModelCImpl.issueNavigatorOf(viewModelCImpl),
                (UserSession) SingletonComponentImpl.userManagerProviderOf(singletonCImpl).get(),
                (CoroutineDispatchers) SingletonComponentImpl.coroutineDispatchersProviderOf(singletonCImpl).get());
          case 14:
            // This is not a view model, even though the provider's comment says so.
            // LibraryMagazinesViewModel (case 13) obtains it through
            // getLibraryItemsRepositoryProvider(...).get(). It receives the same kinds of issues
            // and bookmarks interactors that case 13 also receives directly.
            return (T) new LibraryItemsRepository(ViewModelCImpl.libraryIssuesInteractorOf(viewModelCImpl),
                ViewModelCImpl.libraryBookmarksInteractorOf(viewModelCImpl),
                (CoroutineDispatchers) SingletonComponentImpl.coroutineDispatchersProviderOf(singletonCImpl).get());
          case 15:
            return (T) new LibraryPreferencesViewModel((AppConfig) SingletonComponentImpl.configurationRepositoryProviderOf(singletonCImpl).get(),
                (UserSession) SingletonComponentImpl.userManagerProviderOf(singletonCImpl).get(),
                (SettingsRepository) SingletonComponentImpl.settingsRepositoryProviderOf(singletonCImpl).get(),
                (DownloadStorage) SingletonComponentImpl.downloadStorageProviderOf(singletonCImpl).get(),
                ViewModelCImpl.preferencesAnalyticsOf(viewModelCImpl), ViewModelCImpl.profileNavigatorOf(viewModelCImpl));
          case 16:
            return (T) new LibraryRootViewModel(ApplicationFactory.provideApplication(SingletonComponentImpl.applicationContextModuleOf(singletonCImpl)),
                (UserSession) SingletonComponentImpl.userManagerProviderOf(singletonCImpl).get(),
                (SettingsRepository) SingletonComponentImpl.settingsRepositoryProviderOf(singletonCImpl).get(),
                SingletonComponentImpl.libraryAnalyticsOf(singletonCImpl));
          case 17:
            return (T) new NewsstandSelectorViewModel(ApplicationFactory.provideApplication(SingletonComponentImpl.applicationContextModuleOf(singletonCImpl)),
                ViewModelCImpl.newsstandInteractorOf(viewModelCImpl), ViewModelCImpl.newsstandNavigatorOf(viewModelCImpl),
                ViewModelCImpl.homeNavigatorOf(viewModelCImpl), ViewModelCImpl.newsstandAnalyticsOf(viewModelCImpl),
                (CoroutineDispatchers) SingletonComponentImpl.coroutineDispatchersProviderOf(singletonCImpl).get());
          case 18:
            // A new NotificationPreferencesMapper is created for each view model. No mapper
            // instance is shared between calls.
            return (T) new NotificationsPreferencesViewModel((AppConfig) SingletonComponentImpl.configurationRepositoryProviderOf(singletonCImpl).get(),
                ViewModelCImpl.notificationPreferencesInteractorOf(viewModelCImpl),
                new NotificationPreferencesMapper(),
                ViewModelCImpl.preferencesAnalyticsOf(viewModelCImpl));
          case 19:
            return (T) new OnboardingViewModel(ViewModelCImpl.onboardingInteractorOf(viewModelCImpl), ViewModelCImpl.homeNavigatorOf(viewModelCImpl),
                (CoroutineDispatchers) SingletonComponentImpl.coroutineDispatchersProviderOf(singletonCImpl).get());
          case 20:
            return (T) new PdfReaderViewModel(ApplicationFactory.provideApplication(SingletonComponentImpl.applicationContextModuleOf(singletonCImpl)),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl), ViewModelCImpl.readerNavigatorOf(viewModelCImpl),
                (UserRepository) SingletonComponentImpl.userRepositoryProviderOf(singletonCImpl).get(),
                (PdfPasswordRepository) SingletonComponentImpl.pdfPasswordRepositoryProviderOf(singletonCImpl).get(),
                SingletonComponentImpl.pdfReaderInteractorOf(singletonCImpl), SingletonComponentImpl.readerAnalyticsOf(singletonCImpl),
                (EventManager) SingletonComponentImpl.eventManagerProviderOf(singletonCImpl).get(),
                (CalnovoProPreferences) SingletonComponentImpl.calnovoProPreferencesProviderOf(singletonCImpl).get(),
                (CoroutineDispatchers) SingletonComponentImpl.coroutineDispatchersProviderOf(singletonCImpl).get());
          case 21:
            return (T) new PreferencesViewModel((UserSession) SingletonComponentImpl.userManagerProviderOf(singletonCImpl).get(),
                (SettingsRepository) SingletonComponentImpl.settingsRepositoryProviderOf(singletonCImpl).get(),
                ViewModelCImpl.preferencesAnalyticsOf(viewModelCImpl), ViewModelCImpl.profileNavigatorOf(viewModelCImpl));
          case 22:
            return (T) new ProfileViewModel((AppConfig) SingletonComponentImpl.configurationRepositoryProviderOf(singletonCImpl).get(),
                (SettingsRepository) SingletonComponentImpl.settingsRepositoryProviderOf(singletonCImpl).get(),
                (ProfileRepository) SingletonComponentImpl.profileRepositoryProviderOf(singletonCImpl).get(),
                (UserSession) SingletonComponentImpl.userManagerProviderOf(singletonCImpl).get(),
                ViewModelCImpl.profileInteractorOf(viewModelCImpl), ViewModelCImpl.profileNavigatorOf(viewModelCImpl),
                ViewModelCImpl.issueListNavigatorOf(viewModelCImpl), ViewModelCImpl.profileAnalyticsOf(viewModelCImpl),
                (UserPreferences) SingletonComponentImpl.userPreferencesProviderOf(singletonCImpl).get(),
                ViewModelCImpl.purchasesNavigatorOf(viewModelCImpl));
          case 23:
            return (T) new ReaderPreferencesViewModel((AppConfig) SingletonComponentImpl.configurationRepositoryProviderOf(singletonCImpl).get(),
                (UserSession) SingletonComponentImpl.userManagerProviderOf(singletonCImpl).get(),
                (DownloadSettings) SingletonComponentImpl.downloadSettingsProviderOf(singletonCImpl).get(),
                ViewModelCImpl.preferencesAnalyticsOf(viewModelCImpl));
          case 24:
            // A new SupportItemsMapper is built on every call, as with the notifications mapper.
            return (T) new SupportViewModel(ApplicationFactory.provideApplication(SingletonComponentImpl.applicationContextModuleOf(singletonCImpl)),
                (UserSession) SingletonComponentImpl.userManagerProviderOf(singletonCImpl).get(),
                (AppConfig) SingletonComponentImpl.configurationRepositoryProviderOf(singletonCImpl).get(),
                ViewModelCImpl.profileAnalyticsOf(viewModelCImpl), ViewModelCImpl.profileInteractorOf(viewModelCImpl),
                ViewModelCImpl.profileNavigatorOf(viewModelCImpl), ViewModelCImpl.webViewNavigatorOf(viewModelCImpl),
                ViewModelCImpl.supportNavigatorOf(viewModelCImpl), ViewModelCImpl.supportInteractorOf(viewModelCImpl),
                new SupportItemsMapper(),
                (CoroutineDispatchers) SingletonComponentImpl.coroutineDispatchersProviderOf(singletonCImpl).get());
          case 25:
            // Dispatchers are the seventh argument here, not the last. Keep this order matched to
            // the ThankYouViewModel constructor.
            return (T) new ThankYouViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                ApplicationFactory.provideApplication(SingletonComponentImpl.applicationContextModuleOf(singletonCImpl)),
                ViewModelCImpl.orderInteractorOf(viewModelCImpl), ViewModelCImpl.homeNavigatorOf(viewModelCImpl),
                SingletonComponentImpl.libraryInteractorOf(singletonCImpl), ViewModelCImpl.thankYouAnalyticsOf(viewModelCImpl),
                (CoroutineDispatchers) SingletonComponentImpl.coroutineDispatchersProviderOf(singletonCImpl).get(),
                ViewModelCImpl.thankYouInteractorOf(viewModelCImpl), ViewModelCImpl.issueNavigatorOf(viewModelCImpl));
          case 26:
            return (T) new UserIdViewModel(ViewModelCImpl.profileInteractorOf(viewModelCImpl),
                SingletonComponentImpl.userInteractorOf(singletonCImpl));
          case 27:
            return (T) new WelcomeAccountViewModel(ApplicationFactory.provideApplication(SingletonComponentImpl.applicationContextModuleOf(singletonCImpl)),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl), SingletonComponentImpl.userInteractorOf(singletonCImpl),
                (SettingsRepository) SingletonComponentImpl.settingsRepositoryProviderOf(singletonCImpl).get(),
                (AuthInteractor) SingletonComponentImpl.authInteractorProviderOf(singletonCImpl).get());
          default:
            // Reached only for an id outside 0 to 27, which means a provider was created with an
            // id that has no case. A new view model needs both a new case and a new id.
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity scope. It keeps providers for presenters, views and activity-specific values. The
   * bind* providers expose the concrete presenters and interactors under their contract
   * interfaces, so callers depend on the contract type only.
   */
  private static final class ActivityComponentImpl extends ActivityComponentBase {
    /**
     * These provider fields are not final because they are assigned in initialize(), not in the
     * constructor. They stay null until initialize() has run.
     */
    private Provider<AuthenticationPresenter> authenticationPresenterProvider;

    private Provider<HomePresenter> homePresenterProvider;

    private Provider<IssueListInteractor> issueListInteractorProvider;

    private Provider<MagazineProfilePresenter> magazineProfilePresenterProvider;

    private Provider<FreeTrialPresenter> freeTrialPresenterProvider;

    private Provider<TocListPresenter> tocListPresenterProvider;

    private Provider<SyncLibraryPresenter> syncLibraryPresenterProvider;

    private Provider<AddPaymentMethodPresenter> addPaymentMethodPresenterProvider;

    private Provider<RestorePurchasesPresenter> restorePurchasesPresenterProvider;

    private Provider<PaymentSummaryPresenter> paymentSummaryPresenterProvider;

    private Provider<SplashPresenterImpl> splashPresenterImplProvider;

    private Provider<ArticlePlayerPresenter> articlePlayerPresenterProvider;

    private Provider<PurchaseConfirmationPresenter> purchaseConfirmationPresenterProvider;

    private Provider<HtmlReaderPresenter> htmlReaderPresenterProvider;

    private Provider<ArticleReaderPresenter> articleReaderPresenterProvider;

    /**
     * Each bind* provider must hand out the same concrete presenter as its matching provider
     * above, otherwise a view and its contract would see different presenters.
     */
    private Provider<MagazineProfilePresenterContract> bindMagazineProfilePresenterProvider;

    /**
     * The unsuffixed name belongs to HomeActivityPresenter. The numeric suffixes on this and the
     * provideView names only keep the names distinct and do not follow declaration order; for
     * example, provideViewProvider6 is the PurchaseConfirmationView one and is declared after 12.
     */
    private Provider<HomeActivityPresenter> bindPresenterProvider;

    private Provider<FreeTrialPresenterContract> bindPresenterProvider2;

    private Provider<TocPresenterContract> bindPresenterProvider3;

    private Provider<AuthenticationPresenterContract> bindPresenterProvider4;

    private Provider<SyncLibraryPresenterContract> bindPresenterProvider5;

    private Provider<AddPaymentMethodPresenterContract> bindPresenterProvider6;

    private Provider<RestorePurchasesPresenterContract> bindPresenterProvider7;

    private Provider<PaymentSummaryPresenterApi> bindPresenterProvider8;

    private Provider<SplashPresenterContract> bindPresenterProvider9;

    private Provider<ArticleReaderContract.Presenter> bindPresenterProvider10;

    private Provider<HtmlReaderContract.Presenter> bindPresenterProvider11;

    private Provider<ArticlePlayerContract.ViewActions> bindPresenterProvider12;

    private Provider<BaseIssueListInteractor> bindBaseIssueListInteractorProvider;

    private Provider<AlertDialogHelper> provideDialogNavigatorProvider;

    private Provider<HomeActivityView> provideViewProvider;

    private Provider<IssueListView> provideIssueListContractProvider;

    private Provider<MagazineProfileHybridView> provideMagazineProfileHybridViewProvider;

    private Provider<FreeTrialView> provideViewProvider2;

    private Provider<IssueInformation> provideIssueInformationProvider;

    private Provider<TocListView> provideViewProvider3;

    private Provider<SyncLibraryView> provideViewProvider4;

    private Provider<AddPaymentMethodView> provideViewProvider5;

    private Provider<RestorePurchasesView> provideViewProvider7;

    private Provider<PaymentSummaryView> provideViewProvider8;

    private Provider<SplashView> provideViewProvider9;

    private Provider<ArticleReaderContract.View> provideViewProvider10;

    private Provider<HtmlReaderContract.View> provideViewProvider11;

    private Provider<ArticlePlayerContract.View> provideViewProvider12;

    private Provider<PurchaseConfirmationView> provideViewProvider6;

    private Provider<PurchaseConfirmationPresenterContract> providePresenterProvider;

    /**
     * Boxed values are provided through Provider<Boolean> and Provider<Integer>, so whoever
     * unboxes them depends on the provider never returning null.
     */
    private Provider<Boolean> provideHasThankYouPageProvider;

    private Provider<SharingRepository> provideSharingRepositoryProvider;

    private Provider<Integer> provideStoryIdProvider;

    private Provider<ArticlePlayerResourceManager> provideArticlePlayerResourceManagerProvider;

    private Provider<SplashRemoteIdHandler> provideRemoteIdInteractorProvider;

    /**
     * The Activity, ActivityModule and BaseReaderModule are kept so later provider methods can
     * build activity-bound views and module values on demand.
     */
    private final Activity activity;

    private final ActivityModule activityModule;

    private final BaseReaderModule baseReaderModule;

    /**
     * Self-reference passed to nested providers, matching the pattern in the view-model component.
     */
    private final ActivityComponentImpl activityCImpl = this;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityModule activityModuleParam,
        BaseReaderModule baseReaderModuleParam, Activity activityParam) {
      // The parent and module fields are assigned before initialize() runs, so anything
      // initialize() reads through these fields is already set. Moving initialize() earlier would
      // expose those fields as null.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityModule = activityModuleParam;
      this.activity = activityParam;
      this.baseReaderModule = baseReaderModuleParam;
      initialize(activityModuleParam, baseReaderModuleParam, activityParam);
    }

    /**
     * Builds a new AccessSubscriptionValidationInteractor on each call. Only the four repositories
     * it wraps come from singleton-scope providers; the interactor itself is not kept.
     */
    private AccessSubscriptionValidationInteractor accessSubscriptionValidationInteractor() {
      return new AccessSubscriptionValidationInteractor((SubscriptionRepository) SingletonComponentImpl.subscriptionRepositoryProviderOf(singletonCImpl).get(),
          (UserSubscriptionsRepository) SingletonComponentImpl.userSubscriptionsRepositoryProviderOf(singletonCImpl).get(),
          (SubscriptionPeriodRepository) SingletonComponentImpl.subscriptionPeriodRepositoryProviderOf(singletonCImpl).get(),
          (SettingsRepository) SingletonComponentImpl.settingsRepositoryProviderOf(singletonCImpl).get());
    }

    /**
     * Builds a new AddPaymentMethodInteractor on each call. It also calls
     * paymentProfileMatchCountryInteractor() and paymentMethodsInteractor() each time, so those
     * two helpers run again for every instance. The project id is read as an Integer from the
     * singleton scope.
     */
    private AddPaymentMethodInteractor addPaymentMethodInteractor() {
      return new AddPaymentMethodInteractor((PaymentProfileRepository) SingletonComponentImpl.paymentProfileRepositoryProviderOf(singletonCImpl).get(),
          (UserAccountRepository) SingletonComponentImpl.userAccountRepositoryProviderOf(singletonCImpl).get(),
          (PaymentAnalyticsTracker) SingletonComponentImpl.paymentAnalyticsTrackerProviderOf(singletonCImpl).get(),
          paymentProfileMatchCountryInteractor(), paymentMethodsInteractor(),
          (UserSession) SingletonComponentImpl.userManagerProviderOf(singletonCImpl).get(),
          (UserPreferences) SingletonComponentImpl.userPreferencesProviderOf(singletonCImpl).get(),
          (Integer) SingletonComponentImpl.projectIdProviderOf(singletonCImpl).get());
    }
  }
}
