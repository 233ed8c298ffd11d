package com.calnovo.app;

import androidx.core.app.NotificationManagerCompat;

import analytics.CalnovoAnalyticsRepository;
import billing.GoogleIapRepository;
import com.calnovo.app.article.domain.ArticlesInteractor;
import com.calnovo.app.article.domain.ArticlesSwipeLoadMoreManager;
import com.calnovo.app.article.domain.SavedArticlesInteractor;
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager;
import com.calnovo.app.base.presentation.mapper.UiModelMapper;
import com.calnovo.app.initialization.domain.interactor.CalnovoApplicationInteractor;
import com.calnovo.app.issue.entitlements.mapper.IssueMapper;
import com.calnovo.app.issue.entitlements.mapper.IssueMapperImpl;
import com.calnovo.app.issue.main.di.PriceMapperModule;
import com.calnovo.app.issue.main.di.SubscriptionMapperModule;
import com.calnovo.app.library.data.LibrarySavedArticlesInitializer;
import com.calnovo.app.library.domain.ArchiveInteractor;
import com.calnovo.app.library.domain.LibraryConfigurationRepository;
import com.calnovo.app.library.domain.LibrarySavedArticlesInteractor;
import com.calnovo.app.profile.account.base.data.TokenCallbackImpl;
import com.calnovo.app.profile.account.devices.data.DeviceLimitRepositoryImpl;
import com.calnovo.app.purchases.addpaymentmethod.domain.TimesRepository;
import com.calnovo.app.reader.data.CalnovoReaderInitializationRepositoryImpl;
import com.calnovo.app.search.main.domain.SearchResultsInteractor;
import com.calnovo.auth.domain.AuthRepositoryResolver;
import com.calnovo.auth.fh.presentation.FhWelcomeRenderer;
import com.calnovo.data.db.legacy.LegacyDatabaseMigrator;
import com.calnovo.data.db.legacy.LegacyMigrations;
import com.calnovo.data.repository.LanguageRepositoryImpl;
import com.calnovo.data.repository.LibraryIssueRepositoryImpl;
import com.calnovo.data.repository.NewsstandsRepositoryImpl;
import com.calnovo.data.repository.SavedArticlesRepositoryImpl;
import com.calnovo.data.repository.UserRepositoryImpl;
import com.calnovo.payments.repository.GiapPaymentsRepository;
import com.calnovo.recommendations_yusp.data.YuspRepositoryImpl;
import com.calnovo.sdk.base.data.api.NetworkCache;
import com.calnovo.sdk.base.data.db.DatabaseRepositoryImpl;
import com.calnovo.sdk.base.di.ReaderModule_BookmarkRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_GetDatabaseHelperFactory;
import com.calnovo.sdk.base.di.ReaderModule_GetSdkContentProviderFactory;
import com.calnovo.sdk.base.di.ReaderModule_IssueRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideApiConfigurationFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideBookmarkInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideConfigurationFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideConnectivityRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideCoroutineDispatchersFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideDefaultHttpClient$readersdk_releaseFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideDownloadIssueRequestFactoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideDownloadServiceInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideDownloaderLauncherFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideEncryptedPreferences$readersdk_releaseFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideFileSystemRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideHtmlCleanerInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideHtmlRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideIssueReaderInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvidePdfPasswordRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvidePreferencesFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideRetrofitAdapterFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideSearchRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideUserRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideCalnovoAuthFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideCalnovoContentFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideCalnovoEngineFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideCalnovoLoggerFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideCalnovoPreferencesFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideCalnovoReader$readersdk_releaseFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProviderConfigurationRepositoryFactory;
import com.calnovo.sdk.base.presentation.events.EventManager;
import com.calnovo.sdk.base.presentation.utils.LanguageIdentifierManager;
import com.calnovo.sdk.downloader.domain.IssueDownloaderInteractor;
import com.calnovo.sdk.reader.domain.HtmlCleanerInteractor;
import com.calnovo.sdk.reader.domain.HtmlRepository;
import com.calnovo.sdk.reader.domain.SdkContentProvider;
import com.calnovo.services.devicelimit.service.DeviceLimitService;
import com.calnovo.services.service.AuthenticationServiceImpl;
import com.calnovo.services.service.CommerceServiceImpl;
import com.calnovo.services.service.EntitlementServiceImpl;
import com.calnovo.services.service.FeaturedArticlesServiceImpl;
import com.calnovo.services.service.FulfillmentServiceImpl;
import com.calnovo.services.service.LatestNewsServiceImpl;
import com.calnovo.services.service.NewsstandsServiceImpl;
import com.calnovo.services.version.VersionServiceImpl;
import com.calnovo.token.data.TokenRepositoryImpl;
import com.calnovo.token.data.remote.AuthInterceptor;
import com.calnovo.token.data.remote.AuthRetrofit;
import connection.ConnectivityMonitor;
import device.DeviceRepository;
import recommendation.ApplicationModule_ProvideAppInformationRepositoryFactory;
import recommendation.ApplicationModule_ProvideArchiveNetworkRepository$app_releaseFactory;
import recommendation.ApplicationModule_ProvideFirebaseRemoteConfig$app_releaseFactory;
import recommendation.ApplicationModule_ProvideLauncherShortcutsRepositoryFactory;
import recommendation.ApplicationModule_ProvideLibraryConfigurationRepository$app_releaseFactory;
import recommendation.ApplicationModule_ProvideReaderConfigurationRepository$app_releaseFactory;
import recommendation.ApplicationModule_ProvideRecentSearchRepositoryFactory;
import recommendation.ApplicationModule_ProvideRetrofitAdapter$app_releaseFactory;
import recommendation.ApplicationModule_ProvideSyncLibraryServiceRepository$app_releaseFactory;
import recommendation.ApplicationModule_ProvideCalnovoSdkRepository$app_releaseFactory;
import recommendation.ApplicationModule_ProvidesReflectionManager$app_releaseFactory;
import formatting.ResourceFormatter;
import iap.IapModule_ProvideBillingClientFactory;
import iap.IapModule_ProvideGiapManagerFactory;
import java.util.Optional;

