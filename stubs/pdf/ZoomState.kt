/*
 * Stand-in for the zoom part of the PDF viewer library (viewer.pdf.zoom), which no public
 * repository serves: pinch and double-tap zoom of a page, panning while zoomed, and taps mapped
 * back onto the page. Only the members the viewer calls are here.
 */
package viewer.pdf.zoom

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/**
 * How a page is zoomed: [zoom] (1 = fitted) and the pan [offsetX]/[offsetY] of the zoomed page's
 * centre, each within ±[maxOffsetX]/[maxOffsetY] so that the page always covers the viewport.
 */
@Stable
class ZoomState(private val maxScale: Float = 4f) {

    var zoom by mutableFloatStateOf(1f)
        private set
    var offsetX by mutableFloatStateOf(0f)
        private set
    var offsetY by mutableFloatStateOf(0f)
        private set

    /** True while fingers are zooming or panning; a sharp rendering waits for the gesture's end. */
    var isZooming by mutableStateOf(false)
        private set

    val isZoomed: Boolean get() = zoom > 1f

    private var contentSize = Size.Zero
    private var viewportSize = Size.Zero
    private var layoutSize = Size.Zero

    val maxOffsetX: Float get() = maxOf((contentSize.width * zoom - viewportSize.width) / 2, 0f)
    val maxOffsetY: Float get() = maxOf((contentSize.height * zoom - viewportSize.height) / 2, 0f)

    /** The rendered page, in pixels. */
    fun setContentSize(size: Size) {
        contentSize = size
    }

    fun setViewportSize(size: Size) {
        viewportSize = size
    }

    /** Back to the fitted page. */
    fun setInitial() {
        zoom = 1f
        offsetX = 0f
        offsetY = 0f
        isZooming = false
    }

    /** A point of the shown page, in its layout, to the same point of the rendered page at zoom 1. */
    fun toPageOffset(point: Offset): Offset {
        if (layoutSize == Size.Zero) return point
        val centre = Offset(layoutSize.width / 2, layoutSize.height / 2)
        val unzoomed = centre + (point - centre - Offset(offsetX, offsetY)) / zoom
        // The page may be shown wider or narrower than it was rendered.
        val toContent = if (contentSize.width > 0f) contentSize.width / layoutSize.width else 1f
        return unzoomed * toContent
    }

    internal fun setLayoutSize(size: IntSize) {
        layoutSize = size.toSize()
    }

    internal fun transform(zoomChange: Float, pan: Offset) {
        zoom = (zoom * zoomChange).coerceIn(1f, maxScale)
        offsetX = (offsetX + pan.x).coerceIn(-maxOffsetX, maxOffsetX)
        offsetY = (offsetY + pan.y).coerceIn(-maxOffsetY, maxOffsetY)
    }

    internal fun toggleZoom() {
        if (isZoomed) setInitial() else transform(DOUBLE_TAP_ZOOM, Offset.Zero)
    }

    internal fun gesture(active: Boolean) {
        isZooming = active
    }

    private companion object {
        const val DOUBLE_TAP_ZOOM = 2f
    }
}

/**
 * Zoom gestures on a page: pinch zooms, a drag pans a zoomed page (a drag on a fitted page is left
 * to the pager), a double tap zooms in or back, a tap goes to [onTap]. The page is drawn zoomed.
 */
fun Modifier.pdfPointerInput(zoomState: ZoomState, onTap: (Offset) -> Unit): Modifier = this
    .pointerInput(zoomState) {
        zoomState.setLayoutSize(size)
        detectTapGestures(onTap = onTap, onDoubleTap = { zoomState.toggleZoom() })
    }
    .pointerInput(zoomState) {
        awaitEachGesture {
            awaitFirstDown(requireUnconsumed = false)
            do {
                val event = awaitPointerEvent()
                val pinch = event.changes.count { it.pressed } > 1
                if (pinch || zoomState.isZoomed) {
                    zoomState.gesture(true)
                    zoomState.transform(event.calculateZoom(), event.calculatePan())
                    event.changes.forEach { if (it.positionChanged()) it.consume() }
                }
            } while (event.changes.any { it.pressed })
            zoomState.gesture(false)
        }
    }
    .graphicsLayer {
        scaleX = zoomState.zoom
        scaleY = zoomState.zoom
        translationX = zoomState.offsetX
        translationY = zoomState.offsetY
    }
