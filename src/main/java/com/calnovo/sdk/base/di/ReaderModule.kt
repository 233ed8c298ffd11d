/*
 * Wires the reader SDK's Dagger object graph in layers. At the bottom are the two configurations
 * and the language identifier, read from CalnovoPro's static properties. Above them sit one
 * RetrofitAdapter over a plain OkHttpClient, then the repositories and services built on it, then
 * the interactors. At the top are the public entry points: reader, content, engine, preferences
 * and auth. Every provider except the first three is @Singleton, so each component builds one
 * instance and shares it. CalnovoPro.apiConfiguration and CalnovoPro.configuration must be set
 * before the first injection that reaches them.
 */
package com.calnovo.sdk.base.di

import analytics.AnalyticsTracker

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import logger.ZinioLoggerImpl
import logger.ZinioLoggerRepository

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.sdk.AuthManager
import com.calnovo.sdk.EngineManager
import com.calnovo.sdk.PreferencesManager
import com.calnovo.sdk.ReaderManager
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.CalnovoProAuth
import com.calnovo.sdk.CalnovoProContent
import com.calnovo.sdk.CalnovoProEngine
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.CalnovoProReader
import com.calnovo.sdk.article.data.ArticleServiceImpl
import com.calnovo.sdk.article.domain.ArticleInteractor
import com.calnovo.sdk.article.domain.ArticleReaderInteractor
import com.calnovo.sdk.article.domain.ArticleService
import com.calnovo.sdk.article.navigator.ArticleNavigator
import com.calnovo.sdk.base.data.api.NetworkCache
import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.sdk.base.data.api.CalnovoApi
import com.calnovo.sdk.base.data.connectivity.ConnectivityRepositoryImpl
import com.calnovo.sdk.base.data.db.DatabaseHelper
import com.calnovo.sdk.base.data.db.DatabaseRepository
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository
import com.calnovo.sdk.base.navigator.SdkNavigator
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.sdk.base.presentation.utils.LanguageIdentifierManager
import com.calnovo.sdk.bookmarks.data.network.BookmarkServiceImpl
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor
import com.calnovo.sdk.bookmarks.domain.BookmarkService
import com.calnovo.sdk.configuration.data.UserRepositoryImpl
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.content.ContentManager
import com.calnovo.sdk.content.SdkContentProviderImpl
import com.calnovo.sdk.downloader.DownloadServiceInteractor
import com.calnovo.sdk.downloader.DownloaderEngine
import com.calnovo.sdk.downloader.data.network.IssueServiceImpl
import com.calnovo.sdk.downloader.domain.DownloadIssueRequestFactory
import com.calnovo.sdk.downloader.domain.DownloaderInteractor
import com.calnovo.sdk.downloader.domain.DownloaderListenerInteractor
import com.calnovo.sdk.downloader.domain.IssueDownloaderInteractor
import com.calnovo.sdk.downloader.domain.IssueService
import com.calnovo.sdk.downloader.presentation.DownloaderLauncher
import com.calnovo.sdk.downloader.presentation.DownloaderLauncherImpl
import com.calnovo.sdk.filesystem.FileSystemRepository
import com.calnovo.sdk.filesystem.FileSystemRepositoryImpl
import com.calnovo.sdk.notification.NotificationRepository
import com.calnovo.sdk.notification.NotificationRepositoryImpl
import com.calnovo.sdk.pdfpassword.data.PdfPasswordRepositoryImpl
import com.calnovo.sdk.pdfpassword.data.local.EncryptedPreferencesImpl
import com.calnovo.sdk.pdfpassword.domain.EncryptedPreferences
import com.calnovo.sdk.pdfpassword.domain.PdfPasswordRepository
import com.calnovo.sdk.reader.data.ReaderConfigurationRepositoryImpl
import com.calnovo.sdk.reader.domain.HtmlCleanerInteractor
import com.calnovo.sdk.reader.domain.HtmlRepository
import com.calnovo.sdk.reader.domain.HtmlRepositoryImpl
import com.calnovo.sdk.reader.domain.ReaderConfigurationRepository
import com.calnovo.sdk.reader.domain.ReaderSearchRepository
import com.calnovo.sdk.reader.domain.ReaderSearchRepositoryImpl
import com.calnovo.sdk.reader.domain.SdkContentProvider
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics
import com.calnovo.token.data.remote.AuthInterceptors

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

import com.google.mlkit.nl.languageid.LanguageIdentifier