import javax.inject.Provider;

import language.LanguageIdentifierRepository;
import migration.GuestUserMigrationModule_ProvidesOwnerMigrationRepository$app_releaseFactory;
import modules.AppModule_ProvideDatabaseFactory;
import modules.AppModule_ProvideUserPreferencesFactory;
import modules.ConfigurationModule_ProvideConfigurationRepositoryFactory;
import modules.ConfigurationModule_ProvideResourcesRepositoryFactory;
import modules.ConfigurationModule_ProvideUserManagerFactory;
import platform.PlatformModule_ProvideSystemServiceFactory;
import recommendations.YuspRepository;
import remote.LatestNewsRepository;
import remote.NewsstandsRepository;
import remote.VersionService;
import text.ResourceStrings;
import version.VersionModule_ProvideVersionApiFactory;
import welcome.FhWelcomeHandler;

/**
 * Holder for the component implementation. The class has no members of its own, so every binding
 * is reached through SingletonComponentImpl.
 */
public final class DaggerAppComponent {

  /**
   * Keeps one Provider field per binding. Providers read each other's fields through
   * singletonCImpl, so a binding's dependencies are exactly the fields its case below calls get()
   * on.
   */
  private static final class SingletonComponentImpl extends AppComponent {
    /**
     * Like any Java field these start as null. A SwitchingProvider case that calls get() on one
     * before it is assigned throws NullPointerException, so each field must be assigned before the
     * first lookup that reaches it.
     */
    private Provider<GoogleIapRepository> bindGoogleIapRepositoryProvider;

    private Provider<LatestNewsRepository> bindLatestNewsRepositoryProvider;

    private Provider<NewsstandsRepository> bindNewsstandsRepositoryProvider;

    private Provider<TimesRepository> bindTimesRepositoryProvider;

    private Provider<VersionService> bindVersionServiceProvider;

    private Provider<YuspRepository> bindYuspRepositoryProvider;

    private Provider<CalnovoAnalyticsRepository> bindCalnovoAnalyticsRepositoryProvider;

    private Provider<SdkContentProvider> getSdkContentProvider;

    private Provider<HtmlCleanerInteractor> provideHtmlCleanerInteractorProvider;

    private Provider<HtmlRepository> provideHtmlRepositoryProvider;

    private Provider<IssueMapper> provideIssueMapperProvider;

    private Provider<IssueDownloaderInteractor> provideIssueReaderInteractorProvider;

    private Provider<LanguageIdentifierManager> provideLanguageIdentifierManagerProvider;

