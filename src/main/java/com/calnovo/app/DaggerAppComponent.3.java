package com.calnovo.app;

import android.content.SharedPreferences;
import android.content.res.Resources;
import analytics.AnalyticsTracker;
import app.device.AppInformationRepository;
import app.di.AppModule;
import app.di.providers.AndroidResourcesModule;
import app.di.providers.ConfigurationModule;
import app.library.analytics.LibraryAnalyticsTracker;
import app.librarysync.SyncLibraryServiceRepository;
import app.network.EntitlementRepository;
import app.startup.AppInitializer;
import appcontext.AppContextModule;
import appcontext.AppContextModules;
import billing.PaymentsManager;
import builders.RetainedComponentBuilder;
import builders.ServiceBuilder;
import collect.ImmutableSets;
import com.calnovo.app.article.domain.SavedArticlesInteractor;
import com.calnovo.app.article.domain.SavedArticlesListener;
import com.calnovo.app.base.presentation.mapper.NewsstandsConverter;
import com.calnovo.app.initialization.domain.interactor.CalnovoApplicationInteractor;
import com.calnovo.app.issue.main.domain.interactor.SharingRepositoryInteractor;
import com.calnovo.app.library.domain.LibrarySavedArticlesInteractor;
import com.calnovo.app.profile.account.main.domain.AccountInteractor;
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor;
import com.calnovo.app.search.main.domain.RecentSearchRepository;
import com.calnovo.auth.domain.AuthAnalytics;
import com.calnovo.auth.domain.AuthRepository;
import com.calnovo.auth.fh.presentation.FhWelcomeRenderer;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.data.db.legacy.LegacyMigrations;
import com.calnovo.data.repository.CategoryRepositoryImpl;
import com.calnovo.data.repository.LanguageRepositoryImpl;
import com.calnovo.data.repository.LibraryIssueRepositoryImpl;
import com.calnovo.data.repository.NewsstandsRepositoryImpl;
import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor;
import com.calnovo.payments.domain.mapper.SubscriptionMapper;
import com.calnovo.sdk.CalnovoProAuth;
import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.CalnovoProReader;
import com.calnovo.sdk.article.navigator.ArticleNavigator;
import com.calnovo.sdk.base.data.api.NetworkCache;
import com.calnovo.sdk.base.data.api.RetrofitAdapter;
import com.calnovo.sdk.base.data.db.DatabaseHelper;
import com.calnovo.sdk.base.data.db.DatabaseRepository;
import com.calnovo.sdk.base.di.ReaderModule;
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository;
import com.calnovo.sdk.base.navigator.SdkNavigator;
import com.calnovo.sdk.base.presentation.events.EventManager;
import com.calnovo.sdk.bookmarks.domain.BookmarkService;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.downloader.domain.IssueService;
import com.calnovo.sdk.filesystem.FileSystemRepository;
import com.calnovo.sdk.notification.NotificationRepository;
import com.calnovo.sdk.pdfpassword.domain.PdfPasswordRepository;
import com.calnovo.sdk.reader.domain.ReaderSearchRepository;
import com.calnovo.sdk.reader.domain.SdkContentProvider;
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics;
import com.calnovo.services.devicelimit.service.DeviceLimitService;
import com.calnovo.services.savedarticles.services.SavedArticlesService;
import com.calnovo.services.version.VersionApi;
import com.calnovo.token.domain.TokenInteractor;
import com.calnovo.token.domain.TokenRepository;
import config.AppConfig;
import connectivity.ConnectivityServiceConnection;
import device.DeviceInfoProvider;
import devicelimit.DeviceLimitInteractor;
import display.DisplayThemeController;
import fh.FhRepository;
import identity.FhRemoteIdFormatter;
import identity.GigyaRemoteIdFormatter;
import initialization.Initializer;
import java.util.Set;
import javax.inject.Provider;
import logging.ZinioLoggerRepository;
import migration.GuestUserMigrationModule;
import network.AppRetrofitAdapter;
import providers.ProviderUtils;
import push.PushNotificationManager;
import reader.ReaderConfigurationRepository;
import reader.ZinioReaderInitializationRepository;
import reader.ZinioSdkRepository;
import reflection.ReflectionManager;
import resources.ResourceProvider;
import sharing.SharingAnalytics;
import user.session.UserSession;
import version.VersionApiModule;
import yusp.YuspRepository;

