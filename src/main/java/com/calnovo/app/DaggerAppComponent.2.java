package com.calnovo.app;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.calnovo.app.article.domain.ArticlesInteractor;
import com.calnovo.app.article.domain.ArticlesSwipeLoadMoreManager;
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager;
import com.calnovo.app.library.data.LibrarySavedArticlesInitializer;
import com.calnovo.app.library.domain.ArchiveInteractor;
import com.calnovo.app.library.domain.LibrarySavedArticlesInteractor;
import com.calnovo.app.profile.account.devices.data.DeviceLimitRepositoryImpl;
import com.calnovo.auth.domain.AuthRepositories;
import com.calnovo.auth.fh.presentation.FhWelcomeRenderer;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.data.db.AppDatabase;
import com.calnovo.data.db.legacy.LegacyDatabaseHelper;
import com.calnovo.data.db.legacy.LegacyDatabaseInitializer;
import com.calnovo.data.db.legacy.LegacyMigrations;
import com.calnovo.data.repository.LibraryIssueRepositoryImpl;
import com.calnovo.data.repository.NewsstandsRepositoryImpl;
import com.calnovo.payments.domain.GiapManager;
import com.calnovo.payments.repository.GiapPaymentsRepository;
import com.calnovo.sdk.base.data.api.NetworkCache;
import com.calnovo.sdk.base.data.db.DatabaseHelper;
import com.calnovo.sdk.base.data.db.DatabaseRepository;
import com.calnovo.sdk.base.data.db.DatabaseRepositoryImpl;
import com.calnovo.sdk.base.di.ReaderModule;
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository;
import com.calnovo.sdk.base.presentation.events.EventManager;
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor;
import com.calnovo.sdk.bookmarks.domain.BookmarkService;
import com.calnovo.sdk.downloader.DownloadServiceInteractor;
import com.calnovo.sdk.downloader.domain.DownloadIssueRequestFactory;
import com.calnovo.sdk.downloader.domain.IssueService;
import com.calnovo.sdk.downloader.presentation.DownloaderLauncher;
import com.calnovo.sdk.filesystem.FileSystemRepository;
import com.calnovo.sdk.pdfpassword.domain.EncryptedPreferences;
import com.calnovo.sdk.reader.domain.HtmlCleanerInteractor;
import com.calnovo.sdk.reader.domain.SdkContentProvider;
import com.calnovo.services.devicelimit.service.DeviceLimitService;
import com.calnovo.services.service.EntitlementServiceImpl;
import com.calnovo.services.service.FeaturedArticlesServiceImpl;
import com.calnovo.services.service.FulfillmentServiceImpl;
import com.calnovo.services.service.LatestNewsServiceImpl;
import com.calnovo.services.service.NewsstandsServiceImpl;
import com.calnovo.token.data.remote.AuthInterceptors;
import com.calnovo.token.data.remote.AuthRetrofit;
import com.calnovo.token.domain.TokenRepository;

