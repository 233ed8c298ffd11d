/*
 * Tells Dagger how to build the app-wide objects other classes inject: most providers wrap
 * Application, SharedPreferences or AppConfig in a concrete repository and are scoped @Singleton,
 * so one instance lives per component. The three id providers are unscoped and read integer
 * resources on each request. The Retrofit adapter depends on the SDK's API configuration being set
 * before it is first requested. The class is open, so a subclass can override providers.
 */
package app.di

import android.app.Application
import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import androidx.room.Room
import app.device.AppInformationRepository
import app.deviceinfo.DeviceInfoProvider
import app.environment.EnvironmentInfo
import app.librarysync.LibrarySyncService2
import app.environment.ResourceEnvironmentInfo
import app.network.ArchiveNetworkRepository
import app.network.NewsstandsService
import com.calnovo.app.library.data.LibraryPreferences
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.data.LibrarySyncRepositoryImpl
import com.calnovo.app.library.domain.LibraryConfigurationRepository
import com.calnovo.app.reader.data.CalnovoSdkRepository
import com.calnovo.app.reader.data.ReaderConfigurationRepositoryImpl2
import com.calnovo.app.search.main.domain.RecentSearchRepository
import com.calnovo.data.db.AppDatabase
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.base.data.api.NetworkCache
import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.token.data.remote.AuthInterceptors
import com.calnovo.services.service.ArchiveNetworkServiceImpl
import com.dennis.theweek.us.R
import android.content.res.Resources
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.AppConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import logger.ZinioLoggerRepository
import okhttp3.OkHttpClient
import reader.ReaderConfigurationRepository2
import notification.PushNotificationManager
import reflection.ReflectionManager
import search.RecentSearchStoreImpl
import shortcuts.LauncherShortcutsRepository
import shortcuts.LauncherShortcutsRepositoryImpl

/**
 * The app's own bindings: the ids the backend is asked with, the database, Remote Config and the
 * repositories that are built from the application or from other bindings. The factories beside
 * this file call these methods.
 */
@Module
open class AppModule {

    /**
     * The scope keeps one Room database for the component's lifetime; without it each injection
     * would build a second instance on the same file.
     */
    @Provides
    @Singleton
    fun provideDatabase(application: Application): AppDatabase =
        Room.databaseBuilder(application, AppDatabase::class.java, DATABASE_NAME).build()

    /**
     * Unscoped, so every injection point gets its value by reading the integer resource afresh;
     * the same holds for the two ids below.
     */
    @Provides
    @JvmName("provideProjectId\$app_release")
    internal fun provideProjectId(application: Application): Int =
        application.resources.getInteger(R.integer.zenith_project_id)

    @Provides
    @JvmName("provideApplicationId\$app_release")
    internal fun provideApplicationId(application: Application): Int =
        application.resources.getInteger(R.integer.zenith_application_id)

    @Provides
    @JvmName("provideDirectoryId\$app_release")
    internal fun provideDirectoryId(application: Application): Int =
        application.resources.getInteger(R.integer.zenith_directory_id)

    /**
     * getInstance returns Firebase's default Remote Config, so the scope adds no second instance;
     * Firebase must be initialised before this is first requested.
     */
    @Provides
    @Singleton
    @JvmName("provideFirebaseRemoteConfig\$app_release")
    internal fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    @Provides
    @Singleton
    fun provideAppInformationRepository(application: Application): AppInformationRepository =
        DeviceInfoProvider(application)

    /**
     * Binds the archive repository to an implementation wrapping the injected NewsstandsService,
     * which the component must also be able to provide.
     */
    @Provides
    @Singleton
    @JvmName("provideArchiveNetworkRepository\$app_release")
    internal fun provideArchiveNetworkRepository(newsstandsService: NewsstandsService): ArchiveNetworkRepository =
        ArchiveNetworkServiceImpl(newsstandsService)

