package com.calnovo.sdk

import android.app.Application
import android.content.Context
import android.content.Intent
import app.analytics3.AnalyticsTracker
import com.calnovo.core.presentation.coroutine.launchTask
import com.google.mlkit.nl.languageid.LanguageIdentifier
import dagger.hilt.EntryPoints
import defaults.ZinioDefaults
import timber.log.Timber

/**
 * The reader SDK's entry point. The host calls [initialize] once at start; [sdk] then gives the
 * SDK's parts, which live in the host's dependency graph.
 */
object CalnovoPro {

    /** How the SDK reaches the backend; set by [initialize]. */
    var apiConfiguration: CalnovoApiConfiguration? = null
        private set

    /** The host's choices for the reader; set by [initialize]. */
    var configuration: CalnovoConfiguration? = null
        private set

    private var defaults: ZinioDefaults? = null

    private var application: Application? = null

    /** @throws IllegalStateException before [initialize] */
    val languageIdentifier: LanguageIdentifier
        get() = checkNotNull(defaults) { NOT_INITIALIZED }.languageIdentifier

    /**
     * Keeps the configurations, hands the configuration's trackers to the analytics, records the
     * project and newsstand for the stored content, and removes, in the background, the issues
     * whose auto-delete period has passed.
     */
    fun initialize(
        application: Application,
        apiConfiguration: CalnovoApiConfiguration,
        configuration: CalnovoConfiguration,
        defaults: ZinioDefaults
    ) {
        this.application = application
        this.apiConfiguration = apiConfiguration
        this.configuration = configuration
        this.defaults = defaults
        AnalyticsTracker.initialize(application)
        configuration.analyticsTrackerList.forEach(AnalyticsTracker::addTracker)
        val entryPoint = entryPoint()
        entryPoint.userRepository().apply {
            setProjectId(apiConfiguration.projectId)
            setNewsstandId(apiConfiguration.newsstandId)
        }
        val content = entryPoint.contentManager()
        launchTask(
            task = { content.deleteExpiredIssues() },
            onError = { Timber.e(it, "Expired issues not deleted") },
            dispatchers = entryPoint.coroutineDispatchers()
        )
    }

    /** Resumes the downloads left queued, when they may run. */
    fun startDownloader() {
        sdk().engine.startDownloader { Timber.i("Downloads wait: ${it.javaClass.simpleName}") }
    }

    /** @throws IllegalStateException before [initialize] */
    fun sdk(): Sdk = entryPoint().let {
        Sdk(
            auth = it.authManager(),
            content = it.contentManager(),
            engine = it.engineManager(),
            preferences = it.preferencesManager(),
            reader = it.calnovoProReader()
        )
    }

    /** Starts one of the SDK's screens from the application, outside any activity. */
    internal fun startActivity(intent: (Context) -> Intent) {
        val application = checkNotNull(application) { NOT_INITIALIZED }
        application.startActivity(intent(application).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun entryPoint(): SdkManagerEntryPoint =
        EntryPoints.get(checkNotNull(application) { NOT_INITIALIZED }, SdkManagerEntryPoint::class.java)

    /** The SDK's parts. */
    class Sdk(
        val auth: CalnovoProAuth,
        val content: CalnovoProContent,
        val engine: CalnovoProEngine,
        val preferences: CalnovoProPreferences,
        val reader: CalnovoProReader
    )

    private const val NOT_INITIALIZED = "CalnovoPro.initialize has not been called"
}
