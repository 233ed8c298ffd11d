/*
 * Holds the Compose-observed bitmap, thumbnail and link layer of one PDF page, leaving reader
 * state, job, zoom and the tap callback to subclasses. A tap is mapped to page coordinates by the
 * zoom state, and the URL of any link found there goes to onTextTap.
 */
package viewer.pdf.page

import android.graphics.Bitmap
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import com.veltazo.pdf.PageLinks
import com.veltazo.pdf.PdfReaderState
import kotlinx.coroutines.Job
import viewer.pdf.zoom.ZoomState

@Suppress("PropertyName")
@Stable
abstract class PdfPageState {
	abstract val pageInfo: PdfReaderState
	private val _bitmap = mutableStateOf<Bitmap?>(null)
	var bitmap: Bitmap? by _bitmap
	private val _textLayer = mutableStateOf<PageLinks?>(null)
	protected var textLayer: PageLinks? by _textLayer
	abstract val job: Job?
	private val _thumbnail = mutableStateOf<Bitmap?>(null)
	var thumbnail: Bitmap? by _thumbnail
	abstract val onTextTap: (Offset, String?) -> Unit
	abstract fun getZoomState(): ZoomState

	/**
	 * Keeps the full bitmap, while clear keeps the text layer.
	 */
	fun release() {
		_thumbnail.value = null
		textLayer?.close()
		textLayer = null
	}
	fun clear() {
		_bitmap.value = null
		_thumbnail.value = null
	}

	fun handleClick(point: Offset) {
		val loc = getZoomState().toPageOffset(point)
		// The URL is null when no text layer is loaded or no link lies at that point.
		val text = textLayer?.findLink(loc)?.url
		onTextTap(point, text)
	}
}