import analytics.CalnovoAnalyticsRepository;
import app.AppModule;
import appcontext.AppContextModule;
import billing.GoogleIapRepository;
import config.AppConfig;
import connectivity.ConnectivityServiceConnection;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import device.DeviceRepository;
import fh.FhRepository;
import guestmigration.GuestUserMigrationModule;
import libraryanalytics.LibraryAnalytics;
import app.di.providers.AndroidResourcesModule;
import app.di.providers.ConfigurationModule;
import readerinit.CalnovoReaderInitializationRepository;
import app.network.ArchiveNetworkRepository;
import app.network.EntitlementRepository;
import repository.FeaturedArticlesRepository;
import repository.FulfillmentRepository;
import repository.LatestNewsRepository;
import repository.NewsstandsRepository;
import shortcuts.LauncherShortcutsInteractor;
import versionapi.VersionApiModule;
import yusp.YuspRepository;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent {

  /**
   * Holds one provider field per binding. Fields wrapped with DoubleCheck give one instance per
   * SingletonComponentImpl; the others build a new object on each get(). Fields stay null until
   * assigned in initialize or initialize2.
   */
  private static final class SingletonComponentImpl extends SingletonComponentBase {

    private Provider<AnalyticsTrackerManager> analyticsTrackerManagerProvider;

    private Provider<ArchiveInteractor> archiveInteractorProvider;

    private Provider<ArticlesInteractor> articlesInteractorProvider;

    private Provider<ArticlesSwipeLoadMoreManager> articlesSwipeLoadMoreManagerProvider;

    private Provider<AuthInterceptors> authInterceptorsProvider;

    private Provider<AuthRepositories> authManagerProvider;

    private Provider<AuthRetrofit> authRetrofitProvider;

    private Provider<DatabaseRepository> bindDatabaseRepositoryProvider;

    private Provider<EntitlementRepository> bindEntitlementRepositoryProvider;

    private Provider<FeaturedArticlesRepository> bindFeaturedArticlesRepositoryProvider;

    private Provider<FulfillmentRepository> bindFulfillmentRepositoryProvider;

    private Provider<GoogleIapRepository> bindGoogleIapRepositoryProvider;

    private Provider<LatestNewsRepository> bindLatestNewsRepositoryProvider;

    private Provider<NewsstandsRepository> bindNewsstandsRepositoryProvider;

    private Provider<TokenRepository> bindTokenRepository$token_releaseProvider;

    private Provider<YuspRepository> bindYuspRepositoryProvider;

    private Provider<CalnovoAnalyticsRepository> bindCalnovoAnalyticsRepositoryProvider;

    private Provider<CalnovoReaderInitializationRepository> bindCalnovoReaderInitializationRepositoryProvider;

    private Provider<BookmarkService> bookmarkRepositoryProvider;

    private Provider<ConnectivityServiceConnection> connectivityServiceConnectionProvider;

    private Provider<DatabaseRepositoryImpl> databaseRepositoryImplProvider;

    private Provider<DeviceLimitRepositoryImpl> deviceLimitRepositoryImplProvider;

    private Provider<DeviceLimitService> deviceLimitServiceProvider;

    private Provider<DeviceRepository> deviceRepositoryProvider;

    private Provider<EntitlementServiceImpl> entitlementServiceImplProvider;

    private Provider<EventManager> eventManagerProvider;

    private Provider<FeaturedArticlesServiceImpl> featuredArticlesServiceImplProvider;

    private Provider<FhRepository> fhRepositoryProvider;

    private Provider<FhWelcomeRenderer> fhWelcomeRendererProvider;

    private Provider<FulfillmentServiceImpl> fulfillmentServiceImplProvider;

    private Provider<DatabaseHelper> getDatabaseHelperProvider;

    private Provider<SdkContentProvider> getSdkContentProvider;

    private Provider<GiapPaymentsRepository> giapPaymentsRepositoryProvider;

    private Provider<IssueService> issueRepositoryProvider;

    private Provider<LatestNewsServiceImpl> latestNewsServiceImplProvider;

    private Provider<LegacyDatabaseHelper> legacyDatabaseHelperProvider;

    private Provider<LegacyMigrations> legacyMigrationsProvider;

    private Provider<LibraryIssueRepositoryImpl> libraryIssueRepositoryImplProvider;

    private Provider<LibrarySavedArticlesInitializer> librarySavedArticlesInitializerProvider;

    private Provider<LibrarySavedArticlesInteractor> librarySavedArticlesInteractorProvider;

    private Provider<NetworkCache> networkCacheProvider;

    private Provider<NewsstandsRepositoryImpl> newsstandsRepositoryImplProvider;

    private Provider<NewsstandsServiceImpl> newsstandsServiceImplProvider;

    private Provider<Integer> provideApplicationId$app_releaseProvider;

    private Provider<ArchiveNetworkRepository> provideArchiveNetworkRepository$app_releaseProvider;

    private Provider<BookmarkInteractor> provideBookmarkInteractorProvider;

    private Provider<AppConfig> provideConfigurationRepository$impl_releaseProvider;

    private Provider<ConnectivityRepository> provideConnectivityRepositoryProvider;

    private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

    private Provider<AppDatabase> provideDatabaseProvider;

    private Provider<OkHttpClient> provideDefaultHttpClient$readersdk_releaseProvider;

    private Provider<Integer> provideDirectoryId$app_releaseProvider;

    private Provider<DownloadIssueRequestFactory> provideDownloadIssueRequestFactoryProvider;

    private Provider<DownloadServiceInteractor> provideDownloadServiceInteractorProvider;

    private Provider<DownloaderLauncher> provideDownloaderLauncherProvider;

    private Provider<EncryptedPreferences> provideEncryptedPreferences$readersdk_releaseProvider;

    private Provider<FileSystemRepository> provideFileSystemRepositoryProvider;

    private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfig$app_releaseProvider;

    private Provider<GiapManager> provideGiapManagerProvider;

    private Provider<HtmlCleanerInteractor> provideHtmlCleanerInteractorProvider;

    /**
     * "unchecked" covers the raw SwitchingProvider and its cast, used when the payments repository
     * is wired at the end of this method.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AndroidResourcesModule androidResourcesModuleParam,
        final AppContextModule appContextModuleParam, final AppModule appModuleParam,
        final ConfigurationModule configurationModuleParam,
        final GuestUserMigrationModule guestUserMigrationModuleParam, final ReaderModule readerModuleParam,
        final VersionApiModule versionApiModuleParam) {
      // Each DoubleCheck-wrapped provider builds its object on the first get() and returns that
      // same object afterwards. Assigning these fields builds nothing; objects exist only once
      // something calls get(). The number given to a SwitchingProvider identifies the binding it
      // makes, not its position in this list. Key 0 is assigned after keys 1 and 2.
      this.provideResourcesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
      this.provideFirebaseRemoteConfig$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
      this.provideConfigurationRepository$impl_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
      this.legacyMigrationsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
      this.legacyDatabaseHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 3));
      this.provideUserPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
      this.provideCalnovoLoggerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
      this.provideDefaultHttpClient$readersdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
      this.authRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
      this.providePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 17));
      this.deviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 16));
      // One SwitchingProvider feeds two fields here. tokenRepositoryImplProvider keeps it
      // uncached, and bindTokenRepository$token_releaseProvider wraps it in DoubleCheck. Only
      // get() through the TokenRepository field returns the shared instance; get() on the
      // implementation field builds another one. Every bind field set from an inline assignment
      // follows the same split.
      this.bindTokenRepository$token_releaseProvider = DoubleCheck.provider(this.tokenRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 13));
      this.authInterceptorsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
      this.provideRetrofitAdapter$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
      this.provideProjectId$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 18));
      this.savedArticlesRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
      this.userRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 20));
      this.provideUserManager$impl_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
      // Not wrapped in DoubleCheck, so every get() builds a new LibrarySavedArticlesInteractor.
      // searchResultsInteractorProvider, articlesInteractorProvider,
      // savedArticlesInteractorProvider and archiveInteractorProvider follow the same rule.
      // Wrapping one of them would turn it into a single instance shared across the whole
      // component.
      this.librarySavedArticlesInteractorProvider = new SwitchingProvider<>(singletonCImpl, 8);
      // Same split as the token repository: provideInitializerProvider returns one cached
      // initializer, while librarySavedArticlesInitializerProvider builds a new one per get().
      this.provideInitializerProvider = DoubleCheck.provider(this.librarySavedArticlesInitializerProvider = new SwitchingProvider<>(singletonCImpl, 7));
      this.provideCalnovoSdkRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 24));
      this.provideReaderConfigurationRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 23));
      this.provideResourcesRepository$impl_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
      this.providesReflectionManager$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 26));
      this.bindCalnovoAnalyticsRepositoryProvider = DoubleCheck.provider(this.calnovoAnalyticsRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 27));
      this.provideApplicationId$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 31));
      this.provideDirectoryId$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 32));
      // The NewsstandsRepository binding is backed by NewsstandsServiceImpl under key 30.
      // newsstandsRepositoryImplProvider on the next line is a separate cached binding of another
      // class, so the two never share an instance.
      this.bindNewsstandsRepositoryProvider = DoubleCheck.provider(this.newsstandsServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 30));
      this.newsstandsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 33));
      this.searchResultsInteractorProvider = new SwitchingProvider<>(singletonCImpl, 29);
      this.bindFeaturedArticlesRepositoryProvider = DoubleCheck.provider(this.featuredArticlesServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 35));
      this.bindLatestNewsRepositoryProvider = DoubleCheck.provider(this.latestNewsServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 36));
      this.articlesInteractorProvider = new SwitchingProvider<>(singletonCImpl, 34);
      // Cached, although the articles interactor under key 34 is not. Any interactor this manager
      // holds is the one it received when first built.
      this.articlesSwipeLoadMoreManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
      this.savedArticlesInteractorProvider = new SwitchingProvider<>(singletonCImpl, 37);
      this.analyticsTrackerManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 39));
      this.provideRecentSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 40));
      // Cached entitlement binding; entitlementServiceImplProvider stays uncached and builds a new
      // EntitlementServiceImpl per get().
      this.bindEntitlementRepositoryProvider = DoubleCheck.provider(this.entitlementServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 41));
      this.provideConnectivityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 42));
      this.provideLauncherShortcutsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 43));
      // The YuspRepository binding caches; yuspRepositoryImplProvider does not.
      this.bindYuspRepositoryProvider = DoubleCheck.provider(this.yuspRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 44));
      this.provideCoroutineDispatchersProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 45));
      this.libraryIssueRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 46));
      this.provideLibraryConfigurationRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 47));
      this.deviceLimitServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 49));
      this.deviceLimitRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 48));
      this.fhWelcomeRendererProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 52));
      this.fhRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 51));
      this.authManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 50));
      this.provideSyncLibraryServiceRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 53));
      this.tokenCallbackImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 38));
      // The reader initialization binding caches; calnovoReaderInitializationRepositoryImplProvider
      // builds a new instance per get().
      this.bindCalnovoReaderInitializationRepositoryProvider = DoubleCheck.provider(this.calnovoReaderInitializationRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 22));
      this.provideArchiveNetworkRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 55));
      this.archiveInteractorProvider = new SwitchingProvider<>(singletonCImpl, 54);
      this.calnovoApplicationInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
      this.networkCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 56));
      this.provideRetrofitAdapterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 60));
      this.issueRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 59));
      this.provideUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 61));
      this.providerConfigurationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 63));
      this.provideDownloadIssueRequestFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 62));
      this.provideDownloaderLauncherProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 65));
      this.provideDownloadServiceInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 64));
      this.provideEncryptedPreferences$readersdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 67));
      this.providePdfPasswordRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 66));
      this.provideIssueReaderInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 58));
      this.getDatabaseHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 70));
      // The DatabaseRepository binding caches; databaseRepositoryImplProvider keeps the same
      // SwitchingProvider uncached.
      this.bindDatabaseRepositoryProvider = DoubleCheck.provider(this.databaseRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 69));
      this.provideFileSystemRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 71));
      this.getSdkContentProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 68));
      this.provideCalnovoEngineProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 74));
      this.provideCalnovoPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 73));
      this.bookmarkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 76));
      this.provideBookmarkInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 75));
      this.eventManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 77));
      this.provideCalnovoContentProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 72));
      this.provideHtmlRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 80));
      this.provideHtmlCleanerInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 79));
      this.provideSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 78));
      this.provideCalnovoReader$readersdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 57));
      this.provideCalnovoAuthProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 81));
      this.connectivityServiceConnectionProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 82));
      // Only bindFulfillmentRepositoryProvider returns a shared instance;
      // fulfillmentServiceImplProvider creates one per get().
      this.bindFulfillmentRepositoryProvider = DoubleCheck.provider(this.fulfillmentServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 83));
      // Placeholder whose delegate is set below, once the payments repository provider exists
      this.bindGoogleIapRepositoryProvider = new DelegateFactory<>();
      // This provider and the next are created while the Google IAP binding is still an empty
      // placeholder. Nothing they build may be requested before the delegate is set at the end of
      // this method.
      this.providePaymentsManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 87));
      this.provideGiapManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 86));
      // The raw cast lets one SwitchingProvider be kept uncached in giapPaymentsRepositoryProvider
      // and also passed to DoubleCheck. Only the GoogleIapRepository binding is cached; get() on
      // giapPaymentsRepositoryProvider itself builds a new GiapPaymentsRepository each time.
      SwitchingProvider switchingProvider = (SwitchingProvider) (this.giapPaymentsRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 85));
      // Fills the placeholder made above with a caching wrapper around the payments repository
      // provider. DelegateFactory takes its delegate only once, and a second setDelegate call
      // throws. A get() on the placeholder before this line also throws, because it has no
      // delegate yet, so nothing may ask bindGoogleIapRepositoryProvider for an instance until
      // this line has run.
      DelegateFactory.setDelegate(this.bindGoogleIapRepositoryProvider, DoubleCheck.provider(switchingProvider));
    }

    /**
     * Second part of provider setup. Like initialize, it only creates providers and builds no
     * objects. It covers keys 84 and 88 to 115; keys 85 to 87 are set in initialize.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final AndroidResourcesModule androidResourcesModuleParam,
        final AppContextModule appContextModuleParam, final AppModule appModuleParam,
        final ConfigurationModule configurationModuleParam,
        final GuestUserMigrationModule guestUserMigrationModuleParam, final ReaderModule readerModuleParam,
        final VersionApiModule versionApiModuleParam) {
      this.providesPriceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 84));
      this.newsstandsConverterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 88));
      // The commerce and countries bindings cache; commerceServiceImplProvider and
      // regionsRepositoryImplProvider keep the uncached form.
      this.bindCommerceRepositoryProvider = DoubleCheck.provider(this.commerceServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 89));
      this.bindCountriesRepositoryProvider = DoubleCheck.provider(this.regionsRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 90));
      this.provideSubscriptionMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 92));
      // provideIssueMapperProvider caches, while issueMapperImplProvider builds a new mapper per
      // get().
      this.provideIssueMapperProvider = DoubleCheck.provider(this.issueMapperImplProvider = new SwitchingProvider<>(singletonCImpl, 91));
      this.bindAuthenticationRepositoryProvider = DoubleCheck.provider(this.authenticationServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 93));
      this.providesOwnerMigrationRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 94));
      this.provideAppInformationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 95));
      this.languageRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 96));
      this.bindTimesRepositoryProvider = DoubleCheck.provider(this.timeRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 97));
      this.provideVersionAPIProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 99));
      // The version service binding caches; versionServiceImplProvider stays uncached.
      this.bindVersionServiceProvider = DoubleCheck.provider(this.versionServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 98));
      this.auth0RemoteIdFormatterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 100));
      this.fhRemoteIdFormatterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 101));
      this.gigyaRemoteIdFormatterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 102));
      this.unknownRemoteIdFormatterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 103));
      this.provideEnvironmentRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 104));
      this.provideFeaturedArticleInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 105));
      this.articleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 107));
      this.provideArticleInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 106));
      this.provideLanguageIdentifierManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 108));
      this.categoryRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 109));
      this.provideNotificationManagerCompat$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 111));
      this.providePushNotificationManager$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 110));
      this.provideDownloaderEngineProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 113));
      this.provideDownloaderInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 112));
      this.provideDownloaderListenerInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 114));
      this.provideNotificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 115));
    }

    /**
     * Sets members on an application object that already exists and returns that same object. The
     * configuration repository is the shared cached instance. The initializer and display
     * preferences interactor are built fresh each time this method runs. The first call also
     * creates the configuration repository and whatever it needs, on the calling thread.
     */
    private CalnovoApplication injectCalnovoApplication2(CalnovoApplication application) {
      CalnovoApplication_MembersInjector.injectConfigurationRepository(application, provideConfigurationRepository$impl_releaseProvider.get());
      CalnovoApplication_MembersInjector.injectInitializer(application, calnovoApplicationInitializer());
      CalnovoApplication_MembersInjector.injectDisplayPreferencesInteractor(application, displayPreferencesInteractor());
      return application;
    }

    /**
     * Builds a new interactor on every call; all of them share the one cached launcher shortcuts
     * repository.
     */
    private LauncherShortcutsInteractor launcherShortcutsInteractor() {
      return new LauncherShortcutsInteractor(provideLauncherShortcutsRepositoryProvider.get());
    }

    private LegacyDatabaseInitializer legacyDatabaseInitializer() {
      // The legacy database helper is passed as its Provider, so the initializer decides when the
      // helper is created, if at all. User preferences are resolved right away, and are created on
      // this call if not yet built.
      return new LegacyDatabaseInitializer(legacyDatabaseHelperProvider, provideUserPreferencesProvider.get());
    }

    /**
     * Builds a new LibraryAnalytics per call, each using the shared cached analytics repository.
     */
    private LibraryAnalytics libraryAnalytics() {
      return new LibraryAnalytics(bindCalnovoAnalyticsRepositoryProvider.get());
    }
  }
}