    @Provides
    @Singleton
    @JvmName("provideEnvironmentRepository\$app_release")
    internal fun provideEnvironmentRepository(baseApplication: Application): EnvironmentInfo =
        ResourceEnvironmentInfo(baseApplication)

    /**
     * Exposes the sync repository under the LibrarySyncService2 type; it takes the shared
     * SharedPreferences binding, so it uses the same preference store as the library and reader
     * configuration below.
     */
    @Provides
    @Singleton
    @JvmName("provideSyncLibraryServiceRepository\$app_release")
    internal fun provideSyncLibraryServiceRepository(
        application: Application,
        sharedPreferences: SharedPreferences
    ): LibrarySyncService2 = LibrarySyncRepositoryImpl(application, sharedPreferences)

    /**
     * The implementation takes the configuration first and preferences second, the reverse of this
     * method's parameters.
     */
    @Provides
    @Singleton
    @JvmName("provideLibraryConfigurationRepository\$app_release")
    internal fun provideLibraryConfigurationRepository(
        preferences: SharedPreferences,
        configurationRepository: AppConfig,
    ): LibraryConfigurationRepository = LibraryPreferences(configurationRepository, preferences)

    /**
     * from wraps the application, so the compat manager outlives any activity; the push
     * notification manager below reuses this one instance.
     */
    @Provides
    @Singleton
    @JvmName("provideNotificationManagerCompat\$app_release")
    internal fun provideNotificationManagerCompat(application: Application): NotificationManagerCompat =
        NotificationManagerCompat.from(application)

    @Provides
    @Singleton
    @JvmName("provideCalnovoSdkRepository\$app_release")
    internal fun provideCalnovoSdkRepository(): CalnovoSdkRepository = CalnovoSdkRepository()

    /**
     * Reader settings come from AppConfig, the shared SharedPreferences and the single SDK
     * repository provided just above, so all three must be bound in the component.
     */
    @Provides
    @Singleton
    @JvmName("provideReaderConfigurationRepository\$app_release")
    internal fun provideReaderConfigurationRepository(
        configurationRepository: AppConfig,
        preferences: SharedPreferences,
        sdkRepository: CalnovoSdkRepository,
    ): ReaderConfigurationRepository2 =
        ReaderConfigurationRepositoryImpl2(configurationRepository, preferences, sdkRepository)

    @Provides
    @Singleton
    fun provideRecentSearchRepository(context: Application): RecentSearchRepository =
        RecentSearchStoreImpl(context)

    @Provides
    @Singleton
    fun provideLauncherShortcutsRepository(context: Application): LauncherShortcutsRepository =
        LauncherShortcutsRepositoryImpl(context)

    @Provides
    @Singleton
    @JvmName("providesReflectionManager\$app_release")
    internal fun providesReflectionManager(): ReflectionManager = ReflectionManager()

    @Provides
    @Singleton
    @JvmName("providePushNotificationManager\$app_release")
    internal fun providePushNotificationManager(
        application: Application,
        resources: Resources,
        notificationManagerCompat: NotificationManagerCompat,
    ): PushNotificationManager = PushNotificationManager(application, resources, notificationManagerCompat)

    /**
     * The app's own services call the same backend as the reader SDK, so the adapter is built on the
     * SDK's API configuration, which must be set before the first service is injected.
     */
    @Provides
    @Singleton
    @JvmName("provideRetrofitAdapter\$app_release")
    internal fun provideRetrofitAdapter(
        application: Application,
        loggerRepository: ZinioLoggerRepository,
        authInterceptors: AuthInterceptors,
        okHttpClient: OkHttpClient,
    ): RetrofitAdapter =
        RetrofitAdapter(CalnovoPro.apiConfiguration!!, loggerRepository, NetworkCache(application), authInterceptors, okHttpClient)

    companion object {
        // The file name Room creates under the app's databases directory; changing it makes the
        // app open a new, empty database and leave the old one.
        const val DATABASE_NAME = "calnovo_app.db"
    }
}