public final class DaggerAppComponent {
  /**
   * Holds one Provider per binding of the application-wide graph. The provider fields are not
   * final and have no initializer, so each stays null until it is assigned. Any accessor or
   * factory method below that runs before that fails with a NullPointerException on get().
   */
  private static final class SingletonComponentImpl extends SingletonComponentBase {
    private Provider<DatabaseRepository> bindDatabaseRepositoryProvider;

    private Provider<EntitlementRepository> bindEntitlementRepositoryProvider;

    private Provider<TokenRepository> bindTokenRepository$token_releaseProvider;

    private Provider<YuspRepository> bindYuspRepositoryProvider;

    private Provider<AnalyticsTracker> bindCalnovoAnalyticsRepositoryProvider;

    private Provider<ZinioReaderInitializationRepository> bindCalnovoReaderInitializationRepositoryProvider;

    private Provider<BookmarkService> bookmarkRepositoryProvider;

    private Provider<CategoryRepositoryImpl> categoryRepositoryImplProvider;

    private Provider<ConnectivityServiceConnection> connectivityServiceConnectionProvider;

    private Provider<DeviceLimitService> deviceLimitServiceProvider;

    private Provider<DeviceInfoProvider> deviceRepositoryProvider;

    private Provider<EventManager> eventManagerProvider;

    private Provider<FhRemoteIdFormatter> fhRemoteIdFormatterProvider;

    private Provider<FhRepository> fhRepositoryProvider;

    private Provider<FhWelcomeRenderer> fhWelcomeRendererProvider;

    private Provider<DatabaseHelper> getDatabaseHelperProvider;

    private Provider<SdkContentProvider> getSdkContentProvider;

    private Provider<GigyaRemoteIdFormatter> gigyaRemoteIdFormatterProvider;

    private Provider<IssueService> issueRepositoryProvider;

    private Provider<LanguageRepositoryImpl> languageRepositoryImplProvider;

    private Provider<LegacyMigrations> legacyMigrationsProvider;

    private Provider<LibraryIssueRepositoryImpl> libraryIssueRepositoryImplProvider;

    private Provider<LibrarySavedArticlesInteractor> librarySavedArticlesInteractorProvider;

    private Provider<NetworkCache> networkCacheProvider;

    private Provider<NewsstandsConverter> newsstandsConverterProvider;

    private Provider<NewsstandsRepositoryImpl> newsstandsRepositoryImplProvider;

    private Provider<AppInformationRepository> provideAppInformationRepositoryProvider;

    private Provider<AppConfig> provideConfigurationRepository$impl_releaseProvider;

    private Provider<ConnectivityRepository> provideConnectivityRepositoryProvider;

    private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

    private Provider<FileSystemRepository> provideFileSystemRepositoryProvider;

    private Provider<AppInitializer> provideInitializerProvider;

    private Provider<NotificationRepository> provideNotificationRepositoryProvider;

    private Provider<PaymentsManager> providePaymentsManagerProvider;

    private Provider<PdfPasswordRepository> providePdfPasswordRepositoryProvider;

    /**
     * Both this field and provideUserPreferencesProvider supply SharedPreferences, but they are
     * separate bindings. Swapping one for the other changes which preference store a dependent
     * reads and writes, and nothing fails at build time.
     */
    private Provider<SharedPreferences> providePreferencesProvider;

    /**
     * get() yields a boxed Integer. savedArticlesService passes it straight into the
     * SavedArticlesService constructor.
     */
    private Provider<Integer> provideProjectId$app_releaseProvider;

    private Provider<PushNotificationManager> providePushNotificationManager$app_releaseProvider;

    private Provider<ReaderConfigurationRepository> provideReaderConfigurationRepository$app_releaseProvider;

    private Provider<RecentSearchRepository> provideRecentSearchRepositoryProvider;

    private Provider<Resources> provideResourcesProvider;

