/*
 * Each page is either a PDF file with optional passwords and a thumbnail, or a blank placeholder.
 */
package com.veltazo.pdf

import java.io.File

sealed class PdfSource {
    data class PdfFile(
        val file: File,
        val passwords: List<String>?,
        val thumbnail: File?
    ) : PdfSource()

    object Placeholder : PdfSource()
}
