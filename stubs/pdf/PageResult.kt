/*
 * Stand-in for the rendering core of the PDF viewer library (com.veltazo.pdf), which no public
 * repository serves. It renders through the platform's android.graphics.pdf.PdfRenderer and reads
 * a page's web links from it; passwords and links need API 35, below it a protected page fails to
 * open and a page has no links. Only the members the viewer calls are here.
 */
package com.veltazo.pdf

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.ParcelFileDescriptor
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntRect
import java.io.File
import java.io.IOException

/**
 * One PDF file, opened with the first of [passwords] that works (or none). The file is opened for
 * each call and closed after it, so no page keeps a file open.
 */
class PageResult(private val file: File, passwords: List<String>?) {

    /** The password that opened the file; null when it needs none. */
    private val password: String? = findPassword(passwords.orEmpty())

    /** The page's size in PDF points. */
    fun getPageSize(pageIndex: Int): Size = withPage(pageIndex) {
        Size(it.width.toFloat(), it.height.toFloat())
    }

    /**
     * Draws the page, scaled to [targetHeight] pixels high, into [bitmap]; [rect]'s left and top
     * say which part of the scaled page lands at the bitmap's corner.
     */
    fun render(bitmap: Bitmap, rect: IntRect, targetHeight: Int, pageIndex: Int = 0) = withPage(pageIndex) { page ->
        val scale = targetHeight.toFloat() / page.height
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(-rect.left.toFloat(), -rect.top.toFloat())
        }
        bitmap.eraseColor(Color.WHITE)
        page.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
    }

    fun getPageLinks(pageIndex: Int): PageLinks {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return PageLinks(emptyList())
        return withPage(pageIndex) { page ->
            PageLinks(page.linkContents.flatMap { link -> link.bounds.map { PageLink(RectF(it), link.uri.toString()) } })
        }
    }

    private fun <T> withPage(pageIndex: Int, block: (PdfRenderer.Page) -> T): T =
        open(password).use { renderer -> renderer.openPage(pageIndex).use(block) }

    /** The renderer takes the file descriptor over and closes it with itself. */
    private fun open(password: String?): PdfRenderer {
        val fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        return try {
            if (password == null) PdfRenderer(fd) else PdfRenderer(fd, LoadParams.Builder().setPassword(password).build())
        } catch (e: IOException) {
            fd.close()
            throw e
        } catch (e: SecurityException) {
            fd.close()
            throw e
        }
    }

    private fun findPassword(passwords: List<String>): String? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return null
        return passwords.filter { it.isNotEmpty() }.firstOrNull { candidate ->
            try {
                open(candidate).close()
                true
            } catch (e: IOException) {
                false
            } catch (e: SecurityException) {
                false
            }
        }
    }
}

/** A web link of a page: where it sits, in PDF points, and where it leads. */
class PageLink(val bounds: RectF, val url: String)

/**
 * A page's links. Taps come in pixels of the rendered page; [setScale] gives pixels per PDF point
 * of that rendering, [setZoom] the zoom it is shown at.
 */
class PageLinks(links: List<PageLink>) {

    private var links: List<PageLink> = links
    private var scale = 1f
    private var zoom = 1f

    fun setScale(value: Float) {
        scale = value
    }

    fun setZoom(value: Float) {
        zoom = value
    }

    /** [point] is on the page shown at zoom 1; null when no link is there. */
    fun findLink(point: Offset): PageLink? {
        val x = point.x / scale
        val y = point.y / scale
        // A zoomed page is tapped more precisely: the touch slop shrinks with the zoom.
        val slop = TOUCH_SLOP_POINTS / zoom
        return links.firstOrNull { RectF(it.bounds).apply { inset(-slop, -slop) }.contains(x, y) }
    }

    /** The page was released: its links are gone until it is loaded again. */
    fun close() {
        links = emptyList()
    }

    private companion object {
        const val TOUCH_SLOP_POINTS = 4f
    }
}