    private Provider<LibraryConfigurationRepository> provideLibraryConfigurationRepository$app_releaseProvider;

    private Provider<NotificationManagerCompat> provideNotificationManagerCompat$app_releaseProvider;

    /**
     * Lets code inside this class name the component the same way the nested providers do.
     * SwitchingProvider is static, so it holds the component only through its own singletonCImpl
     * field and not through an outer-instance link.
     */
    private final SingletonComponentImpl singletonCImpl = this;

    /**
     * One Provider class serves every binding, and the id picks the switch case in get0. Adding a
     * binding therefore means adding a case and an id, not a new class.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      /**
       * Must be one of the case labels 0 to 99 in get0. Any other value is accepted here but
       * throws AssertionError on the first get0 call.
       */
      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      // Builds the binding that belongs to this provider's id.
      @SuppressWarnings("unchecked")
      private T get0() {
        // The (T) casts are unchecked and erased at run time. Pairing an id with a Provider of the
        // wrong type does not fail here; it fails as ClassCastException where the caller uses the
        // value. Within a case, arguments are evaluated left to right, so the listed providers are
        // asked in that order before the constructor or factory runs.
        switch (id) {
          case 0:
          // Needs the resources binding and the remote config from case 2. Most cases below read
          // provideConfigurationRepositoryProvider, so a failure in this case surfaces in nearly
          // every other binding.
          return (T) ConfigurationModule_ProvideConfigurationRepositoryFactory.provideConfigurationRepository(singletonCImpl.configurationModule, singletonCImpl.provideResourcesProvider.get(), singletonCImpl.provideFirebaseRemoteConfig$app_releaseProvider.get());

          case 1:
          return (T) AppModule_ProvideDatabaseFactory.provideDatabase(singletonCImpl.appModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 2:
          return (T) ApplicationModule_ProvideFirebaseRemoteConfig$app_releaseFactory.provideFirebaseRemoteConfig$app_release(singletonCImpl.applicationModule);

          case 3:
          // The migrator receives legacyMigrationsProvider itself rather than its value, so this
          // case never obtains a LegacyMigrations. Case 4, which needs the database, is only
          // reached if the migrator later calls get().
          return (T) new LegacyDatabaseMigrator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.legacyMigrationsProvider);

          case 4:
          return (T) new LegacyMigrations(dagger.internal.DoubleCheck.lazy(singletonCImpl.provideDatabaseProvider));

          case 5:
          return (T) PlatformModule_ProvideSystemServiceFactory.provideSystemService(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 6:
          return (T) AppModule_ProvideUserPreferencesFactory.provideUserPreferences(singletonCImpl.appModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 7:
          return (T) new LibrarySavedArticlesInitializer(singletonCImpl.provideConfigurationRepositoryProvider.get(), dagger.internal.DoubleCheck.lazy(singletonCImpl.librarySavedArticlesInteractorProvider));

          case 8:
          return (T) new LibrarySavedArticlesInteractor(singletonCImpl.savedArticlesRepositoryImplProvider.get(), singletonCImpl.provideConfigurationRepositoryProvider.get(), singletonCImpl.provideUserManagerProvider.get());

          case 9:
          return (T) new SavedArticlesRepositoryImpl(singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.savedArticlesService(), singletonCImpl.provideUserPreferencesProvider.get());

          case 10:
          // This adapter and the reader adapter in case 60 share authInterceptorProvider and the
          // default HTTP client from case 15. A change to either one affects requests made through
          // both adapters.
          return (T) ApplicationModule_ProvideRetrofitAdapter$app_releaseFactory.provideRetrofitAdapter$app_release(singletonCImpl.applicationModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideCalnovoLoggerProvider.get(), singletonCImpl.authInterceptorProvider.get(), singletonCImpl.provideDefaultHttpClient$readersdk_releaseProvider.get());

          case 11:
          return (T) ReaderModule_ProvideCalnovoLoggerFactory.provideCalnovoLogger(singletonCImpl.readerModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonCImpl.readerModule));

          case 12:
          return (T) new AuthInterceptor(singletonCImpl.tokenInteractor());

          case 13:
          return (T) new TokenRepositoryImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.authRetrofitProvider.get(), singletonCImpl.deviceRepositoryProvider.get());

          case 14:
          // Unlike the adapters in cases 10 and 60, AuthRetrofit is not given
          // authInterceptorProvider. It shares only the default HTTP client and the logger.
          return (T) new AuthRetrofit(singletonCImpl.provideDefaultHttpClient$readersdk_releaseProvider.get(), singletonCImpl.provideCalnovoLoggerProvider.get());

          case 15:
          return (T) ReaderModule_ProvideDefaultHttpClient$readersdk_releaseFactory.provideDefaultHttpClient$readersdk_release(singletonCImpl.readerModule);

          case 16:
          return (T) new DeviceRepository(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providePreferencesProvider.get());

          case 17:
          return (T) ReaderModule_ProvidePreferencesFactory.providePreferences(singletonCImpl.readerModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 18:
          // Integer.valueOf boxes the int because T must be a reference type. Cases 31 and 32 do
          // the same for the application and directory ids. Each reads its value from the
          // application context every time its case runs.
          return (T) Integer.valueOf(singletonCImpl.applicationModule.provideProjectId$app_release(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule)));

          case 19:
          return (T) ConfigurationModule_ProvideUserManagerFactory.provideUserManager(singletonCImpl.configurationModule, singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideConfigurationRepositoryProvider.get(), singletonCImpl.userRepositoryImplProvider.get());

          case 20:
          return (T) new UserRepositoryImpl(singletonCImpl.provideDatabaseProvider.get());

          case 21:
          // sharingRepositoryInteractor() is a component method called directly, not a provider
          // field. This case and case 22 each pass the result of their own separate call.
          return (T) new CalnovoApplicationInteractor(singletonCImpl.bindCalnovoReaderInitializationRepositoryProvider.get(), singletonCImpl.provideUserManagerProvider.get(), dagger.internal.DoubleCheck.lazy(singletonCImpl.archiveInteractorProvider), singletonCImpl.provideSyncLibraryServiceRepository$app_releaseProvider.get(), singletonCImpl.analyticsTrackerManagerProvider.get(), singletonCImpl.sharingRepositoryInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 22:
          // Case 21 asks for this repository first, so building CalnovoApplicationInteractor also
          // runs this case. That chain runs through the user manager, reader configuration,
          // resources and articles swipe manager.
          return (T) new CalnovoReaderInitializationRepositoryImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.provideReaderConfigurationRepository$app_releaseProvider.get(), singletonCImpl.provideConfigurationRepositoryProvider.get(), singletonCImpl.provideResourcesRepositoryProvider.get(), singletonCImpl.sharingRepositoryInteractor(), singletonCImpl.articlesSwipeLoadMoreManagerProvider.get(), singletonCImpl.readerNavigation(), singletonCImpl.libraryInteractor(), dagger.internal.DoubleCheck.lazy(singletonCImpl.tokenCallbackImplProvider));

          case 23:
          return (T) ApplicationModule_ProvideReaderConfigurationRepository$app_releaseFactory.provideReaderConfigurationRepository$app_release(singletonCImpl.applicationModule, singletonCImpl.provideConfigurationRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideCalnovoSdkRepository$app_releaseProvider.get());

          case 24:
          return (T) ApplicationModule_ProvideCalnovoSdkRepository$app_releaseFactory.provideCalnovoSdkRepository$app_release(singletonCImpl.applicationModule);

          case 25:
          return (T) ConfigurationModule_ProvideResourcesRepositoryFactory.provideResourcesRepository(singletonCImpl.configurationModule, singletonCImpl.provideResourcesProvider.get());

          case 26:
          return (T) ApplicationModule_ProvidesReflectionManager$app_releaseFactory.providesReflectionManager$app_release(singletonCImpl.applicationModule);

          case 27:
          return (T) new LanguageIdentifierRepository(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 28:
          return (T) new ArticlesSwipeLoadMoreManager(dagger.internal.DoubleCheck.lazy(singletonCImpl.searchResultsInteractorProvider), dagger.internal.DoubleCheck.lazy(singletonCImpl.articlesInteractorProvider));

          case 29:
          return (T) new SearchResultsInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.newsstandsRepositoryImplProvider.get(), singletonCImpl.provideConfigurationRepositoryProvider.get());

          case 30:
          // Arguments here are in the order project id, application id, directory id.
          // AuthenticationServiceImpl in case 93 takes project, directory, application. All three
          // are Integer, so a swapped pair compiles and only shows up as wrong request values.
          return (T) new NewsstandsServiceImpl(singletonCImpl.provideRetrofitAdapter$app_releaseProvider.get(), singletonCImpl.provideProjectId$app_releaseProvider.get(), singletonCImpl.provideApplicationId$app_releaseProvider.get(), singletonCImpl.provideDirectoryId$app_releaseProvider.get());

          case 31:
          return (T) Integer.valueOf(singletonCImpl.applicationModule.provideApplicationId$app_release(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule)));

          case 32:
          return (T) Integer.valueOf(singletonCImpl.applicationModule.provideDirectoryId$app_release(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule)));

