package com.calnovo.sdk.reader.presentation.custom

/** A page was picked in the dialog that asks which page of a spread to bookmark. */
fun interface OnClickPdfToBookmarkItemListener {
    fun onPdfBookmarkFromDialogClicked(page: Int)
}
