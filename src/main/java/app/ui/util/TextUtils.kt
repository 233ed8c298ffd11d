package app.ui.util

import android.net.Uri
import android.text.Spanned
import androidx.core.text.HtmlCompat

object TextUtils {

    /** Null counts as empty. */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun nullToEmpty(text: String?): String = text ?: ""

    /** An empty or missing address gives Uri.EMPTY, which loads nothing. */
    @JvmStatic
    fun toUri(url: String?): Uri = if (url.isNullOrEmpty()) Uri.EMPTY else Uri.parse(url)

    /** The text of an HTML fragment with its markup turned into spans. */
    @JvmStatic
    fun parseHtml(html: String?): Spanned =
        HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * True for an address that is no real one: empty, or without an @, as accounts signed in without
 * an email carry.
 */
fun isPlaceholder(email: String?): Boolean = email.isNullOrBlank() || !email.contains('@')
