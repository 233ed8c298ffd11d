package com.calnovo.analytics.data.configuration

import android.app.Application
import android.content.res.Configuration
import app.analytics3.ScreenOrientation

/**
 * The values that change while the app runs, read again for every event and screen.
 */
object AnalyticsRuntimeConfiguration {

    const val KEY_SCREEN_ORIENTATION = "ScreenOrientation"

    fun getConfiguration(application: Application): Map<String, String> {
        val orientation =
            if (application.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                ScreenOrientation.LandscapeOrientation
            else ScreenOrientation.PortraitOrientation
        return mapOf(KEY_SCREEN_ORIENTATION to orientation.label)
    }
}
