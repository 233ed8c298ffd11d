/*
 * Offers four text actions to the reader's web view: copy to the clipboard, web search, share
 * through a chooser, and translate through the Google Translate app. The methods share no state
 * and can be called in any order. Each one reads `context` and, apart from copy, builds an Intent
 * and hands it to `startActivity`. Only search and translate guard against a missing handler:
 * search checks first, and translate catches the failure and tries a fallback.
 */
package com.calnovo.sdk.reader.domain

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.calnovo.core.domain.AppModule
import timber.log.Timber

class ReaderWebViewResourceManager(activity: Activity) : AppModule(activity) {
    /**
     * Replaces whatever the primary clip currently is. The clip label is the platform's localized
     * "Copy" string, not the text itself.
     */
    fun copyText(text: String) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(
                context.getString(android.R.string.copy), text))
    }

    /**
     * `translateText` does not call this itself, so callers that want to hide the action should
     * check it first.
     */
    fun isTranslateAvailable(): Boolean =
            isPackageInstalled(GOOGLE_TRANSLATE_PKG)

    fun searchText(text: String) {
        val intent = Intent(Intent.ACTION_WEB_SEARCH).apply {
            putExtra(INTENT_EXTRA_SEARCH_QUERY, text)
        }
        // Resolving first avoids an `ActivityNotFoundException` when no app handles web search; in
        // that case the call silently does nothing.
        if (intent.resolveActivity(context.packageManager) != null) {
            startActivity(intent)
        }
    }

    fun shareText(text: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }

        // The chooser gets a null title and, unlike `searchText`, no resolve check is made before
        // starting it.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    fun translateText(text: String) {
        // Index into `translateActivities`; it only advances after a failed launch.
        var translateActvIndex = 0

        // Activities of the translator app, tried in order until one can be started.
        val translateActivities = listOf(
                COPYDROP_ACTIVITY,
                TRANSLATE_ACTIVITY
        )

        // One Intent is reused for every attempt; only its component is changed inside the loop.
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            putExtra(EXTRA_TRANSLATE_TEXT_INPUT, text)
            putExtra(EXTRA_TRANSLATE_TEXT_OUTPUT, EMPTY_STRING)
            putExtra(EXTRA_TRANSLATE_SUGGEST_TRANSLATION, EMPTY_STRING)
            putExtra(EXTRA_TRANSLATE_FROM_FLOATING_WINDOW, true)
        }

        // For example, if the first activity is missing, index 0 throws, the index becomes 1 and
        // `TranslateActivity` is tried. If that also throws, the error is logged and the index
        // becomes 2, which ends the loop. Exceptions other than `ActivityNotFoundException` are
        // not caught.
        while (translateActvIndex < translateActivities.size) {
            try {
                intent.component = ComponentName(GOOGLE_TRANSLATE_PKG, translateActivities[translateActvIndex])
                startActivity(intent)
                break
            } catch (ex: ActivityNotFoundException) {
                // Logs only when the last candidate fails, so a successful fallback leaves no
                // error.
                if (translateActvIndex >= translateActivities.size - 1) {
                    Timber.e("Translation is not available")
                }
                translateActvIndex++
            }
        }
    }

    /**
     * `GOOGLE_TRANSLATE_PKG` serves both the installed check and the explicit component name, so a
     * change to it affects both paths.
     */
    companion object {
        private const val EMPTY_STRING = ""
        private const val GOOGLE_TRANSLATE_PKG = "com.google.android.apps.translate"
        private const val INTENT_EXTRA_SEARCH_QUERY = "query"
        private const val EXTRA_TRANSLATE_TEXT_INPUT = "key_text_input"
        private const val EXTRA_TRANSLATE_TEXT_OUTPUT = "key_text_output"
        private const val EXTRA_TRANSLATE_SUGGEST_TRANSLATION = "key_suggest_translation"
        private const val EXTRA_TRANSLATE_FROM_FLOATING_WINDOW = "key_from_floating_window"
        private const val COPYDROP_ACTIVITY =
                "com.google.android.apps.translate.copydrop.CopyDropContextMenuActivity"
        private const val TRANSLATE_ACTIVITY = "com.google.android.apps.translate.TranslateActivity"
    }
}
