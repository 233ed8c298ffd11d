package com.calnovo.app;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.calnovo.app.article.domain.ArticlesInteractor;
import com.calnovo.app.article.domain.ArticlesSwipeLoadMoreManager;
import com.calnovo.app.article.domain.SavedArticlesInteractor;
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager;
import com.calnovo.app.initialization.domain.interactor.CalnovoApplicationInteractor;
import com.calnovo.app.issue.entitlements.mapper.IssueMapperImpl;
import com.calnovo.app.library.data.LibrarySavedArticlesInitializer;
import com.calnovo.app.library.domain.ArchiveInteractor;
import com.calnovo.app.profile.account.base.data.TokenCallbackImpl;
import com.calnovo.app.profile.account.devices.data.DeviceLimitRepositoryImpl;
import com.calnovo.app.profile.account.main.domain.AccountInteractor;
import com.calnovo.app.reader.data.CalnovoReaderInitializationRepositoryImpl;
import com.calnovo.app.search.main.domain.SearchResultsInteractor;
import com.calnovo.auth.fh.presentation.FhWelcomeRenderer;
import com.calnovo.data.db.AppDatabase;
import com.calnovo.data.db.legacy.LegacyMigrations;
import com.calnovo.data.repository.CategoryRepositoryImpl;
import com.calnovo.data.repository.LanguageRepositoryImpl;
import com.calnovo.data.repository.LibraryIssueRepositoryImpl;
import com.calnovo.data.repository.NewsstandsRepositoryImpl;
import com.calnovo.data.repository.SavedArticlesRepositoryImpl;
import com.calnovo.data.repository.UserRepositoryImpl;
import com.calnovo.payments.domain.GiapManager;
import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor;
import com.calnovo.payments.repository.GiapPaymentsRepository;
import com.calnovo.recommendations_yusp.data.YuspRepositoryImpl;
import com.calnovo.sdk.CalnovoProAuth;
import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.CalnovoProReader;
import com.calnovo.sdk.article.domain.ArticleInteractor;
import com.calnovo.sdk.article.domain.ArticleReaderInteractor;
import com.calnovo.sdk.article.domain.ArticleService;
import com.calnovo.sdk.article.navigator.ArticleNavigator;
import com.calnovo.sdk.base.data.api.NetworkCache;
import com.calnovo.sdk.base.data.api.RetrofitAdapter;
import com.calnovo.sdk.base.data.db.DatabaseHelper;
import com.calnovo.sdk.base.data.db.DatabaseRepository;
import com.calnovo.sdk.base.data.db.DatabaseRepositoryImpl;
import com.calnovo.sdk.base.di.ReaderModule;
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository;
import com.calnovo.sdk.base.presentation.events.EventManager;
import com.calnovo.sdk.base.presentation.utils.LanguageIdentifierManager;
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor;
import com.calnovo.sdk.bookmarks.domain.BookmarkService;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.downloader.DownloadServiceInteractor;
import com.calnovo.sdk.downloader.DownloaderEngine;
import com.calnovo.sdk.downloader.domain.DownloadIssueRequestFactory;
import com.calnovo.sdk.downloader.domain.DownloaderInteractor;
import com.calnovo.sdk.downloader.domain.DownloaderListenerInteractor;
import com.calnovo.sdk.downloader.domain.IssueDownloaderInteractor;
import com.calnovo.sdk.downloader.domain.IssueService;
import com.calnovo.sdk.downloader.presentation.DownloaderLauncher;
import com.calnovo.sdk.filesystem.FileSystemRepository;
import com.calnovo.sdk.notification.NotificationRepository;
import com.calnovo.sdk.pdfpassword.domain.EncryptedPreferences;
import com.calnovo.sdk.pdfpassword.domain.PdfPasswordRepository;
import com.calnovo.sdk.reader.domain.ContentOwnerMigrationRepository;
import com.calnovo.sdk.reader.domain.HtmlCleanerInteractor;
import com.calnovo.sdk.reader.domain.HtmlRepository;
import com.calnovo.sdk.reader.domain.ReaderConfigurationRepository;
import com.calnovo.sdk.reader.domain.ReaderSearchRepository;
import com.calnovo.sdk.reader.domain.SdkContentProvider;
import com.calnovo.services.devicelimit.service.DeviceLimitService;
import com.calnovo.services.service.AuthenticationServiceImpl;
import com.calnovo.services.service.CommerceServiceImpl;
import com.calnovo.services.service.EntitlementServiceImpl;
import com.calnovo.services.service.FeaturedArticlesServiceImpl;
import com.calnovo.services.service.FulfillmentServiceImpl;
import com.calnovo.services.service.LatestNewsServiceImpl;
import com.calnovo.services.service.NewsstandsServiceImpl;
import com.calnovo.services.version.VersionApi;
import com.calnovo.services.version.VersionServiceImpl;
import com.calnovo.token.data.TokenRepositoryImpl;
import com.calnovo.token.data.remote.AuthRetrofit;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Entry point for the app's object graph. Instances are never created directly; construction goes
 * through builder().
 */
