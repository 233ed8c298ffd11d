/*
 * Each setting comes from one of three places. The host's CalnovoConfiguration supplies the
 * listeners, TTS and bookmark switches, and the starting values of several plain var fields. The
 * UserRepository holds the auto-delete mode, reader mode, theme and newsstand. The
 * ConnectivityRepository holds mobile data and whether downloads may run. Plain vars such as
 * isPdfModeEnabled, isNotificationsEnabled and showThumbnailsBar start from the configuration, and
 * later changes live only in this instance. The thank-you page state is also kept in memory only.
 */
package com.calnovo.sdk

import analytics.AnalyticsTracker
import com.calnovo.sdk.article.domain.SavedArticleListener
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.texttools.presentation.AutoDeleteMode
import com.calnovo.sdk.texttools.presentation.ReadMode
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import share.ShareArticleListener

/**
 * The SDK's settings. The host's configuration gives the starting values; the user's choices
 * (reader mode, auto-delete, newsstand, mobile data) are kept between runs.
 */
internal class PreferencesManager(
    private val userRepository: UserRepository,
    private val connectivityRepository: ConnectivityRepository,
    private val configuration: CalnovoConfiguration,
    private val calnovoProEngine: CalnovoProEngine,
    private val calnovoAnalyticsRepository: AnalyticsTracker
) : CalnovoProPreferences {

    /**
     * This stays false until setThankYouForReadingButtonAction runs or showThankYouPage(true) is
     * called; showThankYouPage(false) turns it off again without clearing the button fields.
     */
    private var thankYouPageShown = false

    /**
     * This runs when the instance is built, so the configuration's value overwrites whatever the
     * connectivity repository held before.
     */
    init {
        // The host's configuration carries the user's stored choice at each start.
        connectivityRepository.setDownloadUsingMobileDataAllowed(configuration.allowMobileDataDownloads())
    }

    override val isDownloadAllowed: Boolean
        get() = connectivityRepository.isDownloadAllowed()

    /**
     * It is 0 until a button is set.
     */
    override var thankYouForReadingButtonTextRes: Int = 0
        private set

    override var thankYouForReadingButtonAction: (CalnovoProPreferences.IssueViewIdentifier) -> Unit = {}
        private set

    override var thankYouForReadingActionMessage: Int? = null
        private set

    /** Setting the button also shows the thank-you page at the end of an issue. */
    override fun setThankYouForReadingButtonAction(
        resBtnText: Int,
        action: ((CalnovoProPreferences.IssueViewIdentifier) -> Unit)?,
        resMessage: Int?
    ) {
        thankYouForReadingButtonTextRes = resBtnText
        // A null action becomes a no-op, so the getter never returns null.
        thankYouForReadingButtonAction = action ?: {}
        thankYouForReadingActionMessage = resMessage
        thankYouPageShown = true
    }

    override fun showThankYouPage(showPage: Boolean) {
        thankYouPageShown = showPage
    }

    override fun hasThankYouPage(): Boolean = thankYouPageShown

    override val savedArticlesListener: SavedArticleListener?
        get() = configuration.savedArticleListener

    override val shareActionListener: ShareArticleListener?
        get() = configuration.shareListener

    override val conversionBoxActionListener: CalnovoConfiguration.ConversionBoxListener?
        get() = configuration.conversionBoxListener

    override val paywallConversionButtonListener: CalnovoConfiguration.PaywallConversionButtonListener?
        get() = configuration.paywallConversionButtonListener

    override val meteredPaywallBannerActionListener: CalnovoConfiguration.MeteredPaywallBannerActionListener?
        get() = configuration.meteredPaywallBannerActionListener

    override var isPdfModeEnabled: Boolean = configuration.isPdfModeEnabled

    override var isTextModeEnabled: Boolean = configuration.isTextModeEnabled

    override var defaultAutoDeleteMode: AutoDeleteMode
        get() = userRepository.getDefaultAutoDeleteMode()
        set(value) = userRepository.setDefaultAutoDeleteMode(value)

    /**
     * The mode is stored as its value. A stored value that matches no ReadMode entry is read back
     * as TEXT.
     */
    override var defaultReaderMode: ReadMode
        get() = userRepository.getDefaultReaderMode().let { mode ->
            ReadMode.values().firstOrNull { it.value == mode } ?: ReadMode.TEXT
        }
        set(value) = userRepository.setDefaultReaderMode(value.value)

    override val isTTSEnabled: Boolean
        get() = configuration.isTTSEnabled

    override val isBookmarkEnabled: Boolean
        get() = configuration.isBookmarkEnabled

    /**
     * A stored theme value that matches no ReaderTheme entry is read back as LIGHT. There is no
     * setter here.
     */
    override val readerTheme: ReaderTheme
        get() = userRepository.getReaderTheme().let { theme ->
            ReaderTheme.values().firstOrNull { it.value == theme } ?: ReaderTheme.LIGHT
        }

    /** The analytics report the newsstand too. */
    override var newsstandId: Int
        get() = userRepository.getNewsstandId()
        set(value) {
            // Both the repository and the analytics get the same id, the repository first.
            userRepository.setNewsstandId(value)
            calnovoAnalyticsRepository.setNewsstandId(value)
        }

    override var isNotificationsEnabled: Boolean = configuration.isNotificationsEnabled

    override var showThumbnailsBar: Boolean = configuration.enableThumbnailsNavigation()

    /** Allowing mobile data resumes the downloads that waited for it. */
    override var downloadUsingMobileData: Boolean
        get() = connectivityRepository.isDownloadUsingMobileDataAllowed()
        set(value) {
            // Turning the setting off only stores the flag; downloads already running are not
            // stopped here. The restart passes no onError, so a refused start is silent.
            connectivityRepository.setDownloadUsingMobileDataAllowed(value)
            if (value) calnovoProEngine.startDownloader()
        }
}
