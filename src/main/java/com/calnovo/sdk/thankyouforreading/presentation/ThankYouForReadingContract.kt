package com.calnovo.sdk.thankyouforreading.presentation

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calnovo.sdk.texttools.presentation.ReaderTheme

/** The last page of the text reader: the issue just read and the host app's button. */
internal interface ThankYouForReadingContract {

    interface View {
        fun setTheme(@DrawableRes backgroundRes: Int, @ColorRes textColorRes: Int)
        fun showIssueInformation(issueName: String, publicationName: String, coverImage: String)
        fun showButtonInfo()
        fun showThankYouMessage()
        fun closeScreen()
    }

    interface ViewActions {
        fun loadIssueInformation(issueId: Int)
        fun loadButtonInfo()
        fun onClickThankYouForReadingCallback(publicationId: Int, issueId: Int)
        fun onThemeChanged(newTheme: ReaderTheme)
    }
}
