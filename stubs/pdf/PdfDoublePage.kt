/*
 * Stand-in for the two-page spread of the PDF viewer library (app.pdf.spread), which no public
 * repository serves: the spread's two pages side by side, each rendered as a single page.
 */
package app.pdf.spread

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import app.pdf.page.PdfSinglePage
import com.veltazo.pdf.PdfReaderState
import com.veltazo.pdf.PdfSource

/** A missing side (the cover's left, the last page's right) stays empty. */
@Composable
internal fun PdfDoublePage(
    left: PdfSource.PdfFile?,
    right: PdfSource.PdfFile?,
    readerState: PdfReaderState,
    index: Int,
    onClick: (Offset, String?) -> Unit,
) {
    val (first, second) = readerState.pairFor(left, right)
    Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
            first?.let { PdfSinglePage(it, readerState, index, onClick) }
        }
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            second?.let { PdfSinglePage(it, readerState, index, onClick) }
        }
    }
}