/**
 * The class holds no state, so each provider builds its result only from its parameters and
 * CalnovoPro's static properties.
 */
@Module
internal class ReaderModule {

    @Provides
    fun provideApiConfiguration(): CalnovoApiConfiguration {
        // Throws NullPointerException if CalnovoPro.apiConfiguration is still null when something
        // first injects it, so the SDK must be configured before the graph is used. This provider
        // is unscoped, so the property is read again on each injection.
        return CalnovoPro.apiConfiguration!!
    }

    @Provides
    fun provideConfiguration(): CalnovoConfiguration {
        // Same rule as the API configuration: CalnovoPro.configuration must be set before injection,
        // or the !! throws.
        return CalnovoPro.configuration!!
    }

    @Provides
    fun provideLanguageIdentifier(): LanguageIdentifier {
        // Unlike the two configurations above, no !! is applied here. The value is returned as
        // CalnovoPro holds it, and is read again on each injection because this provider is
        // unscoped.
        return CalnovoPro.languageIdentifier
    }

    /**
     * Dagger calls the compiled method with every parameter and ignores Kotlin default arguments.
     * The identifier therefore comes from provideLanguageIdentifier, and the null default only
     * applies when Kotlin code calls this method directly.
     */
    @Singleton
    @Provides
    fun provideLanguageIdentifierManager(
        app: Application,
        languageIdentifier: LanguageIdentifier? = null,
    ): LanguageIdentifierManager =
        LanguageIdentifierManager(app, languageIdentifier)

    @Singleton
    @Provides
    fun provideUserRepository(sharedPreferences: SharedPreferences,
                              calnovoConfiguration: CalnovoConfiguration): UserRepository {
        // Gets the app-private SharedPreferences from providePreferences. As a singleton, it gives
        // every service, interactor and manager below the same user state.
        return UserRepositoryImpl(sharedPreferences, calnovoConfiguration)
    }

    /**
     * The JvmName fixes the JVM method name that Dagger's generated code calls. It uses the
     * name$module form that Kotlin gives internal members.
     */
    @Singleton
    @Provides
    @JvmName("provideDefaultHttpClient\$readersdk_release")
    internal fun provideDefaultHttpClient(): OkHttpClient {
        // No interceptors, cache or timeouts are set here. The client is only the base that
        // provideRetrofitAdapter receives, together with the auth interceptors and the network
        // cache.
        return OkHttpClient.Builder()
            .build()
    }

    @Singleton
    @Provides
    fun providePdfPasswordRepository(retrofitAdapter: RetrofitAdapter,
                                     userRepository: UserRepository,
                                     encryptedPreferences: EncryptedPreferences): PdfPasswordRepository {
        // Every service builds its CalnovoApi from the same singleton adapter, so all of them share
        // one base client, cache and set of auth interceptors.
        val dataSource = retrofitAdapter.createApi(CalnovoApi::class.java)
        // The API instance, the user repository and the encrypted store are combined here, so PDF
        // passwords can be fetched over the network and kept in EncryptedPreferences.
        return PdfPasswordRepositoryImpl(dataSource, userRepository, encryptedPreferences)
    }

    @Singleton
    @Provides
    @JvmName("provideEncryptedPreferences\$readersdk_release")
    internal fun provideEncryptedPreferences(application: Application): EncryptedPreferences {
        // As a singleton, one EncryptedPreferencesImpl is bound to the application context and
        // shared by everything that injects EncryptedPreferences.
        return EncryptedPreferencesImpl(application)
    }

    @Singleton
    @Provides
    fun providerConfigurationRepository(): ReaderConfigurationRepository {
        // Built with no arguments. DownloadServiceInteractor and DownloadIssueRequestFactory both
        // receive this same instance.
        return ReaderConfigurationRepositoryImpl()
    }

    @Singleton
    @Provides
    fun provideRetrofitAdapter(
        calnovoLoggerRepository: ZinioLoggerRepository,
        apiConfiguration: CalnovoApiConfiguration,
        networkCache: NetworkCache,
        authInterceptors: AuthInterceptors,
        okHttpClient: OkHttpClient
    ): RetrofitAdapter {
        // Named arguments are used because the constructor order differs from this method's
        // parameter order. The logger passed in comes from provideCalnovoLogger, which itself
        // needs the API configuration's projectId.
        return RetrofitAdapter(
            calnovoApiConfiguration = apiConfiguration,
            calnovoLoggerRepository = calnovoLoggerRepository,
            networkCache = networkCache,
            authInterceptors = authInterceptors,
            okHttpClient = okHttpClient
        )
    }

