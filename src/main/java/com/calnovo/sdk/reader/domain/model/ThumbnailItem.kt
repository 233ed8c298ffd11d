package com.calnovo.sdk.reader.domain.model

import java.io.File

/**
 * A page of the PDF reader's thumbnails bar: its folio, its index in the issue, the downloaded
 * thumbnail and, while that file is missing, its address online.
 */
data class ThumbnailItem(
    val folioNumber: String,
    val index: Int,
    val imageFile: File,
    val thumbnailUrl: String?
)
