/*
 * Receives Firebase Cloud Messaging callbacks. Each new or rotated registration token is stored in
 * the private "calnovo_sdk_prefs" preferences under FIREBASE_MESSAGING_TOKEN. Each incoming
 * message is passed on to AppModule.handleMessage.
 */
package com.calnovo.firebase_notifications

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import notifications.AppModule

class CalnovoFirebaseMessagingService : FirebaseMessagingService() {

    private fun saveFirebaseToken(token: String) {
        val preferences: SharedPreferences = getSharedPreferences("calnovo_sdk_prefs", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.putString("FIREBASE_MESSAGING_TOKEN", token)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so later reads in this process see the token straight away.
        editor.apply()
    }

    /**
     * Called when the *FCM* registration token is generated or rotated.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        saveFirebaseToken(token)
    }

    /**
     * Called when message is received.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AppModule.handleMessage(remoteMessage)
    }

}
