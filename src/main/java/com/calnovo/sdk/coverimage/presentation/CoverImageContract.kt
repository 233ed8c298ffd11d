package com.calnovo.sdk.coverimage.presentation

import androidx.annotation.ColorRes

/** The text reader's first page: the cover. */
interface CoverImageContract {

    interface View {
        /** [source] is a file path or a web address. */
        fun showCover(source: String)
        fun setBackground(@ColorRes colorRes: Int)
    }

    interface ViewActions {
        fun loadCover(item: CoverImageViewItem)
        fun onThemeChanged(newTheme: com.calnovo.sdk.texttools.presentation.ReaderTheme)
    }
}
