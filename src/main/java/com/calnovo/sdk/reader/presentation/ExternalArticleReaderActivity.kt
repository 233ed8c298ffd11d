/*
 * Shows an external article in the web view reader and adds a share action. The author name
 * arrives in the launch intent, is written into the saved state, and is read back from whichever
 * bundle exists before the parent restores its own state. Sharing packs title, author and URL for
 * the listener set in the SDK preferences.
 */
package com.calnovo.sdk.reader.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import share.ShareArticle
import share.ShareArticleListener

internal class ExternalArticleReaderActivity : WebViewReaderActivity() {
    companion object {
        private const val EXTRA_AUTHOR = "AUTHOR"

        /**
         * Gets an intent to launch this activity
         */
        fun getCallingIntent(context: Context, title: String, url: String, authorName: String): Intent {
            val i = Intent(context, ExternalArticleReaderActivity::class.java)
            i.putExtra("TITLE", title)
            i.putExtra(EXTRA_AUTHOR, authorName)
            i.putExtra("URL", url)
            // The new-task flag lets callers start this from a non-activity context, such as the
            // application context.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return i
        }

        private fun setAuthor(bundle: Bundle, author: String) = bundle.putString(EXTRA_AUTHOR, author)

        /**
         * Falls back to an empty string when the key is absent, so authorName is never null.
         */
        private fun getAuthor(bundle: Bundle): String = bundle.getString(EXTRA_AUTHOR, "")
    }

    private var authorName: String = ""

    override fun checkRestoringState(savedInstanceState: Bundle?) {
        // A saved bundle takes priority over the launch intent, and with neither, the name stays
        // empty.
        authorName = if (savedInstanceState != null) getAuthor(savedInstanceState)
        else intent.extras?.let { getAuthor(it) } ?: ""

        super.checkRestoringState(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.item_menu_share -> {
                onClickMenuShare()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun onClickMenuShare() {
        val shareArticle = ShareArticle(title = title, authorName = authorName, url = url)
        val shareActionListener: ShareArticleListener? = CalnovoPro.sdk().preferences.shareActionListener
        // With no listener configured, the tap does nothing but is still reported as handled.
        shareActionListener?.share(this, shareArticle)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.setTitle(title)
        setAuthor(outState, authorName)
        outState.setUrl(url)
        readerWebViewActivity.webview.saveState(outState)
    }
}
