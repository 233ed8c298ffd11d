package notifications

import app.resources4.PushNotificationHelper
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage

/**
 * Turns the push messages that reach the app into notifications. The texts come from the message's
 * notification part, or else from its "title" and "body" (or "message") data; a message with
 * neither text shows nothing.
 */
object AppModule {

    fun handleMessage(remoteMessage: RemoteMessage) {
        val title = remoteMessage.notification?.title ?: remoteMessage.data["title"]
        val body = remoteMessage.notification?.body
            ?: remoteMessage.data["body"]
            ?: remoteMessage.data["message"]
        if (title.isNullOrBlank() && body.isNullOrBlank()) return
        // Messages with the same id replace each other; messages without one stack up.
        val notificationId = (remoteMessage.messageId ?: "${remoteMessage.sentTime}:$title:$body").hashCode()
        PushNotificationHelper.showNotification(
            FirebaseApp.getInstance().applicationContext,
            notificationId,
            title,
            body,
        )
    }
}
