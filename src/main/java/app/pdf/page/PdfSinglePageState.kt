/*
 * Holds one page's rendered content and zoom state for PdfPage. Construction launches a coroutine
 * in the caller's scope that fits the page inside pageInfo.offset and renders it on the IO
 * dispatcher. Back on the launching context, it then publishes the zoom sizes, the bitmap and the
 * link layer. Once the zoom goes past 1x, each read of job starts a sharper render of the visible
 * region into a reused buffer and stores the result as thumbnail. Zoom renders lock on core.
 */
package app.pdf.page

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import com.veltazo.pdf.PageResult
import com.veltazo.pdf.PdfReaderState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewer.pdf.page.PdfPageState
import viewer.pdf.zoom.ZoomState

/**
 * 单个页面的状态
 */
internal class PdfSinglePageState(
    val scope: CoroutineScope,
    override val pageInfo: PdfReaderState,
    private val onClick: (Offset, String?) -> Unit,
    private val zoomState: ZoomState = ZoomState(
        maxScale = 6f
    ),
    private val core: PageResult,
    private val pageIndex: Int = 0,
) : PdfPageState() {

    override fun getZoomState(): ZoomState = zoomState

    override val onTextTap: (Offset, String?) -> Unit
        get() = onClick

    /**
     * Each read launches a fresh render job; it returns null before the base bitmap exists or
     * while the zoom is at most 1.
     */
    override val job: Job?
        get() {
            val bitmap = bitmap ?: return null
            if (zoomState.isZoomed && zoomState.zoom > 1) {
                // 放大的状态下，进行放大处理
                val zoom = zoomState.zoom
                // The zoomed size is capped to the container, e.g. a 1080x1440 bitmap at zoom 2
                // gives 2160x2880, capped to 1080x1920 in a 1080x1920 container.
                val width = minOf((bitmap.width * zoom).toInt(), pageInfo.offset.width)
                val height = minOf((bitmap.height * zoom).toInt(), pageInfo.offset.height)
                val imageRect = IntRect(
                    (zoomState.maxOffsetX - zoomState.offsetX).toInt(),
                    (zoomState.maxOffsetY - zoomState.offsetY).toInt(),
                    width,
                    height
                )
                // This is the uncapped page height at this zoom, 2880 in the example above, and it
                // is passed to core.render alongside imageRect.
                val targetHeight = (bitmap.height * zoom).toInt()
                return scope.launch {
                    val bitmapZoom = withContext(Dispatchers.IO) {
                        // The lock keeps two zoom jobs from rendering at the same time or sharing
                        // cachedBitmap in the middle of a render.
                        synchronized(core) {
                            val bitmapZoom = createZoomedBitmap(width, height)

                            core.render(
                                bitmapZoom,
                                imageRect,
                                targetHeight
                            )
                            // 设置链接的缩放
                            textLayer?.setZoom(zoom)
                            bitmapZoom
                        }
                    }
                    // A job that is cancelled while rendering, for example on disposal, drops its
                    // result instead of replacing thumbnail.
                    if (isActive) {
                        thumbnail = bitmapZoom
                    }
                }
            } else {
                // 非放大情况下不需要处理
                return null
            }
        }

    init {
        scope.launch {
            val data = withContext(Dispatchers.IO) {
                // 获取页面的宽高
                val size = core.getPageSize(pageIndex)
                val containerSize = pageInfo.offset
                val pageRatio = size.width / size.height
                val containerRatio = containerSize.width.toFloat() / containerSize.height
                val width: Int
                val height: Int
                // The page is fitted inside the container, e.g. a 600x800 page (ratio 0.75) in a
                // 1080x1920 container (ratio 0.5625) is width-bound and renders at 1080x1440.
                if (containerRatio < pageRatio) {
                    width = containerSize.width
                    height = containerSize.width.div(pageRatio).toInt()
                } else {
                    width = containerSize.height.times(pageRatio).toInt()
                    height = containerSize.height
                }
                val bitmap = Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888
                )
                core.render(
                    bitmap,
                    IntRect(0, 0, width, height),
                    height
                )
                val pageLinks = core.getPageLinks(pageIndex)
                // Scales link coordinates from page units to the rendered height, e.g. 1440 / 800
                // = 1.8.
                pageLinks.setScale(height / size.height)
                PdfSinglePageContent(bitmap, pageLinks)
            }
            // 设置内容大小
            zoomState.setContentSize(
                IntSize(data.bitmap.width, data.bitmap.height).toSize()
            )
            // 可视区域大小
            zoomState.setViewportSize(
                pageInfo.offset.toSize()
            )
            // A non-null bitmap is what makes PdfSinglePage swap the thumbnail for PdfPage, so the
            // zoom sizes are set before it.
            bitmap = data.bitmap
            textLayer = data.links
        }
    }

    /**
     * Holds the last zoom buffer, which is reused while the requested size stays the same; it is
     * only touched under the core lock.
     */
    private var cachedBitmap: Bitmap? = null

    /**
     * 创建放大区域的图像
     */
    private fun createZoomedBitmap(
        width: Int,
        height: Int
    ): Bitmap {
        var bitmap = this.cachedBitmap
        if (bitmap != null) {
            // When the size changes, for example because the capped width moved, the old buffer is
            // recycled before a new one is allocated.
            if (bitmap.width != width || bitmap.height != height) {
                this.cachedBitmap = null
                bitmap.recycle()
                bitmap = null
            }
        }
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            )
            this.cachedBitmap = bitmap
        }
        return bitmap
    }
}
