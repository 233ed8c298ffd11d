package app.pdf.page

import android.graphics.Bitmap
import com.veltazo.pdf.PageLinks

/**
 * 单个页面的内容
 */
internal data class PdfSinglePageContent(
    val bitmap: Bitmap,
    val links: PageLinks,
)
