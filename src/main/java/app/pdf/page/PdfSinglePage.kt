/*
 * Shows one PDF page in Compose: it draws the file's thumbnail through Glide until a rendered page
 * bitmap exists, then hands over to PdfPage. A DisposableEffect keyed on pdfFile opens the
 * PageResult on the IO dispatcher. It then wraps the result in a PdfSinglePageState that shares
 * the effect's main-thread scope. Disposing cancels that scope and clears the state, so a new
 * pdfFile starts again from nothing.
 */
package app.pdf.page

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.veltazo.pdf.PageResult
import com.veltazo.pdf.PdfReaderState
import com.veltazo.pdf.PdfSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewer.pdf.page.PdfPage

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun PdfSinglePage(
    pdfFile: PdfSource.PdfFile,
    readerState: PdfReaderState,
    index: Int,
    onClick: (Offset, String?) -> Unit,
) {
    // Stays null until the PageResult opens; because it is Compose state, assigning it recomposes
    // this function.
    var state by remember {
        mutableStateOf<PdfSinglePageState?>(null)
    }
    DisposableEffect(pdfFile) {
        val scope = MainScope()
        scope.launch {
            val core = withContext(Dispatchers.IO) {
                PageResult(pdfFile.file, pdfFile.passwords)
            }
            state = PdfSinglePageState(
                scope,
                readerState,
                onClick,
                core = core
            )
        }
        // Cancelling first stops a pending open from assigning a state after disposal, along with
        // any render or zoom jobs the state launched in the same scope.
        onDispose {
            scope.cancel()
            state?.clear()
            state = null
        }
    }
    // 加载完成
    val currentState = state
    // The state's bitmap is set only after its first render finishes, so a state that exists but
    // has not rendered yet still shows the thumbnail; with neither, nothing is drawn.
    if (currentState?.bitmap != null) {
        PdfPage(currentState, index)
    } else if (pdfFile.thumbnail != null) {
        // 缩略图
        GlideImage(
            pdfFile.thumbnail,
            null,
            Modifier.fillMaxSize(),
        )
    }
}