public final class DaggerAppComponent {
  /**
   * Private so the class itself cannot be instantiated. Only the nested builder and component
   * types are used.
   */
  private DaggerAppComponent() {
  }

  /**
   * Returns a fresh builder on every call, so no builder state is shared between callers.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Holds every provider of the singleton graph plus the modules it was built from. The provider
   * fields are not final and start as null. They are only usable after the constructor has run
   * both initialize steps.
   */
  private static final class SingletonComponentImpl extends SingletonComponentBase {
    private Provider<AnalyticsTrackerManager> analyticsTrackerManagerProvider;

    private Provider<ArchiveInteractor> archiveInteractorProvider;

    private Provider<ArticleService> articleRepositoryProvider;

    private Provider<ArticlesInteractor> articlesInteractorProvider;

    private Provider<ArticlesSwipeLoadMoreManager> articlesSwipeLoadMoreManagerProvider;

    private Provider<identity.Auth0RemoteIdFormatter> auth0RemoteIdFormatterProvider;

    private Provider<com.calnovo.token.data.remote.AuthInterceptors> authInterceptorsProvider;

    private Provider<com.calnovo.auth.domain.AuthManager> authManagerProvider;

    private Provider<AuthRetrofit> authRetrofitProvider;

    private Provider<AuthenticationServiceImpl> authenticationServiceImplProvider;

    private Provider<network.AuthenticationRepository> bindAuthenticationRepositoryProvider;

    private Provider<network.CommerceRepository> bindCommerceRepositoryProvider;

    private Provider<configuration.CountriesRepository> bindCountriesRepositoryProvider;

    private Provider<DatabaseRepository> bindDatabaseRepositoryProvider;

    private Provider<app.network.EntitlementRepository> bindEntitlementRepositoryProvider;

    private Provider<network.FeaturedArticlesRepository> bindFeaturedArticlesRepositoryProvider;

    private Provider<network.FulfillmentRepository> bindFulfillmentRepositoryProvider;

    private Provider<iap.GoogleIapRepository> bindGoogleIapRepositoryProvider;

    private Provider<network.LatestNewsRepository> bindLatestNewsRepositoryProvider;

    private Provider<network.NewsstandsRepository> bindNewsstandsRepositoryProvider;

    private Provider<com.calnovo.app.purchases.addpaymentmethod.domain.TimesRepository> bindTimesRepositoryProvider;

    private Provider<com.calnovo.token.domain.TokenRepository> bindTokenRepository$token_releaseProvider;

    private Provider<network.VersionService> bindVersionServiceProvider;

    private Provider<recommendations.YuspRepository> bindYuspRepositoryProvider;

    private Provider<analytics.CalnovoAnalyticsRepository> bindCalnovoAnalyticsRepositoryProvider;

    private Provider<readersetup.ReaderInitializationRepository> bindCalnovoReaderInitializationRepositoryProvider;

    private Provider<BookmarkService> bookmarkRepositoryProvider;

    private Provider<CategoryRepositoryImpl> categoryRepositoryImplProvider;

    private Provider<CommerceServiceImpl> commerceServiceImplProvider;

    private Provider<connectivity.ConnectivityServiceConnection> connectivityServiceConnectionProvider;

    private Provider<DatabaseRepositoryImpl> databaseRepositoryImplProvider;

    private Provider<DeviceLimitRepositoryImpl> deviceLimitRepositoryImplProvider;

    private Provider<DeviceLimitService> deviceLimitServiceProvider;

    private Provider<device.DeviceRepository> deviceRepositoryProvider;

    private Provider<EntitlementServiceImpl> entitlementServiceImplProvider;

    private Provider<EventManager> eventManagerProvider;

    private Provider<FeaturedArticlesServiceImpl> featuredArticlesServiceImplProvider;

    private Provider<identity.FhRemoteIdFormatter> fhRemoteIdFormatterProvider;

    private Provider<fh.FhRepository> fhRepositoryProvider;

    private Provider<FhWelcomeRenderer> fhWelcomeRendererProvider;

    private Provider<FulfillmentServiceImpl> fulfillmentServiceImplProvider;

