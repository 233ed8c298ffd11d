package com.calnovo.app.initialization.domain.model

import android.util.Log
import timber.log.Timber

/**
 * The app's Timber tree: writes informational messages, warnings and errors to the system log
 * under the caller's class name; verbose and debug messages are dropped.
 */
class LoggingTree : Timber.DebugTree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.INFO
}