    @Singleton
    @Provides
    fun issueRepository(retrofitAdapter: RetrofitAdapter,
                        apiConfiguration: CalnovoApiConfiguration): IssueService {
        val dataSource = retrofitAdapter.createApi(CalnovoApi::class.java)
        // applicationId is read once, when the singleton is first built. A later change to
        // CalnovoPro.apiConfiguration does not reach this service, even though the configuration
        // provider is unscoped.
        return IssueServiceImpl(dataSource, apiConfiguration.applicationId)
    }

    @Singleton
    @Provides
    fun articleRepository(retrofitAdapter: RetrofitAdapter): ArticleService {
        val dataSource = retrofitAdapter.createApi(CalnovoApi::class.java)
        // Needs only the API instance, with no user or configuration state.
        return ArticleServiceImpl(dataSource)
    }

    @Singleton
    @Provides
    fun bookmarkRepository(retrofitAdapter: RetrofitAdapter,
                           userRepository: UserRepository): BookmarkService {
        val dataSource = retrofitAdapter.createApi(CalnovoApi::class.java)
        // Gets the shared UserRepository along with the API, so bookmark requests can use the
        // current user's data.
        return BookmarkServiceImpl(dataSource, userRepository)
    }

    @Singleton
    @Provides
    fun provideFileSystemRepository(application: Application): FileSystemRepository {
        return FileSystemRepositoryImpl(application)
    }

    @Singleton
    @Provides
    fun provideArticleInteractor(userRepository: UserRepository,
                                 issueService: IssueService,
                                 articleService: ArticleService,
                                 fileSystemRepository: FileSystemRepository): ArticleInteractor {
        // Combines the issue and article services with local file access. It shares the same
        // singleton FileSystemRepository with the downloader, search and content code.
        return ArticleInteractor(userRepository, issueService, articleService, fileSystemRepository)
    }

    @Singleton
    @Provides
    fun provideFeaturedArticleInteractor(userRepository: UserRepository,
                                         fileSystemRepository: FileSystemRepository): ArticleReaderInteractor {
        // Needs no network service, only the user repository and the file system.
        return ArticleReaderInteractor(userRepository, fileSystemRepository)
    }

    @Singleton
    @Provides
    fun provideBookmarkInteractor(userRepository: UserRepository,
                                  databaseRepository: DatabaseRepository,
                                  bookmarkService: BookmarkService,
                                  fileSystemRepository: FileSystemRepository,
                                  calnovoPreferencesManager: CalnovoProPreferences,
                                  apiConfiguration: CalnovoApiConfiguration,
                                  readerAnalytics: ReaderAnalytics): BookmarkInteractor {
        // The constructor takes readerAnalytics before the project id, unlike the parameter order
        // above. projectId is copied from the configuration at first construction and stays fixed
        // for this singleton's lifetime.
        return BookmarkInteractor(userRepository,
                                  databaseRepository,
                                  bookmarkService,
                                  fileSystemRepository,
                                  calnovoPreferencesManager,
                                  readerAnalytics,
                                  apiConfiguration.projectId)
    }

    @Singleton
    @Provides
    fun getDatabaseHelper(application: Application,
                          apiConfiguration: CalnovoApiConfiguration): DatabaseHelper {
        // The helper receives the configured projectId, so it is bound to the project set in
        // CalnovoPro at the time of first injection.
        return DatabaseHelper(application, apiConfiguration.projectId)
    }

    @Singleton
    @Provides
    fun provideConnectivityRepository(application: Application): ConnectivityRepository {
        // Built from the application context. DownloadServiceInteractor, DownloaderEngine and
        // PreferencesManager share this single instance.
        return ConnectivityRepositoryImpl(application)
    }

    @Singleton
    @Provides
    fun provideNotificationRepository(application: Application): NotificationRepository {
        // Built from the application context only, with no other dependencies.
        return NotificationRepositoryImpl(application)
    }

    @Singleton
    @Provides
    fun provideSearchRepository(
        htmlCleaner: HtmlCleanerInteractor,
        databaseRepository: DatabaseRepository,
        fileSystemRepository: FileSystemRepository
    ): ReaderSearchRepository {
        // Sits in a chain: HtmlRepository feeds HtmlCleanerInteractor, which feeds this search
        // repository. The search repository is then used by DownloaderEngine and by the reader
        // entry point.
        return ReaderSearchRepositoryImpl(htmlCleaner, databaseRepository, fileSystemRepository)
    }