    private Provider<ResourceProvider> provideResourcesRepository$impl_releaseProvider;

    /**
     * AppRetrofitAdapter and the RetrofitAdapter below are different types served by different
     * providers. savedArticlesService depends on this one, not the other.
     */
    private Provider<AppRetrofitAdapter> provideRetrofitAdapter$app_releaseProvider;

    private Provider<RetrofitAdapter> provideRetrofitAdapterProvider;

    private Provider<ReaderSearchRepository> provideSearchRepositoryProvider;

    private Provider<SubscriptionMapper> provideSubscriptionMapperProvider;

    private Provider<SyncLibraryServiceRepository> provideSyncLibraryServiceRepository$app_releaseProvider;

    private Provider<UserSession> provideUserManager$impl_releaseProvider;

    private Provider<SharedPreferences> provideUserPreferencesProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<VersionApi> provideVersionAPIProvider;

    private Provider<CalnovoProAuth> provideCalnovoAuthProvider;

    private Provider<CalnovoProContent> provideCalnovoContentProvider;

    private Provider<CalnovoProEngine> provideCalnovoEngineProvider;

    private Provider<ZinioLoggerRepository> provideCalnovoLoggerProvider;

    private Provider<CalnovoProPreferences> provideCalnovoPreferencesProvider;

    private Provider<CalnovoProReader> provideCalnovoReader$readersdk_releaseProvider;

    private Provider<ZinioSdkRepository> provideCalnovoSdkRepository$app_releaseProvider;

    private Provider<ReflectionManager> providesReflectionManager$app_releaseProvider;

    private Provider<SavedArticlesInteractor> savedArticlesInteractorProvider;

    private Provider<CalnovoApplicationInteractor> calnovoApplicationInteractorProvider;

    /**
     * Self-reference handed to the child builders. Every retained and service component built from
     * them then resolves its singletons through this same instance rather than a second graph.
     */
    private final SingletonComponentImpl singletonCImpl = this;

    /**
     * Module instances are final and set once. The static getters below hand them out so that
     * other code can call their provision methods.
     */
    private final ConfigurationModule configurationModule;

    private final AppContextModule applicationContextModule;

    private final GuestUserMigrationModule guestUserMigrationModule;