          case 33:
          // Receives the bound NewsstandsRepository from case 30 together with the database. Case
          // 29 takes both the bound repository and this impl as separate arguments, so both must
          // be buildable for search results.
          return (T) new NewsstandsRepositoryImpl(singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.bindNewsstandsRepositoryProvider.get());

          case 34:
          return (T) new ArticlesInteractor(dagger.internal.DoubleCheck.lazy(singletonCImpl.bindFeaturedArticlesRepositoryProvider), dagger.internal.DoubleCheck.lazy(singletonCImpl.bindLatestNewsRepositoryProvider), singletonCImpl.newsstandsRepositoryImplProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideConfigurationRepositoryProvider.get(), singletonCImpl.provideResourcesRepositoryProvider.get());

          case 35:
          return (T) new FeaturedArticlesServiceImpl(singletonCImpl.bindNewsstandsRepositoryProvider.get());

          case 36:
          return (T) new LatestNewsServiceImpl(singletonCImpl.provideRetrofitAdapter$app_releaseProvider.get());

          case 37:
          return (T) new SavedArticlesInteractor(singletonCImpl.savedArticlesRepositoryImplProvider.get(), singletonCImpl.provideUserManagerProvider.get());

          case 38:
          return (T) new TokenCallbackImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.logoutInteractor(), singletonCImpl.loginGateway());