    @Singleton
    @Provides
    fun provideCoroutineDispatchers(): CoroutineDispatchers {
        // One CoroutineDispatchers instance is shared by ContentManager and AuthManager.
        return CoroutineDispatchers()
    }

    @Singleton
    @Provides
    fun provideDownloaderLauncher(app: Application): DownloaderLauncher {
        // Built from the application context. DownloadServiceInteractor uses it to start
        // downloads.
        return DownloaderLauncherImpl(app)
    }

    @Singleton
    @Provides
    fun provideDownloadServiceInteractor(
        connectivityRepository: ConnectivityRepository,
        downloaderLauncher: DownloaderLauncher,
        readerConfigurationRepository: ReaderConfigurationRepository
    ): DownloadServiceInteractor {
        // As a singleton, the same instance reaches IssueDownloaderInteractor, ContentManager,
        // EngineManager and AuthManager. All four therefore see the same download state.
        return DownloadServiceInteractor(
            connectivityRepository,
            downloaderLauncher,
            readerConfigurationRepository
        )
    }

    @Singleton
    @Provides
    fun provideIssueReaderInteractor(
        issueService: IssueService,
        userRepository: UserRepository,
        downloadIssueRequestFactory: DownloadIssueRequestFactory,
        downloadServiceInteractor: DownloadServiceInteractor,
        pdfPasswordRepository: PdfPasswordRepository
    ): IssueDownloaderInteractor {
        // Named arguments tie each dependency to its constructor parameter, so reordering either
        // list cannot swap them.
        return IssueDownloaderInteractor(
            issueService = issueService,
            userRepository = userRepository,
            downloadIssueRequestFactory = downloadIssueRequestFactory,
            downloadServiceInteractor = downloadServiceInteractor,
            pdfPasswordRepository = pdfPasswordRepository
        )
    }

    @Singleton
    @Provides
    fun provideDownloadIssueRequestFactory(
        readerConfigurationRepository: ReaderConfigurationRepository
    ): DownloadIssueRequestFactory {
        // Shares the ReaderConfigurationRepository singleton with DownloadServiceInteractor, so
        // both see the same reader settings.
        return DownloadIssueRequestFactory(readerConfigurationRepository)
    }

    @Singleton
    @Provides
    fun getSdkContentProvider(
        databaseRepository: DatabaseRepository,
        fileSystemRepository: FileSystemRepository
    ): SdkContentProvider {
        // Reads content through the same database and file-system singletons that the downloader
        // writes to.
        return SdkContentProviderImpl(databaseRepository, fileSystemRepository)
    }

    /**
     * The constructor takes the engine first and the repository second, the reverse of the
     * parameter order here.
     */
    @Singleton
    @Provides
    fun provideDownloaderInteractor(
        repository: DatabaseRepository,
        engine: DownloaderEngine
    ): DownloaderInteractor =
        DownloaderInteractor(engine, repository)

    /**
     * Has no dependencies and is the base of the HTML-cleaning chain.
     */
    @Singleton
    @Provides
    fun provideHtmlRepository(): HtmlRepository =
        HtmlRepositoryImpl()

    /**
     * Wraps the HtmlRepository singleton. ReaderSearchRepository receives the result.
     */
    @Singleton
    @Provides
    fun provideHtmlCleanerInteractor(
        html: HtmlRepository
    ): HtmlCleanerInteractor =
        HtmlCleanerInteractor(html)

    /**
     * Has no dependencies and is one shared instance per component.
     */
    @Singleton
    @Provides
    fun provideDownloaderListenerInteractor(): DownloaderListenerInteractor =
        DownloaderListenerInteractor()

    /**
     * The engine needs the search repository, so the whole HtmlRepository, HtmlCleanerInteractor
     * and ReaderSearchRepository chain is built before it.
     */
    @Singleton
    @Provides
    fun provideDownloaderEngine(
        repository: DatabaseRepository,
        connectivityRepository: ConnectivityRepository,
        fileSystemRepository: FileSystemRepository,
        searchRepository: ReaderSearchRepository
    ): DownloaderEngine =
        DownloaderEngine(
            repository,
            connectivityRepository,
            fileSystemRepository,
            searchRepository
        )

