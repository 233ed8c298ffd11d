/*
 * Builds intents that leave the app (an email chooser, a store listing and a plain URL view) and
 * hands each one to the NavigationDispatcher instead of starting it directly. The two catch blocks
 * deal with an ActivityNotFoundException thrown by the dispatch call. The email path logs it and
 * shows a short toast. The store path retries once with the web address of the same listing.
 */
package com.calnovo.app.base.navigator

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.dennis.theweek.us.R
import com.calnovo.core.navigation.NavigationDispatcher

import javax.inject.Inject

import timber.log.Timber

class ExternalNavigator @Inject constructor(
    val application: Application,
    val dispatcher: NavigationDispatcher
) {

    private fun createIntent(url: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(url))

    fun navigateToContactUsEmail(deviceMetadataContent: String) {
        try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                action = Intent.ACTION_SEND
                putExtra(
                    Intent.EXTRA_EMAIL, arrayOf(application.getString(R.string.contact_us_email))
                )
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    application.getString(
                        R.string.send_email_dialog,
                        application.getString(com.calnovo.sdk.R.string.application_name)
                    )
                )
                type = "text/html"
                putExtra(Intent.EXTRA_TEXT, deviceMetadataContent)
            }
            // The send intent is wrapped in a chooser whose title repeats the subject text, so the
            // user picks which mail app to use.
            dispatcher.navigate(
                Intent.createChooser(
                    intent,
                    application.getString(
                        R.string.send_email_dialog,
                        application.getString(com.calnovo.sdk.R.string.application_name)
                    )
                )
            )
        } catch (exc: ActivityNotFoundException) {
            Timber.w("ActivityNotFoundException ", exc)
            Toast.makeText(application, R.string.unexpected_error, Toast.LENGTH_SHORT).show()
        }
    }

    fun navigateToPlayStore() {
        // The same package id is put into both the market link and the web fallback link below.
        val packageName = application.applicationContext?.packageName
        try {
            dispatcher.navigate(createIntent("market://details?id=$packageName"))
        } catch (exception: ActivityNotFoundException) {
            Timber.d("android.content.ActivityNotFoundException: $exception")
            // This second navigate call sits outside any try, so a failure here is not caught in
            // this method.
            dispatcher.navigate(createIntent("https://play.google.com/store/apps/details?id=$packageName"))
        }
    }

    fun navigateToUrl(url: String) {
        // An empty url is ignored and nothing is dispatched.
        if (url.isNotEmpty()) {
            dispatcher.navigate(
                Intent(Intent.ACTION_VIEW).apply {
                    // Assigning flags replaces any flags already set rather than adding to them.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    data = Uri.parse(url)
                }
            )
        }
    }
}
