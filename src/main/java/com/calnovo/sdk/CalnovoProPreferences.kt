package com.calnovo.sdk

import androidx.annotation.StringRes
import com.calnovo.sdk.article.domain.SavedArticleListener
import com.calnovo.sdk.texttools.presentation.AutoDeleteMode
import com.calnovo.sdk.texttools.presentation.ReadMode
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import share.ShareArticleListener

interface CalnovoProPreferences {
    /**
     * Read-only here, unlike the view-mode and download flags below, which callers may change.
     */
    val isDownloadAllowed: Boolean
    /**
     * Button text and message must be string resource ids. The action and the message may both be
     * left null, and the button text is read back through thankYouForReadingButtonTextRes.
     */
    fun setThankYouForReadingButtonAction(@StringRes resBtnText: Int, action: ((IssueViewIdentifier) -> Unit)? = null, @StringRes resMessage: Int? = null)

    /**
     * The thank you for reading page button text.
     */
    val thankYouForReadingButtonTextRes: Int

    /**
     * The action referred to the thank you for reading page button
     */
    val thankYouForReadingButtonAction: (IssueViewIdentifier) -> Unit
    /**
     * Write side of the flag that hasThankYouPage reads back.
     */
    fun showThankYouPage(showPage: Boolean)
    fun hasThankYouPage(): Boolean

    /**
     * The text shown when the issue has been completely read
     */
    @get:StringRes
    val thankYouForReadingActionMessage: Int?

    /**
     * A [com.calnovo.sdk.article.domain.SavedArticleListener] listener registered to receive saved or deleted articles notifications
     */
    val savedArticlesListener: SavedArticleListener?

    /**
     * These listeners are null when the host registered none.
     */
    val shareActionListener: ShareArticleListener?


    val conversionBoxActionListener: CalnovoConfiguration.ConversionBoxListener?

    val paywallConversionButtonListener: CalnovoConfiguration.PaywallConversionButtonListener?

    val meteredPaywallBannerActionListener: CalnovoConfiguration.MeteredPaywallBannerActionListener?

    /**
     * Whether the pdf view format should be enabled
     */
    var isPdfModeEnabled: Boolean
    /**
     * Whether the text view format should be enabled
     */
    var isTextModeEnabled: Boolean

    /**
     * Delete action mode default value
     */
    var defaultAutoDeleteMode: AutoDeleteMode

    /**
     * Default reader mode before opening an issue/article
     *
     */
    var defaultReaderMode: ReadMode

    /**
     * A flag indicating whether if the use of TextToSpeech is enabled
     */
    val isTTSEnabled: Boolean

    /**
     * A flag indicating whether if bookmark feature is setted or not.
     */
    val isBookmarkEnabled: Boolean

    /**
     * The current selected reader theme
     */
    val readerTheme: ReaderTheme

    /**
     * The newsstand id to get all the information associated with the assets to show.
     */
    var newsstandId: Int

    var isNotificationsEnabled: Boolean
    /**
     * If the thumbnails list should be shown when a publication is opened
     */
    var showThumbnailsBar: Boolean
    /**
     * Whether the SDK should use mobile data for downloading publications
     */
    var downloadUsingMobileData: Boolean

    /**
     * Model used for [CalnovoProPreferences.setThankYouForReadingButtonAction]
     */
    data class IssueViewIdentifier(
        val publicationId: Int,
        val issueId: Int
    )
}