    @Singleton
    @Provides
    fun providePreferences(application: Application): SharedPreferences {
        // Every injection of SharedPreferences gets this one private file. Renaming it would leave
        // values saved under the old name unread, including those held by UserRepositoryImpl.
        return application.getSharedPreferences("calnovo_sdk_prefs", Context.MODE_PRIVATE)
    }

    /**
     * Like the database helper and the bookmark interactor, the logger is bound to the projectId
     * configured at its first injection. RetrofitAdapter receives it as its logger.
     */
    @Singleton
    @Provides
    fun provideCalnovoLogger(
        app: Application,
        apiConfiguration: CalnovoApiConfiguration
    ): ZinioLoggerRepository = ZinioLoggerImpl(app, apiConfiguration.projectId)

    /**
     * The JvmName fixes the JVM method name that Dagger's generated code calls, in the name$module
     * form that Kotlin uses for internal members.
     */
    @Singleton
    @Provides
    @JvmName("provideCalnovoReader\$readersdk_release")
    internal fun provideCalnovoReader(
        issueDownloaderInteractor: IssueDownloaderInteractor,
        sdkContentProvider: SdkContentProvider,
        contentManager: CalnovoProContent,
        searchRepository: ReaderSearchRepository,
        sdkNavigator: SdkNavigator,
        articleNavigator: ArticleNavigator
    ): CalnovoProReader {
        // This depends on CalnovoProContent, which in turn needs CalnovoProPreferences and
        // BookmarkInteractor. The public entry points are therefore built in dependency order,
        // with no cycle between them.
        return ReaderManager(
            issueDownloaderInteractor,
            sdkContentProvider,
            contentManager,
            searchRepository,
            sdkNavigator,
            articleNavigator
        )
    }

    @Singleton
    @Provides
    fun provideCalnovoContent(
        downloadServiceInteractor: DownloadServiceInteractor,
        issueDownloaderInteractor: IssueDownloaderInteractor,
        preferences: CalnovoProPreferences,
        bookmarkInteractor: BookmarkInteractor,
        sdkContentProvider: SdkContentProvider,
        databaseRepository: DatabaseRepository,
        fileSystemRepository: FileSystemRepository,
        coroutineDispatchers: CoroutineDispatchers,
        eventManager: EventManager
    ): CalnovoProContent {
        // Arguments are positional and ordered differently from the parameters above.
        // databaseRepository goes third and bookmarkInteractor seventh, so when editing, any swap
        // between parameters of the same type would still compile.
        return ContentManager(
            downloadServiceInteractor,
            issueDownloaderInteractor,
            databaseRepository,
            preferences,
            sdkContentProvider,
            fileSystemRepository,
            bookmarkInteractor,
            coroutineDispatchers,
            eventManager
        )
    }

    @Singleton
    @Provides
    fun provideCalnovoEngine(
        downloadServiceInteractor: DownloadServiceInteractor
    ): CalnovoProEngine {
        // Needs only the shared DownloadServiceInteractor. PreferencesManager depends on it, so it
        // is built before the preferences entry point.
        return EngineManager(downloadServiceInteractor)
    }

    /**
     * Depends on CalnovoProEngine, which in turn needs DownloadServiceInteractor. The engine and
     * download layer are therefore ready before preferences are built.
     */
    @Singleton
    @Provides
    fun provideCalnovoPreferences(
        userRepository: UserRepository,
        connectivityRepository: ConnectivityRepository,
        calnovoProEngine: CalnovoProEngine,
        calnovoAnalyticsRepository: AnalyticsTracker,
        configuration: CalnovoConfiguration
    ): CalnovoProPreferences {
        // The configuration is passed third, ahead of the engine, unlike this method's parameter
        // order.
        return PreferencesManager(
            userRepository,
            connectivityRepository,
            configuration,
            calnovoProEngine,
            calnovoAnalyticsRepository
        )
    }

    @Singleton
    @Provides
    fun provideCalnovoAuth(
        userRepository: UserRepository,
        downloadServiceInteractor: DownloadServiceInteractor,
        calnovoAnalyticsRepository: AnalyticsTracker,
        bookmarkInteractor: BookmarkInteractor,
        coroutineDispatchers: CoroutineDispatchers
    ): CalnovoProAuth {
        // Shares the BookmarkInteractor, DownloadServiceInteractor and CoroutineDispatchers
        // singletons with ContentManager, so auth and content act on the same instances.
        return AuthManager(
            userRepository,
            downloadServiceInteractor,
            calnovoAnalyticsRepository,
            bookmarkInteractor,
            coroutineDispatchers
        )
    }
}