    private Provider<DatabaseHelper> getDatabaseHelperProvider;

    private Provider<SdkContentProvider> getSdkContentProvider;

    private Provider<GiapPaymentsRepository> giapPaymentsRepositoryProvider;

    private Provider<identity.GigyaRemoteIdFormatter> gigyaRemoteIdFormatterProvider;

    private Provider<IssueMapperImpl> issueMapperImplProvider;

    private Provider<IssueService> issueRepositoryProvider;

    private Provider<LanguageRepositoryImpl> languageRepositoryImplProvider;

    private Provider<LatestNewsServiceImpl> latestNewsServiceImplProvider;

    private Provider<com.calnovo.data.db.legacy.LegacyDatabaseHelper> legacyDatabaseHelperProvider;

    private Provider<LegacyMigrations> legacyMigrationsProvider;

    private Provider<LibraryIssueRepositoryImpl> libraryIssueRepositoryImplProvider;

    private Provider<LibrarySavedArticlesInitializer> librarySavedArticlesInitializerProvider;

    private Provider<com.calnovo.app.library.domain.LibrarySavedArticlesInteractor> librarySavedArticlesInteractorProvider;

    private Provider<NetworkCache> networkCacheProvider;

    private Provider<com.calnovo.app.base.presentation.mapper.NewsstandsConverter> newsstandsConverterProvider;

    private Provider<NewsstandsRepositoryImpl> newsstandsRepositoryImplProvider;

    private Provider<NewsstandsServiceImpl> newsstandsServiceImplProvider;

    private Provider<app.device.AppInformationRepository> provideAppInformationRepositoryProvider;

    /**
     * One of three Provider<Integer> fields, with directory id at 236 and project id at 288. The
     * type cannot tell them apart, so passing one where another is expected still compiles. Match
     * them by field name.
     */
    private Provider<Integer> provideApplicationId$app_releaseProvider;

    private Provider<app.network.ArchiveNetworkRepository> provideArchiveNetworkRepository$app_releaseProvider;

    private Provider<ArticleInteractor> provideArticleInteractorProvider;

    private Provider<BookmarkInteractor> provideBookmarkInteractorProvider;

    private Provider<config.AppConfig> provideConfigurationRepository$impl_releaseProvider;

    private Provider<ConnectivityRepository> provideConnectivityRepositoryProvider;

    private Provider<com.calnovo.core.presentation.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider;

    private Provider<AppDatabase> provideDatabaseProvider;

    private Provider<OkHttpClient> provideDefaultHttpClient$readersdk_releaseProvider;

    private Provider<Integer> provideDirectoryId$app_releaseProvider;

    private Provider<DownloadIssueRequestFactory> provideDownloadIssueRequestFactoryProvider;

    private Provider<DownloadServiceInteractor> provideDownloadServiceInteractorProvider;

    private Provider<DownloaderEngine> provideDownloaderEngineProvider;

    private Provider<DownloaderInteractor> provideDownloaderInteractorProvider;

    private Provider<DownloaderLauncher> provideDownloaderLauncherProvider;

    private Provider<DownloaderListenerInteractor> provideDownloaderListenerInteractorProvider;

    private Provider<EncryptedPreferences> provideEncryptedPreferences$readersdk_releaseProvider;

    private Provider<environment.EnvironmentRepository> provideEnvironmentRepository$app_releaseProvider;

    private Provider<ArticleReaderInteractor> provideFeaturedArticleInteractorProvider;

    private Provider<FileSystemRepository> provideFileSystemRepositoryProvider;

    private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfig$app_releaseProvider;

    private Provider<GiapManager> provideGiapManagerProvider;

    private Provider<HtmlCleanerInteractor> provideHtmlCleanerInteractorProvider;

    private Provider<HtmlRepository> provideHtmlRepositoryProvider;

    private Provider<app.startup.AppInitializer> provideInitializerProvider;

    private Provider<com.calnovo.app.issue.entitlements.mapper.IssueMapper> provideIssueMapperProvider;

    private Provider<IssueDownloaderInteractor> provideIssueReaderInteractorProvider;

    private Provider<LanguageIdentifierManager> provideLanguageIdentifierManagerProvider;

    private Provider<launcher.LauncherShortcutsRepository> provideLauncherShortcutsRepositoryProvider;

    private Provider<com.calnovo.app.library.domain.LibraryConfigurationRepository> provideLibraryConfigurationRepository$app_releaseProvider;

    private Provider<NotificationManagerCompat> provideNotificationManagerCompat$app_releaseProvider;

