/*
 * Checks three text helpers: highlightText marks matches of a query with background spans,
 * isPlaceholder tells an empty or non-address value from an email, and WindowSize.fromWidthDp
 * sorts widths into three classes.
 */
package app.ui.util

import android.text.style.BackgroundColorSpan
import com.calnovo.app.base.presentation.util.WindowSize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextRulesTest {

    /**
     * Casts the result to Spanned, so plain text fails the test. It returns the text under each
     * BackgroundColorSpan, in the order the spans start.
     */
    private fun highlighted(text: CharSequence): List<String> {
        val spanned = text as android.text.Spanned
        return spanned.getSpans(0, spanned.length, BackgroundColorSpan::class.java)
            .sortedBy { spanned.getSpanStart(it) }
            .map { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString() }
    }

    @Test
    fun searchMatchesAreMarkedWhateverTheirCase() {
        // Case is ignored. With -1 as the last argument both matches are marked; with 1 only the
        // first is.
        assertEquals(listOf("War", "war"), highlighted("War and the war".highlightText("WAR", 1, 2, -1)))
        assertEquals(listOf("War"), highlighted("War and the war".highlightText("war", 1, 2, 1)))
        assertEquals(emptyList<String>(), highlighted("Peace".highlightText("war", 1, 2, -1)))
    }

    @Test
    fun onlyRealAddressesCountAsEmails() {
        assertTrue(isPlaceholder(""))
        assertTrue(isPlaceholder("guest-1234"))
        assertFalse(isPlaceholder("reader@example.com"))
    }

    @Test
    fun windowWidthClasses() {
        // The edges: 599 is compact, 600 through 839 is medium, and 840 is expanded.
        assertEquals(WindowSize.Compact, WindowSize.fromWidthDp(599))
        assertEquals(WindowSize.Medium, WindowSize.fromWidthDp(600))
        assertEquals(WindowSize.Medium, WindowSize.fromWidthDp(839))
        assertEquals(WindowSize.Expanded, WindowSize.fromWidthDp(840))
    }
}
