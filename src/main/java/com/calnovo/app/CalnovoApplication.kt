/*
 * Application entry point. onCreate plants the logging tree, runs the injected Initializer with
 * this application, and then picks the night mode. When isTrialEnabled returns true, the display
 * controller applies its theme; otherwise light mode is forced.
 */
package com.calnovo.app

import androidx.appcompat.app.AppCompatDelegate
import com.calnovo.app.initialization.domain.model.LoggingTree
import config.AppConfig
import display.DisplayThemeController
import javax.inject.Inject
import initialization.Initializer
import timber.log.Timber

open class CalnovoApplication : CalnovoApplicationBase() {

    /**
     * All three injected fields must be set before onCreate reaches the calls below, or lateinit
     * access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var initializer: Initializer

    @Inject
    lateinit var displayPreferencesInteractor: DisplayThemeController

    @Inject
    lateinit var configurationRepository: AppConfig

    private fun initializeApplication() {
        initializer.init(this@CalnovoApplication)
    }

    private fun initializeDarkMode() {
        when (configurationRepository.isTrialEnabled()) {
            true -> {
                displayPreferencesInteractor.applyDisplayOptionTheme()
            }

            false -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
    }

    private fun initializeTimber() {
        Timber.plant(LoggingTree())
    }

    override fun onCreate() {
        super.onCreate()
        // Planted before initialization so that Timber log calls made by the Initializer reach
        // LoggingTree rather than being dropped.
        initializeTimber()
        initializeApplication()
        initializeDarkMode()
    }
}
