/*
 * Checks, under Robolectric, the texts that PushNotificationManager posts: a hidden issue and
 * revoked issues give two separate notifications, and a later hidden-issues notice replaces the
 * earlier hidden one instead of adding a third.
 */
package notification

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationManagerTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val manager = PushNotificationManager(application, application.resources, NotificationManagerCompat.from(application))
    private val shown = shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Pairs each notification's title with its text; a missing extra gives null, which toString
     * turns into the string "null", so it shows up in a failed comparison instead of throwing.
     */
    private fun texts() = shown.allNotifications.map {
        it.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString() to it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString()
    }

    @Test
    fun hiddenAndRevokedIssuesAreEachToldInOneNotification() {
        manager.showHiddenIssueNotification("Vogue May")
        manager.showRevokedIssuesNotification(3)

        assertEquals(
            setOf(
                "Issue removed from your library" to "Vogue May was removed by its publisher.",
                "Issue no longer available" to "Your access to 3 issues has ended.",
            ),
            texts().toSet(),
        )

        manager.showHiddenIssuesNotification(2)

        // Still two, so the plural hidden notice replaced the singular one rather than adding to
        // it.
        assertEquals(2, shown.allNotifications.size)
        assert(texts().contains("Issue removed from your library" to "2 issues were removed by their publishers."))
    }
}
