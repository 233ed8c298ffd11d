/*
 * Appends log lines to Timber and to a per-project file under the app's files, but only while a
 * preferences flag, off by default, is set. Appends and the reset's delete lock the same File
 * object, so they don't interleave.
 */
package logger

import android.app.Application
import android.content.Context
import java.io.File
import timber.log.Timber

/**
 * Keeps the log in a file per project under the app's files; whether it is enabled survives
 * restarts.
 */
class ZinioLoggerImpl(application: Application, projectId: Int) : ZinioLoggerRepository {

    private val preferences = application.getSharedPreferences("calnovo_logger", Context.MODE_PRIVATE)
    private val logFile = File(application.filesDir, "logs/zenith_$projectId.log")

    override fun isEnabled(): Boolean = preferences.getBoolean(KEY_ENABLED, false)

    override fun setEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_ENABLED, enabled).apply()
    }

    override fun reset() {
        synchronized(logFile) { logFile.delete() }
    }

    override fun log(message: String) {
        if (!isEnabled()) return
        Timber.tag("Zenith").d(message)
        synchronized(logFile) {
            // The logs directory may not exist before the first write.
            logFile.parentFile?.mkdirs()
            logFile.appendText(message + "\n")
        }
    }

    private companion object {
        const val KEY_ENABLED = "enabled"
    }
}