    private Provider<NotificationRepository> provideNotificationRepositoryProvider;

    private Provider<payments.PaymentsManager> providePaymentsManagerProvider;

    private Provider<PdfPasswordRepository> providePdfPasswordRepositoryProvider;

    /**
     * Two separate SharedPreferences providers exist, this one and provideUserPreferencesProvider
     * at 312. They are not interchangeable just because the type matches.
     */
    private Provider<SharedPreferences> providePreferencesProvider;

    private Provider<Integer> provideProjectId$app_releaseProvider;

    private Provider<push.PushNotificationManager> providePushNotificationManager$app_releaseProvider;

    private Provider<readersetup.ReaderSettingsRepository> provideReaderConfigurationRepository$app_releaseProvider;

    private Provider<com.calnovo.app.search.main.domain.RecentSearchRepository> provideRecentSearchRepositoryProvider;

    private Provider<Resources> provideResourcesProvider;

    private Provider<resources.ResourcesRepository> provideResourcesRepository$impl_releaseProvider;

    private Provider<api.AppRetrofitAdapter> provideRetrofitAdapter$app_releaseProvider;

    private Provider<RetrofitAdapter> provideRetrofitAdapterProvider;

    private Provider<ReaderSearchRepository> provideSearchRepositoryProvider;

    private Provider<com.calnovo.payments.domain.mapper.SubscriptionMapper> provideSubscriptionMapperProvider;

    private Provider<sync.SyncLibraryServiceRepository> provideSyncLibraryServiceRepository$app_releaseProvider;

    private Provider<user.session.UserSession> provideUserManager$impl_releaseProvider;

    private Provider<SharedPreferences> provideUserPreferencesProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<VersionApi> provideVersionAPIProvider;

    private Provider<CalnovoProAuth> provideCalnovoAuthProvider;

    private Provider<CalnovoProContent> provideCalnovoContentProvider;

    private Provider<CalnovoProEngine> provideCalnovoEngineProvider;

    private Provider<logging.CalnovoLogger> provideCalnovoLoggerProvider;

    private Provider<CalnovoProPreferences> provideCalnovoPreferencesProvider;

    private Provider<CalnovoProReader> provideCalnovoReader$readersdk_releaseProvider;

    private Provider<readersetup.CalnovoSdkRepository> provideCalnovoSdkRepository$app_releaseProvider;

    private Provider<ReaderConfigurationRepository> providerConfigurationRepositoryProvider;

    private Provider<ContentOwnerMigrationRepository> providesOwnerMigrationRepository$app_releaseProvider;

    private Provider<com.calnovo.payments.domain.mapper.PriceMapper> providesPriceMapperProvider;

    private Provider<reflection.ReflectionManager> providesReflectionManager$app_releaseProvider;

    private Provider<regions.RegionsRepositoryImpl> regionsRepositoryImplProvider;

    private Provider<SavedArticlesInteractor> savedArticlesInteractorProvider;

    private Provider<SavedArticlesRepositoryImpl> savedArticlesRepositoryImplProvider;

    private Provider<SearchResultsInteractor> searchResultsInteractorProvider;

    private Provider<time.TimeRepositoryImpl> timeRepositoryImplProvider;

    private Provider<TokenCallbackImpl> tokenCallbackImplProvider;

    private Provider<TokenRepositoryImpl> tokenRepositoryImplProvider;

    private Provider<identity.UnknownRemoteIdFormatter> unknownRemoteIdFormatterProvider;

    private Provider<UserRepositoryImpl> userRepositoryImplProvider;

    private Provider<VersionServiceImpl> versionServiceImplProvider;

    private Provider<YuspRepositoryImpl> yuspRepositoryImplProvider;

    private Provider<tracking.CalnovoAnalyticsRepositoryImpl> calnovoAnalyticsRepositoryImplProvider;

    private Provider<CalnovoApplicationInteractor> calnovoApplicationInteractorProvider;

    private Provider<CalnovoReaderInitializationRepositoryImpl> calnovoReaderInitializationRepositoryImplProvider;

    /**
     * Instance field initializers run before the constructor body, so this self-reference is
     * already set when initialize and initialize2 are called.
     */
    private final SingletonComponentImpl singletonCImpl = this;

    private final app.di.providers.ConfigurationModule configurationModule;

    private final app.di.providers.AndroidResourcesModule androidResourcesModule;

    private final appcontext.AppContextModule applicationContextModule;

    private final application.ApplicationModule applicationModule;

    private final ReaderModule readerModule;

    private final migration.GuestUserMigrationModule guestUserMigrationModule;