          case 39:
          return (T) new AnalyticsTrackerManager(singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.provideConfigurationRepositoryProvider.get(), singletonCImpl.providesReflectionManager$app_releaseProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 40:
          return (T) ApplicationModule_ProvideRecentSearchRepositoryFactory.provideRecentSearchRepository(singletonCImpl.applicationModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 41:
          // Takes only the project id, unlike the newsstands, commerce and authentication
          // services, which also take the application id.
          return (T) new EntitlementServiceImpl(singletonCImpl.provideRetrofitAdapter$app_releaseProvider.get(), singletonCImpl.provideProjectId$app_releaseProvider.get());

          case 42:
          return (T) ReaderModule_ProvideConnectivityRepositoryFactory.provideConnectivityRepository(singletonCImpl.readerModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 43:
          return (T) ApplicationModule_ProvideLauncherShortcutsRepositoryFactory.provideLauncherShortcutsRepository(singletonCImpl.applicationModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 44:
          return (T) new YuspRepositoryImpl(singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.deviceRepositoryProvider.get());

          case 45:
          return (T) ReaderModule_ProvideCoroutineDispatchersFactory.provideCoroutineDispatchers(singletonCImpl.readerModule);

          case 46:
          return (T) new LibraryIssueRepositoryImpl(singletonCImpl.provideDatabaseProvider.get());

          case 47:
          return (T) ApplicationModule_ProvideLibraryConfigurationRepository$app_releaseFactory.provideLibraryConfigurationRepository$app_release(singletonCImpl.applicationModule, singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideConfigurationRepositoryProvider.get());

          case 48:
          return (T) new DeviceLimitRepositoryImpl(singletonCImpl.deviceLimitServiceProvider.get(), singletonCImpl.deviceRepositoryProvider.get());

          case 49:
          return (T) new DeviceLimitService(singletonCImpl.provideRetrofitAdapter$app_releaseProvider.get(), singletonCImpl.provideProjectId$app_releaseProvider.get());

          case 50:
          // The second argument is always Optional.empty() from this case. Only the set returned
          // by setOfAuthRepository() gives the resolver its repositories.
          return (T) new AuthRepositoryResolver(singletonCImpl.setOfAuthRepository(), Optional.empty());

          case 51:
          return (T) new FhWelcomeHandler(singletonCImpl.fhWelcomeRendererProvider.get());

          case 52:
          return (T) new FhWelcomeRenderer();

          case 53:
          return (T) ApplicationModule_ProvideSyncLibraryServiceRepository$app_releaseFactory.provideSyncLibraryServiceRepository$app_release(singletonCImpl.applicationModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideUserPreferencesProvider.get());

          case 54:
          // libraryMapper() is called directly on each run of this case, not read from a provider
          // field.
          return (T) new ArchiveInteractor(singletonCImpl.provideArchiveNetworkRepository$app_releaseProvider.get(), singletonCImpl.libraryIssueRepositoryImplProvider.get(), singletonCImpl.libraryMapper(), singletonCImpl.provideUserManagerProvider.get());

          case 55:
          // Built from the bound NewsstandsRepository, so it shares that instance source with
          // cases 29, 33, 35 and 96.
          return (T) ApplicationModule_ProvideArchiveNetworkRepository$app_releaseFactory.provideArchiveNetworkRepository$app_release(singletonCImpl.applicationModule, singletonCImpl.bindNewsstandsRepositoryProvider.get());

          case 56:
          return (T) new NetworkCache(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 57:
          // Argument order means the issue reader interactor (case 58) is requested before the
          // content provider (68), Calnovo content (72) and search repository (78). sdkNavigator()
          // and readerEventTracker() are component methods, called afresh each time this case
          // runs.
          return (T) ReaderModule_ProvideCalnovoReader$readersdk_releaseFactory.provideCalnovoReader$readersdk_release(singletonCImpl.readerModule, singletonCImpl.provideIssueReaderInteractorProvider.get(), singletonCImpl.getSdkContentProvider.get(), singletonCImpl.provideCalnovoContentProvider.get(), singletonCImpl.provideSearchRepositoryProvider.get(), singletonCImpl.sdkNavigator(), singletonCImpl.readerEventTracker());

          case 58:
          // Pulls in the whole download chain: issue repository (59), user repository (61),
          // request factory (62), download service interactor (64) and PDF password repository
          // (66). Any of them failing stops the reader interactor from being built.
          return (T) ReaderModule_ProvideIssueReaderInteractorFactory.provideIssueReaderInteractor(singletonCImpl.readerModule, singletonCImpl.issueRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideDownloadIssueRequestFactoryProvider.get(), singletonCImpl.provideDownloadServiceInteractorProvider.get(), singletonCImpl.providePdfPasswordRepositoryProvider.get());

          case 59:
          // Api configuration comes from a direct factory call on readerModule, not from a
          // provider. Cases 11, 59, 60, 70 and 75 each get it from their own call.
          return (T) ReaderModule_IssueRepositoryFactory.issueRepository(singletonCImpl.readerModule, singletonCImpl.provideRetrofitAdapterProvider.get(), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonCImpl.readerModule));

          case 60:
          // Only the reader adapter receives networkCacheProvider (case 56). The app adapter in
          // case 10 is built without it.
          return (T) ReaderModule_ProvideRetrofitAdapterFactory.provideRetrofitAdapter(singletonCImpl.readerModule, singletonCImpl.provideCalnovoLoggerProvider.get(), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonCImpl.readerModule), singletonCImpl.networkCacheProvider.get(), singletonCImpl.authInterceptorProvider.get(), singletonCImpl.provideDefaultHttpClient$readersdk_releaseProvider.get());

          case 61:
          return (T) ReaderModule_ProvideUserRepositoryFactory.provideUserRepository(singletonCImpl.readerModule, singletonCImpl.providePreferencesProvider.get(), ReaderModule_ProvideConfigurationFactory.provideConfiguration(singletonCImpl.readerModule));

          case 62:
          return (T) ReaderModule_ProvideDownloadIssueRequestFactoryFactory.provideDownloadIssueRequestFactory(singletonCImpl.readerModule, singletonCImpl.providerConfigurationRepositoryProvider.get());

          case 63:
          return (T) ReaderModule_ProviderConfigurationRepositoryFactory.providerConfigurationRepository(singletonCImpl.readerModule);

          case 64:
          return (T) ReaderModule_ProvideDownloadServiceInteractorFactory.provideDownloadServiceInteractor(singletonCImpl.readerModule, singletonCImpl.provideConnectivityRepositoryProvider.get(), singletonCImpl.provideDownloaderLauncherProvider.get(), singletonCImpl.providerConfigurationRepositoryProvider.get());

          case 65:
          return (T) ReaderModule_ProvideDownloaderLauncherFactory.provideDownloaderLauncher(singletonCImpl.readerModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 66:
          // Reads the encrypted preferences from case 67, while the user repository in case 61
          // uses the plain preferences from case 17.
          return (T) ReaderModule_ProvidePdfPasswordRepositoryFactory.providePdfPasswordRepository(singletonCImpl.readerModule, singletonCImpl.provideRetrofitAdapterProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideEncryptedPreferences$readersdk_releaseProvider.get());

          case 67:
          return (T) ReaderModule_ProvideEncryptedPreferences$readersdk_releaseFactory.provideEncryptedPreferences$readersdk_release(singletonCImpl.readerModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 68:
          return (T) ReaderModule_GetSdkContentProviderFactory.getSdkContentProvider(singletonCImpl.readerModule, singletonCImpl.bindDatabaseRepositoryProvider.get(), singletonCImpl.provideFileSystemRepositoryProvider.get());

          case 69:
          return (T) new DatabaseRepositoryImpl(singletonCImpl.getDatabaseHelperProvider.get());

          case 70:
          return (T) ReaderModule_GetDatabaseHelperFactory.getDatabaseHelper(singletonCImpl.readerModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonCImpl.readerModule));

          case 71:
          return (T) ReaderModule_ProvideFileSystemRepositoryFactory.provideFileSystemRepository(singletonCImpl.readerModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 72:
          // Shares provideDownloadServiceInteractorProvider with cases 58, 74 and 81. Their
          // requests all go to the same provider field, whatever it returns.
          return (T) ReaderModule_ProvideCalnovoContentFactory.provideCalnovoContent(singletonCImpl.readerModule, singletonCImpl.provideDownloadServiceInteractorProvider.get(), singletonCImpl.provideIssueReaderInteractorProvider.get(), singletonCImpl.provideCalnovoPreferencesProvider.get(), singletonCImpl.provideBookmarkInteractorProvider.get(), singletonCImpl.getSdkContentProvider.get(), singletonCImpl.bindDatabaseRepositoryProvider.get(), singletonCImpl.provideFileSystemRepositoryProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.eventManagerProvider.get());

          case 73:
          // Needs the engine from case 74, which itself needs the download service interactor.
          // Case 75 asks for these preferences as well.
          return (T) ReaderModule_ProvideCalnovoPreferencesFactory.provideCalnovoPreferences(singletonCImpl.readerModule, singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideConnectivityRepositoryProvider.get(), singletonCImpl.provideCalnovoEngineProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), ReaderModule_ProvideConfigurationFactory.provideConfiguration(singletonCImpl.readerModule));

          case 74:
          return (T) ReaderModule_ProvideCalnovoEngineFactory.provideCalnovoEngine(singletonCImpl.readerModule, singletonCImpl.provideDownloadServiceInteractorProvider.get());

          case 75:
          // Asks for provideCalnovoPreferencesProvider, so building the bookmark interactor also
          // runs case 73 and, through it, case 74.
          return (T) ReaderModule_ProvideBookmarkInteractorFactory.provideBookmarkInteractor(singletonCImpl.readerModule, singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.bindDatabaseRepositoryProvider.get(), singletonCImpl.bookmarkRepositoryProvider.get(), singletonCImpl.provideFileSystemRepositoryProvider.get(), singletonCImpl.provideCalnovoPreferencesProvider.get(), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonCImpl.readerModule), singletonCImpl.bookmarkMapper());

          case 76:
          return (T) ReaderModule_BookmarkRepositoryFactory.bookmarkRepository(singletonCImpl.readerModule, singletonCImpl.provideRetrofitAdapterProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());

          case 77:
          return (T) new EventManager();

          case 78:
          return (T) ReaderModule_ProvideSearchRepositoryFactory.provideSearchRepository(singletonCImpl.readerModule, singletonCImpl.provideHtmlCleanerInteractorProvider.get(), singletonCImpl.bindDatabaseRepositoryProvider.get(), singletonCImpl.provideFileSystemRepositoryProvider.get());

          case 79:
          return (T) ReaderModule_ProvideHtmlCleanerInteractorFactory.provideHtmlCleanerInteractor(singletonCImpl.readerModule, singletonCImpl.provideHtmlRepositoryProvider.get());

          case 80:
          return (T) ReaderModule_ProvideHtmlRepositoryFactory.provideHtmlRepository(singletonCImpl.readerModule);

          case 81:
          return (T) ReaderModule_ProvideCalnovoAuthFactory.provideCalnovoAuth(singletonCImpl.readerModule, singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideDownloadServiceInteractorProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideBookmarkInteractorProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 82:
          return (T) new ConnectivityMonitor();

          case 83:
          return (T) new FulfillmentServiceImpl(singletonCImpl.provideRetrofitAdapter$app_releaseProvider.get());

          case 84:
          // Passes bindGoogleIapRepositoryProvider itself rather than its value. The price mapper
          // therefore decides when, or whether, the Google IAP repository is obtained. Case 92
          // does the same for the subscription mapper.
          return (T) PriceMapperModule.providesPriceMapper(singletonCImpl.provideConfigurationRepositoryProvider.get(), singletonCImpl.bindGoogleIapRepositoryProvider);

          case 85:
          return (T) new GiapPaymentsRepository(singletonCImpl.provideResourcesRepositoryProvider.get(), singletonCImpl.provideGiapManagerProvider.get(), singletonCImpl.provideConfigurationRepositoryProvider.get());

          case 86:
          return (T) IapModule_ProvideBillingClientFactory.provideBillingClient(singletonCImpl.iapModule);

          case 87:
          return (T) IapModule_ProvideGiapManagerFactory.provideGiapManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), dagger.internal.DoubleCheck.lazy(singletonCImpl.bindGoogleIapRepositoryProvider));

          case 88:
          return (T) new UiModelMapper();

          case 89:
          return (T) new CommerceServiceImpl(singletonCImpl.provideRetrofitAdapter$app_releaseProvider.get(), singletonCImpl.provideProjectId$app_releaseProvider.get(), singletonCImpl.provideApplicationId$app_releaseProvider.get());

          case 90:
          return (T) new ResourceStrings(singletonCImpl.provideResourcesProvider.get());

          case 91:
          // Needs the price mapper from case 84 and the subscription mapper from case 92. Case 92
          // also asks providesPriceMapperProvider, so the price mapper is requested twice when
          // this case runs.
          return (T) new IssueMapperImpl(singletonCImpl.providesPriceMapperProvider.get(), singletonCImpl.provideConfigurationRepositoryProvider.get(), singletonCImpl.provideSubscriptionMapperProvider.get(), singletonCImpl.newsstandsRepositoryImplProvider.get(), singletonCImpl.issueFormatter());

          case 92:
          // Requests the price mapper from case 84 and hands over the Google IAP repository
          // provider unopened, as case 84 does.
          return (T) SubscriptionMapperModule.provideSubscriptionMapper(singletonCImpl.provideConfigurationRepositoryProvider.get(), singletonCImpl.providesPriceMapperProvider.get(), singletonCImpl.bindGoogleIapRepositoryProvider);

          case 93:
          // Ids are in the order project, directory, application, which differs from cases 30 and
          // 89. Keep the order matched to the constructor, since all three are Integer.
          return (T) new AuthenticationServiceImpl(singletonCImpl.provideRetrofitAdapter$app_releaseProvider.get(), singletonCImpl.provideProjectId$app_releaseProvider.get(), singletonCImpl.provideDirectoryId$app_releaseProvider.get(), singletonCImpl.provideApplicationId$app_releaseProvider.get());

          case 94:
          // Built from the reader SDK database repository (case 69), not from the app database in
          // case 1.
          return (T) GuestUserMigrationModule_ProvidesOwnerMigrationRepository$app_releaseFactory.providesOwnerMigrationRepository$app_release(singletonCImpl.guestUserMigrationModule, singletonCImpl.bindDatabaseRepositoryProvider.get());

          case 95:
          return (T) ApplicationModule_ProvideAppInformationRepositoryFactory.provideAppInformationRepository(singletonCImpl.applicationModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 96:
          return (T) new LanguageRepositoryImpl(singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.bindNewsstandsRepositoryProvider.get());

          case 97:
          return (T) new ResourceFormatter(singletonCImpl.provideResourcesProvider.get());

          case 98:
          return (T) new VersionServiceImpl(singletonCImpl.provideVersionApiProvider.get());

          case 99:
          // versionRetrofit() is a component method called on each run of this case, not a
          // provider field.
          return (T) VersionModule_ProvideVersionApiFactory.provideVersionApi(singletonCImpl.versionRetrofit());

          // Reached only by an id with no case. The AssertionError carries the id, so the message
          // names which provider was created with an unknown number.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
