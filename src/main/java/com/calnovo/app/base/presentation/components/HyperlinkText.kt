/*
 * Turns plain text into text with tappable phrases, once for Compose and once for a classic
 * TextView. Both paths search the text for each HyperlinkSpan's linkText without regard to case
 * and mark only the first match. A span whose phrase is not found is skipped. The Compose path
 * colors the matched range and tags it with the linkText, then maps a tap back to the span's
 * action. The TextView path attaches a ClickableSpan that calls the action directly.
 */
package com.calnovo.app.base.presentation.components

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.calnovo.styles.CalnovoTheme
import java.util.Locale

/**
 * The same tag is used to write the annotations and to look them up on tap, so both places must
 * agree on it.
 */
private const val TAG_VALUE = "URL_TAG"

@Composable
fun HyperLinkText(
    text: String,
    links: List<HyperlinkSpan>,
    style: TextStyle = CalnovoTheme.typography.body,
    color: Color = CalnovoTheme.colors.textPrimary,
    modifier: Modifier = Modifier
) {
    val linkColor = CalnovoTheme.colors.link
    val annotatedLinkString: AnnotatedString = buildAnnotatedString {
        // The whole text gets the base color first; addStyle later overrides only the link ranges
        // with the link color.
        withStyle(style = SpanStyle(color = color)) { append(text) }
        links.forEach {
            // The search ignores case and finds only the first occurrence, e.g. "Terms" in "Read
            // the terms" matches at index 9.
            val startIndex: Int = text.lowercase(Locale.ROOT).indexOf(
                it.linkText.lowercase(
                    Locale.ROOT
                )
            )
            val endIndex: Int = startIndex + it.linkText.length
            // indexOf returns -1 when the phrase is absent, and this check drops that span. In the
            // example above the text length is 14, so start 9 plus length 5 gives end 14, which is
            // still in range.
            val positionInRange =
                (startIndex >= 0 && startIndex <= text.length && startIndex <= endIndex && endIndex <= text.length)
            if (positionInRange) {
                addStyle(
                    style = SpanStyle(color = linkColor),
                    start = startIndex,
                    end = endIndex
                )
                // The annotation stores the linkText itself, which the tap handler compares
                // against. If two spans share the same linkText, a tap resolves to the first of
                // them in the list.
                addStringAnnotation(
                    tag = TAG_VALUE,
                    annotation = it.linkText,
                    start = startIndex,
                    end = endIndex
                )
            }
        }
    }
    // onClick receives the character offset that was tapped. A tap outside every annotated range
    // finds no annotation and does nothing.
    ClickableText(
        text = annotatedLinkString,
        modifier = modifier,
        style = style,
        onClick = {
            annotatedLinkString.getStringAnnotations(TAG_VALUE, it, it)
                .firstOrNull()
                ?.let { result ->
                    val currentLink = links.firstOrNull { link ->
                        link.linkText == result.item
                    }
                    currentLink?.action?.invoke()
                }
        }
    )
}

fun TextView.addHyperLink(
    links: List<HyperlinkSpan>
) {
    // Only the plain string is kept, so any spans already on the view's text are lost when the
    // text is replaced at the end.
    val text = this.text.toString()
    val spannableString = Spannable.Factory.getInstance().newSpannable(text)
    val textColor = currentTextColor
    links.forEach {
        val startIndex: Int = text.lowercase(Locale.ROOT).indexOf(it.linkText.lowercase(Locale.ROOT))
        val endIndex: Int = startIndex + it.linkText.length
        val positionInRange =
            (startIndex >= 0 && startIndex <= text.length && startIndex <= endIndex && endIndex <= text.length)
        if (positionInRange) {
            // Each ClickableSpan captures its own HyperlinkSpan and invokes that span's action on
            // click.
            val linkSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    it.action.invoke()
                }

                // The link keeps the view's current text color but is drawn bold and without the
                // default underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.typeface = Typeface.DEFAULT_BOLD
                    ds.color = textColor
                }
            }
            // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the range does not become
            // part of the link.
            spannableString.setSpan(
                linkSpan,
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    this.text = spannableString
    // Without LinkMovementMethod, the ClickableSpans would never receive taps.
    movementMethod = LinkMovementMethod.getInstance()
}

/** A part of a text that acts as a link: where [linkText] appears, a tap runs [action]. */
data class HyperlinkSpan(val linkText: String, val action: () -> Unit)
