package app.di.providers

import android.content.SharedPreferences
import android.content.res.Resources
import app.configuration.ConfigurationRepositoryImpl
import com.calnovo.configuration.data.user.UserManagerRepositoryImpl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.AppConfig
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import repository.UserRepository
import resources.ResourceProvider
import user.session.UserSession

/**
 * The app's configuration (resources with Remote Config values over them), the resource lookups
 * and the signed-in user's session, each one instance for the whole process.
 */
@Module
open class ConfigurationModule {

    @Provides
    @Singleton
    fun appConfig(resources: Resources, remoteConfig: FirebaseRemoteConfig): AppConfig =
        ConfigurationRepositoryImpl(resources, remoteConfig)

    @Provides
    @Singleton
    fun resourceProvider(resources: Resources): ResourceProvider = ResourceProvider(resources)

    @Provides
    @Singleton
    fun userSession(
        @Named(AndroidResourcesModule.USER_PREFERENCES) prefs: SharedPreferences,
        appConfig: AppConfig,
        userRepository: UserRepository,
    ): UserSession = UserManagerRepositoryImpl(prefs, appConfig, userRepository)
}
