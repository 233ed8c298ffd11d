package com.calnovo.sdk.reader.presentation

import android.os.SystemClock

/**
 * How long a reader has been in front of the user: the clock runs between [resume] and [pause].
 * It also remembers whether the engaged-reading event of this reading went out, so a switch
 * between PDF and text does not send it twice.
 */
class ReaderTimerManager {

    private var accumulated = 0L
    private var resumedAt: Long? = null

    var isCountDownEventSent: Boolean = false
        private set

    fun resume() {
        if (resumedAt == null) resumedAt = SystemClock.elapsedRealtime()
    }

    fun pause() {
        resumedAt?.let { accumulated += SystemClock.elapsedRealtime() - it }
        resumedAt = null
    }

    /** The reading time so far, in milliseconds. */
    fun get(): Long = accumulated + (resumedAt?.let { SystemClock.elapsedRealtime() - it } ?: 0L)

    fun countDownEventSent() {
        isCountDownEventSent = true
    }

    /** Starts the count again from zero, still running if it was. */
    fun reset() {
        accumulated = 0L
        resumedAt?.let { resumedAt = SystemClock.elapsedRealtime() }
    }
}
