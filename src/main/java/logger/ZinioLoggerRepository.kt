package logger

import okhttp3.logging.HttpLoggingInterceptor

/**
 * The log of backend traffic kept in test mode: HTTP clients write every line to it, and it keeps
 * them only while it is enabled.
 */
interface ZinioLoggerRepository : HttpLoggingInterceptor.Logger {
    fun isEnabled(): Boolean

    fun setEnabled(enabled: Boolean)

    /** Drops everything logged so far. */
    fun reset()
}