    /**
     * Nothing here is cached, so every call builds a new ReaderAnalytics. The AnalyticsTracker
     * inside it still comes from the shared provider. The same holds for the other private factory
     * methods that use new.
     */
    private ReaderAnalytics readerAnalytics() {
      return new ReaderAnalytics(bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * The interactor is wrapped with ProviderUtils.lazyOf instead of being fetched with get().
     * Building the listener therefore does not call get() on savedArticlesInteractorProvider at
     * this point.
     */
    private SavedArticlesListener savedArticlesManager() {
      return new SavedArticlesListener(AppContextModules.provideContext(applicationContextModule), ProviderUtils.lazyOf(savedArticlesInteractorProvider));
    }

    /**
     * Uses the app-side adapter and not provideRetrofitAdapterProvider. The two are distinct types
     * and are not interchangeable here.
     */
    private SavedArticlesService savedArticlesService() {
      return new SavedArticlesService(provideRetrofitAdapter$app_releaseProvider.get(), provideProjectId$app_releaseProvider.get());
    }

    private SdkNavigator sdkNavigator() {
      return new SdkNavigator(AppContextModules.provideContext(applicationContextModule));
    }

    /**
     * Builds a new immutable set on each call. It pairs a fresh legacyDatabaseInitializer() with
     * the initializer from provideInitializerProvider. Any further AppInitializer has to be added
     * to this call to take part.
     */
    private Set<AppInitializer> setOfAppInitializer() {
      return ImmutableSets.of(legacyDatabaseInitializer(), provideInitializerProvider.get());
    }

    /**
     * The set has a single member, so code that iterates it sees only the FhRepository.
     */
    private Set<AuthRepository> setOfAuthRepository() {
      return ImmutableSets.of(fhRepositoryProvider.get());
    }

    private SharingAnalytics sharingAnalytics() {
      return new SharingAnalytics(bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * Each call creates a fresh SharingAnalytics through sharingAnalytics(). The reflection
     * manager and configuration repository come from shared providers.
     */
    private SharingRepositoryInteractor sharingRepositoryInteractor() {
      return new SharingRepositoryInteractor(providesReflectionManager$app_releaseProvider.get(), provideConfigurationRepository$impl_releaseProvider.get(), sharingAnalytics(), AppContextModules.provideContext(applicationContextModule));
    }

    private TokenInteractor tokenInteractor() {
      return new TokenInteractor(bindTokenRepository$token_releaseProvider.get());
    }

    /**
     * Everything the Initializer needs is resolved at this call. The initializer set is rebuilt
     * each time, and the application interactor and network cache are pulled from their providers.
     */
    private Initializer calnovoApplicationInitializer() {
      // Java evaluates these arguments left to right. The initializer set, and with it both
      // initializers, is therefore built before calnovoApplicationInteractorProvider or
      // networkCacheProvider is asked for anything.
      return new Initializer(setOfAppInitializer(), calnovoApplicationInteractorProvider.get(), networkCacheProvider.get());
    }

    /**
     * The arguments are positional, so this list must match the CalnovoSdkInteractor constructor's
     * parameter order exactly. launcherShortcutsInteractor() is built per call, while the other
     * eight come from providers.
     */
    private CalnovoSdkInteractor calnovoSdkInteractor() {
      // Arguments are evaluated left to right, so each provider's get() runs in the listed order.
      // Reordering them changes which dependency is created first when several are still unbuilt.
      return new CalnovoSdkInteractor(provideCalnovoSdkRepository$app_releaseProvider.get(), bindEntitlementRepositoryProvider.get(), provideUserManager$impl_releaseProvider.get(), provideConnectivityRepositoryProvider.get(), launcherShortcutsInteractor(), provideConfigurationRepository$impl_releaseProvider.get(), bindYuspRepositoryProvider.get(), provideCoroutineDispatchersProvider.get(), provideResourcesRepository$impl_releaseProvider.get());
    }

    /**
     * These overrides expose graph members to code that holds the component. Each returns whatever
     * the matching provider's get() returns, with no caching at this layer.
     */
    @Override
    public CalnovoProAuth authManager() {
      return provideCalnovoAuthProvider.get();
    }

    @Override
    public CalnovoProContent contentManager() {
      return provideCalnovoContentProvider.get();
    }

    @Override
    public CoroutineDispatchers coroutineDispatchers() {
      return provideCoroutineDispatchersProvider.get();
    }

    @Override
    public DatabaseRepository databaseRepository() {
      return bindDatabaseRepositoryProvider.get();
    }

    @Override
    public CalnovoProEngine engineManager() {
      return provideCalnovoEngineProvider.get();
    }

    @Override
    public FileSystemRepository fileSystemRepository() {
      return provideFileSystemRepositoryProvider.get();
    }

    /**
     * Always returns an empty set, never null. Callers that look for a member find none.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSets.of();
    }

    /**
     * Only forwards the call; the work on the application instance happens in
     * injectCalnovoApplication2.
     */
    @Override
    public void injectCalnovoApplication(CalnovoApplication application) {
      injectCalnovoApplication2(application);
    }

    @Override
    public CalnovoProPreferences preferencesManager() {
      return provideCalnovoPreferencesProvider.get();
    }

    /**
     * Each call returns a new builder tied to singletonCImpl. Components built from it share this
     * graph's providers.
     */
    @Override
    public RetainedComponentBuilder retainedComponentBuilder() {
      return new RetainedComponentBuilderImpl(singletonCImpl);
    }

    /**
     * Works like retainedComponentBuilder: a new ServiceBuilderImpl per call, backed by this
     * component.
     */
    @Override
    public ServiceBuilder serviceComponentBuilder() {
      return new ServiceBuilderImpl(singletonCImpl);
    }

    @Override
    public UserRepository userRepository() {
      return provideUserRepositoryProvider.get();
    }

    @Override
    public CalnovoProReader calnovoProReader() {
      return provideCalnovoReader$readersdk_releaseProvider.get();
    }

    /**
     * These static getters give code elsewhere in DaggerAppComponent access to the private fields
     * of this class without an instance method. They return the raw Provider type, so get() yields
     * Object and callers must cast to the bound type. A wrong cast shows up only at run time, as a
     * ClassCastException.
     */
    static Provider getBindCalnovoReaderInitializationRepositoryProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.bindCalnovoReaderInitializationRepositoryProvider;
    }

    static Provider getProvideNotificationRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideNotificationRepositoryProvider;
    }

    static Provider getBookmarkRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.bookmarkRepositoryProvider;
    }

    static Provider getProvidePaymentsManagerProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.providePaymentsManagerProvider;
    }

    static Provider getCategoryRepositoryImplProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.categoryRepositoryImplProvider;
    }

    static Provider getProvidePdfPasswordRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.providePdfPasswordRepositoryProvider;
    }

    /**
     * Returns the module object itself, not a Provider. The same applies to the other module
     * getters below.
     */
    static ConfigurationModule getConfigurationModule(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.configurationModule;
    }

    static Provider getProvidePreferencesProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.providePreferencesProvider;
    }

    static Provider getConnectivityServiceConnectionProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.connectivityServiceConnectionProvider;
    }

    /**
     * Getter names drop the $app_release, $impl_release and $readersdk_release parts of the field
     * names. When renaming a field, search by the field name, not the getter name.
     */
    static Provider getProvideProjectIdProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideProjectId$app_releaseProvider;
    }

    static Provider getDeviceLimitServiceProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.deviceLimitServiceProvider;
    }

    static Provider getProvidePushNotificationManagerProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.providePushNotificationManager$app_releaseProvider;
    }

    static Provider getDeviceRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.deviceRepositoryProvider;
    }

    static Provider getProvideReaderConfigurationRepositoryProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideReaderConfigurationRepository$app_releaseProvider;
    }

    static Provider getEventManagerProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.eventManagerProvider;
    }

    static Provider getProvideRecentSearchRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideRecentSearchRepositoryProvider;
    }

    static Provider getFhRemoteIdFormatterProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.fhRemoteIdFormatterProvider;
    }

    static Provider getProvideResourcesProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideResourcesProvider;
    }

    static Provider getFhWelcomeRendererProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.fhWelcomeRendererProvider;
    }

    static Provider getProvideResourcesRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideResourcesRepository$impl_releaseProvider;
    }

    static Provider getGetDatabaseHelperProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.getDatabaseHelperProvider;
    }

    /**
     * The "App" getter returns provideRetrofitAdapter$app_releaseProvider, the AppRetrofitAdapter
     * binding.
     */
    static Provider getProvideRetrofitAdapterAppProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideRetrofitAdapter$app_releaseProvider;
    }

    static Provider getGetSdkContentProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.getSdkContentProvider;
    }

    /**
     * The "Sdk" getter returns provideRetrofitAdapterProvider, the RetrofitAdapter binding. Mixing
     * the two up makes a caller's cast fail at run time.
     */
    static Provider getProvideRetrofitAdapterSdkProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideRetrofitAdapterProvider;
    }

    static Provider getGigyaRemoteIdFormatterProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.gigyaRemoteIdFormatterProvider;
    }

    static Provider getProvideSearchRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideSearchRepositoryProvider;
    }

    static GuestUserMigrationModule getGuestUserMigrationModule(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.guestUserMigrationModule;
    }

    static Provider getProvideSubscriptionMapperProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideSubscriptionMapperProvider;
    }

    static Provider getIssueRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.issueRepositoryProvider;
    }

    static Provider getProvideSyncLibraryServiceRepositoryProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideSyncLibraryServiceRepository$app_releaseProvider;
    }

    static Provider getLanguageRepositoryImplProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.languageRepositoryImplProvider;
    }

    /**
     * Returns the UserSession provider, despite the "UserManager" in its name.
     */
    static Provider getProvideUserManagerProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideUserManager$impl_releaseProvider;
    }

    static Provider getLegacyMigrationsProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.legacyMigrationsProvider;
    }

    /**
     * This is the second SharedPreferences provider; see providePreferencesProvider for why the
     * two must not be swapped.
     */
    static Provider getProvideUserPreferencesProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideUserPreferencesProvider;
    }

    static Provider getLibraryIssueRepositoryImplProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.libraryIssueRepositoryImplProvider;
    }

    static Provider getProvideUserRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideUserRepositoryProvider;
    }

    static Provider getLibrarySavedArticlesInteractorProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.librarySavedArticlesInteractorProvider;
    }

    static Provider getProvideVersionAPIProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideVersionAPIProvider;
    }

    static Provider getNetworkCacheProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.networkCacheProvider;
    }

    static Provider getProvideCalnovoContentProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideCalnovoContentProvider;
    }

    static Provider getNewsstandsConverterProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.newsstandsConverterProvider;
    }

    static Provider getProvideCalnovoEngineProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideCalnovoEngineProvider;
    }

    static Provider getNewsstandsRepositoryImplProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.newsstandsRepositoryImplProvider;
    }

    static Provider getProvideCalnovoLoggerProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideCalnovoLoggerProvider;
    }

    static Provider getProvideAppInformationRepositoryProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideAppInformationRepositoryProvider;
    }

    static Provider getProvideCalnovoPreferencesProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideCalnovoPreferencesProvider;
    }

    static Provider getProvideApplicationIdProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideApplicationId$app_releaseProvider;
    }

    static Provider getProvideCalnovoSdkRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideCalnovoSdkRepository$app_releaseProvider;
    }

    static Provider getProvideArchiveNetworkRepositoryProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideArchiveNetworkRepository$app_releaseProvider;
    }

    static Provider getProviderConfigurationRepositoryProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.providerConfigurationRepositoryProvider;
    }

    static Provider getProvideArticleInteractorProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideArticleInteractorProvider;
    }

    static Provider getProvidesOwnerMigrationRepositoryProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.providesOwnerMigrationRepository$app_releaseProvider;
    }

    static Provider getAnalyticsTrackerManagerProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.analyticsTrackerManagerProvider;
    }

    static Provider getProvideBookmarkInteractorProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideBookmarkInteractorProvider;
    }

    static Provider getProvidesPriceMapperProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.providesPriceMapperProvider;
    }

    static AndroidResourcesModule getAndroidResourcesModule(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.androidResourcesModule;
    }

    static Provider getProvideConfigurationRepositoryProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideConfigurationRepository$impl_releaseProvider;
    }

    static Provider getProvidesReflectionManagerProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.providesReflectionManager$app_releaseProvider;
    }

    static AppContextModule getApplicationContextModule(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.applicationContextModule;
    }

    static Provider getProvideConnectivityRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideConnectivityRepositoryProvider;
    }

    static ReaderModule getReaderModule(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.readerModule;
    }

    static AppModule getApplicationModule(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.applicationModule;
    }

    static Provider getProvideCoroutineDispatchersProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideCoroutineDispatchersProvider;
    }

    static Provider getSavedArticlesRepositoryImplProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.savedArticlesRepositoryImplProvider;
    }

    static Provider getArchiveInteractorProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.archiveInteractorProvider;
    }

    static Provider getProvideDatabaseProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideDatabaseProvider;
    }

    static Provider getSearchResultsInteractorProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.searchResultsInteractorProvider;
    }

    static Provider getArticleRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.articleRepositoryProvider;
    }

    static Provider getProvideDefaultHttpClientProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideDefaultHttpClient$readersdk_releaseProvider;
    }

    static Provider getTokenCallbackImplProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.tokenCallbackImplProvider;
    }

    static Provider getArticlesInteractorProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.articlesInteractorProvider;
    }

    static Provider getProvideDirectoryIdProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideDirectoryId$app_releaseProvider;
    }

    static Provider getUnknownRemoteIdFormatterProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.unknownRemoteIdFormatterProvider;
    }

    static Provider getArticlesSwipeLoadMoreManagerProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.articlesSwipeLoadMoreManagerProvider;
    }

    static Provider getProvideDownloadIssueRequestFactoryProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideDownloadIssueRequestFactoryProvider;
    }

    static Provider getUserRepositoryImplProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.userRepositoryImplProvider;
    }

    static Provider getAuth0RemoteIdFormatterProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.auth0RemoteIdFormatterProvider;
    }

    static Provider getProvideDownloadServiceInteractorProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideDownloadServiceInteractorProvider;
    }

    static VersionApiModule getVersionAPIModule(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.versionAPIModule;
    }

    static Provider getAuthInterceptorsProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.authInterceptorsProvider;
    }

    static Provider getProvideDownloaderEngineProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideDownloaderEngineProvider;
    }

    /**
     * Unlike the getters above, this one calls an instance factory method rather than returning a
     * Provider. The caller receives a built object, not something to resolve later. The other
     * getters that end in a method call work the same way.
     */
    static AccountInteractor getAccountInteractor(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.accountInteractor();
    }

    static Provider getAuthManagerProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.authManagerProvider;
    }

    static Provider getProvideDownloaderInteractorProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideDownloaderInteractorProvider;
    }

    static ArticleNavigator getArticleNavigator(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.articleNavigator();
    }

    static Provider getAuthRetrofitProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.authRetrofitProvider;
    }

    static Provider getProvideDownloaderLauncherProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideDownloaderLauncherProvider;
    }

    static AuthAnalytics getAuthAnalytics(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.authAnalytics();
    }

    static Provider getBindAuthenticationRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.bindAuthenticationRepositoryProvider;
    }

    static Provider getProvideDownloaderListenerInteractorProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideDownloaderListenerInteractorProvider;
    }

    static CountryCurrencyInteractor getCountryCurrencyInteractor(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.countryCurrencyInteractor();
    }

    static Provider getBindCommerceRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.bindCommerceRepositoryProvider;
    }

    static Provider getProvideEncryptedPreferencesProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideEncryptedPreferences$readersdk_releaseProvider;
    }

    static DeviceLimitInteractor getDeviceLimitInteractor(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.deviceLimitInteractor();
    }

    static Provider getBindCountriesRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.bindCountriesRepositoryProvider;
    }

    static Provider getProvideEnvironmentRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideEnvironmentRepository$app_releaseProvider;
    }

    static DisplayThemeController getDisplayPreferencesInteractor(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.displayPreferencesInteractor();
    }

    /**
     * Returns the same field that databaseRepository() reads. Callers going through this getter
     * and callers using the override both resolve through one provider.
     */
    static Provider getBindDatabaseRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.bindDatabaseRepositoryProvider;
    }

    static Provider getProvideFeaturedArticleInteractorProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideFeaturedArticleInteractorProvider;
    }

    static LibraryAnalyticsTracker getLibraryAnalytics(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.libraryAnalytics();
    }

    static Provider getBindEntitlementRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.bindEntitlementRepositoryProvider;
    }

    static Provider getProvideFileSystemRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideFileSystemRepositoryProvider;
    }

    /**
     * Goes through readerAnalytics(), so each call yields a new ReaderAnalytics around the shared
     * tracker.
     */
    static ReaderAnalytics getReaderAnalytics(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.readerAnalytics();
    }

    static Provider getBindFeaturedArticlesRepositoryProvider(
        SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.bindFeaturedArticlesRepositoryProvider;
    }

    static Provider getProvideFirebaseRemoteConfigProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideFirebaseRemoteConfig$app_releaseProvider;
    }

    /**
     * Goes through savedArticlesManager(), so each call yields a new SavedArticlesListener. It is
     * built with the application context from applicationContextModule.
     */
    static SavedArticlesListener getSavedArticlesManager(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.savedArticlesManager();
    }

    static Provider getBindFulfillmentRepositoryProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.bindFulfillmentRepositoryProvider;
    }

    static Provider getProvideGiapManagerProvider(SingletonComponentImpl singletonCImpl) {
      return singletonCImpl.provideGiapManagerProvider;
    }
  }
}