    private final versionapi.VersionAPIModule versionAPIModule;

    /**
     * The parameters are positional and mostly of distinct module types. Keep this order identical
     * in the initialize calls below, because they take the same seven modules in the same
     * sequence.
     */
    private SingletonComponentImpl(
        app.di.providers.AndroidResourcesModule androidResourcesModuleParam,
        appcontext.AppContextModule applicationContextModuleParam,
        application.ApplicationModule applicationModuleParam,
        app.di.providers.ConfigurationModule configurationModuleParam,
        migration.GuestUserMigrationModule guestUserMigrationModuleParam,
        ReaderModule readerModuleParam,
        versionapi.VersionAPIModule versionAPIModuleParam) {
      // Keep the module assignments before the initialize calls. A helper method that reads one of
      // these fields during initialization would otherwise see null.
      this.configurationModule = configurationModuleParam;
      this.androidResourcesModule = androidResourcesModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.applicationModule = applicationModuleParam;
      this.readerModule = readerModuleParam;
      this.guestUserMigrationModule = guestUserMigrationModuleParam;
      this.versionAPIModule = versionAPIModuleParam;
      // Must run before initialize2. Any provider that initialize2 wires from a field assigned
      // here is only non-null after this call returns.
      initialize(androidResourcesModuleParam, applicationContextModuleParam, applicationModuleParam, configurationModuleParam, guestUserMigrationModuleParam, readerModuleParam, versionAPIModuleParam);
      initialize2(androidResourcesModuleParam, applicationContextModuleParam, applicationModuleParam, configurationModuleParam, guestUserMigrationModuleParam, readerModuleParam, versionAPIModuleParam);
    }

    /**
     * Builds a new interactor on every call rather than caching one. Whether its user manager and
     * configuration repository are shared instances depends on how those providers were wired in
     * initialize.
     */
    private display.DisplayThemeController displayPreferencesInteractor() {
      return new display.DisplayThemeController(provideUserManager$impl_releaseProvider.get(), provideConfigurationRepository$impl_releaseProvider.get());
    }

    /**
     * Seventeen positional constructor arguments. Reordering them must follow the
     * AccountInteractor constructor exactly; arguments of different types fail to compile if
     * swapped, but adjacent ones of the same type would not. deviceLimitInteractor() and
     * authAnalytics() are local factory calls, so each AccountInteractor gets its own instances of
     * those two. The remaining values come from providers or other factory methods.
     */
    private AccountInteractor accountInteractor() {
      return new AccountInteractor(userRepositoryImplProvider.get(), provideUserManager$impl_releaseProvider.get(), bindCalnovoAnalyticsRepositoryProvider.get(), analyticsTrackerManagerProvider.get(), provideRecentSearchRepositoryProvider.get(), provideConfigurationRepository$impl_releaseProvider.get(), calnovoSdkInteractor(), libraryIssueRepositoryImplProvider.get(), launcherShortcutsInteractor(), provideLibraryConfigurationRepository$app_releaseProvider.get(), provideReaderConfigurationRepository$app_releaseProvider.get(), tokenInteractor(), deviceLimitInteractor(), librarySavedArticlesInteractorProvider.get(), authAnalytics(), authManagerProvider.get(), provideSyncLibraryServiceRepository$app_releaseProvider.get());
    }

    /**
     * Returns a new DeviceLimitInteractor each time. Only the repository behind it comes from a
     * provider.
     */
    private devicelimit.DeviceLimitInteractor deviceLimitInteractor() {
      return new devicelimit.DeviceLimitInteractor(deviceLimitRepositoryImplProvider.get());
    }

    /**
     * Returns a new AuthAnalytics each time, wrapping the analytics repository from
     * bindCalnovoAnalyticsRepositoryProvider.
     */
    private com.calnovo.auth.domain.AuthAnalytics authAnalytics() {
      return new com.calnovo.auth.domain.AuthAnalytics(bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * Returns a new CountryCurrencyInteractor per call. The newsstands repository and user manager
     * are taken from their providers at call time, not at construction.
     */
    private CountryCurrencyInteractor countryCurrencyInteractor() {
      return new CountryCurrencyInteractor(newsstandsRepositoryImplProvider.get(), provideUserManager$impl_releaseProvider.get());
    }

    /**
     * The context is read from applicationContextModule on each call, not through a Provider
     * field. Each navigator therefore gets whatever that module hands out at the moment of the
     * call.
     */
    private ArticleNavigator articleNavigator() {
      return new ArticleNavigator(appcontext.ContextFactory.provideContext(applicationContextModule));
    }
  }
}
