/*
 * Plants LoggingTree into Timber, logs once at each level and reads Robolectric's ShadowLog to
 * check that only info, warning and error entries are written, in call order, and that the error
 * entry's message carries the exception's text.
 */
package com.calnovo.app.initialization.domain.model

import android.util.Log
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class LoggingTreeTest {

    /**
     * Uprooting every tree after each test keeps this tree from logging into later tests.
     */
    @After
    fun tearDown() = Timber.uprootAll()

    @Test
    fun onlyInformationWarningsAndErrorsAreWritten() {
        ShadowLog.clear()
        Timber.plant(LoggingTree())

        Timber.v("verbose")
        Timber.d("debug")
        Timber.i("starting")
        Timber.w("no network")
        Timber.e(IllegalStateException("boom"), "failed")

        // Only entries tagged with this class's name count, so lines written by other code are
        // ignored.
        val written = ShadowLog.getLogs().filter { it.tag == "LoggingTreeTest" }
        assertEquals(listOf(Log.INFO, Log.WARN, Log.ERROR), written.map { it.type })
        assertEquals("starting", written[0].msg)
        assertEquals(true, written[2].msg.contains("boom"))
    }
}
