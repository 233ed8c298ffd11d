/*
 * Queues a navigate and a navigateBack on a NavigationDispatcher before any activity exists. It
 * then drains the queued commands onto a set-up activity the way a resumed base activity would.
 * The checks show that the commands were kept, that they ran in order, and that they both started
 * the intent and finished the activity with its result.
 */
package com.calnovo.core.navigation

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationDispatcherTest {

    private val dispatcher = NavigationDispatcher()

    /** What a base activity does while resumed: run every queued command on itself. */
    private fun runQueuedCommandsOn(activity: Activity) {
        while (true) {
            // tryReceive does not suspend; getOrNull gives null once the channel is empty, which
            // ends the loop.
            val command = dispatcher.navigationCommands.tryReceive().getOrNull() ?: break
            command(activity)
        }
    }

    @Test
    fun commandsWaitForAnActivityAndRunInOrder() {
        val target = Intent(ApplicationProvider.getApplicationContext(), Activity::class.java)
        dispatcher.navigate(target)
        // The map entry is expected to come back as an int extra, issueId 7, on the result intent.
        dispatcher.navigateBack(Activity.RESULT_OK, hashMapOf("issueId" to 7))

        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        runQueuedCommandsOn(activity)

        assertEquals(target, shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(7, shadowOf(activity).resultIntent.getIntExtra("issueId", 0))
    }
}
