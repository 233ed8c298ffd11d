/*
 * Feeds hand-built RemoteMessages to CalnovoFirebaseMessagingService and checks what reaches the
 * notification shade. A message with a title and a body becomes one notification whose tap intent
 * opens SplashActivity marked as coming from a push, and handing that intent to
 * PushNotificationHelper.handleNewIntent clears it. A message that carries only data and no text
 * posts nothing. Each test initializes the default FirebaseApp first and deletes it afterwards.
 */
package notifications

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import app.resources4.PushNotificationHelper
import com.calnovo.firebase_notifications.CalnovoFirebaseMessagingService
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun setUp() {
        // Each test gets a fresh default FirebaseApp built from fixed options; tearDown deletes it
        // because initializing a second default app while one exists throws.
        FirebaseApp.initializeApp(
            context,
            FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1")
                .setProjectId("calnovo-test")
                .setApiKey("test-key")
                .build(),
        )
    }

    @After
    fun tearDown() {
        FirebaseApp.getInstance().delete()
    }

    /**
     * Builds the service and runs it through onCreate under Robolectric, then calls
     * onMessageReceived directly on the test thread, so any notification is already posted when
     * this returns.
     */
    private fun receive(message: RemoteMessage) =
        Robolectric.buildService(CalnovoFirebaseMessagingService::class.java).create().get().onMessageReceived(message)

    @Test
    fun pushMessageBecomesNotificationThatOpensTheAppFromPush() {
        receive(
            RemoteMessage.Builder("calnovo@fcm.googleapis.com")
                .setMessageId("m-1")
                .addData("title", "New issue")
                .addData("body", "The weekend edition is out")
                .build(),
        )

        // single() fails the test if the message posted no notification or more than one.
        val notification = shadowOf(notificationManager).allNotifications.single()
        assertEquals("New issue", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("The weekend edition is out", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        // savedIntent is the Intent that the notification's PendingIntent wraps, so the test can
        // read its target and extras without launching anything.
        val opened = shadowOf(notification.contentIntent).savedIntent
        // The launcher screen, told that the launch comes from a push, so it goes to the library.
        assertEquals("com.calnovo.app.splash.presentation.activity.SplashActivity", opened.component?.className)
        assertTrue(PushNotificationHelper.isFromPushNotification(opened))

        // Opening it on a running screen dismisses it.
        PushNotificationHelper.handleNewIntent(context, opened)
        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
    }

    @Test
    fun messageWithoutTextShowsNothing() {
        // The data holds only issueId, with no title or body keys.
        receive(RemoteMessage.Builder("calnovo@fcm.googleapis.com").addData("issueId", "7").build())

        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
        // The control case: the app's own launcher intent is not taken as a push launch.
        assertFalse(PushNotificationHelper.isFromPushNotification(context.packageManager.getLaunchIntentForPackage(context.packageName)))
    }
}
