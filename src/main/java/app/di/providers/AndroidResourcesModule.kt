package app.di.providers

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * The Android-side values the configuration is read from: the application's resources and the
 * user's preference file.
 */
@Module
open class AndroidResourcesModule {

    @Provides
    @Singleton
    fun resources(application: Application): Resources = application.resources

    /**
     * The file behind the "calnovo_user_prefs" name that the saved-articles repository and the
     * legacy database migrator ask for.
     */
    @Provides
    @Singleton
    @Named(USER_PREFERENCES)
    fun sharedPreferences(application: Application): SharedPreferences =
        application.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE)

    companion object {
        const val USER_PREFERENCES = "calnovo_user_prefs"
    }
}
