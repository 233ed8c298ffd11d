package app.ui.util

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

/** Makes the links in the text answer taps. */
fun TextView.enableLinks() {
    movementMethod = LinkMovementMethod.getInstance()
}

/** Stops the links answering taps, so the view holds on to no link handler. */
fun TextView.clearLinks() {
    movementMethod = null
}

/**
 * Makes the first occurrence of [linkText] in the text (ignoring case when [ignoreCase]) a link
 * that runs [onClick]; text without it is left as it is.
 */
fun TextView.setLinkClickListener(linkText: String, ignoreCase: Boolean, onClick: () -> Unit) {
    val content = SpannableString(text)
    val start = content.indexOf(linkText, ignoreCase = ignoreCase)
    if (start < 0 || linkText.isEmpty()) return
    content.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        },
        start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text = content
    enableLinks()
}

/**
 * The text with the occurrences of [query] (any case) marked in the given colours; [maxMatches]
 * limits how many are marked, -1 marks them all; by default only the first is.
 */
fun String.highlightText(query: String, backgroundColor: Int, foregroundColor: Int, maxMatches: Int = 1): Spannable {
    val result = SpannableString(this)
    if (query.isEmpty()) return result
    var start = indexOf(query, ignoreCase = true)
    var marked = 0
    while (start >= 0 && (maxMatches < 0 || marked < maxMatches)) {
        val end = start + query.length
        result.setSpan(BackgroundColorSpan(backgroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        result.setSpan(ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        marked++
        start = indexOf(query, end, ignoreCase = true)
    }
    return result
}
