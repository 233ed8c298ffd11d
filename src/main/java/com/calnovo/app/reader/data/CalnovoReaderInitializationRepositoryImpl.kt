/*
 * Builds the reader SDK configuration once, on first use, from stored reader preferences, app
 * config flags and the current display theme, then passes it with API credentials from resources
 * to CalnovoPro.initialize. Callbacks registered on the builder for the conversion box, paywall
 * button and metered banner start app screens from the application context and, for the first two,
 * log a click-CTA analytics event. addAnalyticTracker, getReaderConfiguration and initializeReader
 * all use the same builder instance. After initialize, initializeReader points the SDK's download
 * notifications at HomeActivity tabs and sets up token handling, while setThankYouCallbackAction
 * also works through CalnovoPro.sdk().
 */
package com.calnovo.app.reader.data

import app.analytics3.AnalyticsTracker
import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import com.dennis.theweek.us.R
import com.calnovo.app.article.domain.ArticlesSwipeLoadMoreManager
import com.calnovo.app.article.domain.SavedArticlesListener
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingActivity
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import com.calnovo.app.issue.main.domain.interactor.SharingRepositoryInteractor
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.app.profile.preferences.display.domain.DisplayThemeOptions
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.token.data.TokenCallback
import com.calnovo.token.data.TokenConfig
import config.AppConfig
import defaults.ZinioDefaults
import display.DisplayThemeController
import dagger.Lazy
import javax.inject.Inject
import issue.IssueView
import paywall.MeteredPaywallState
import paywall.MeteredPaywallStateResolver
import reader.ReaderConfigurationRepository2
import reader.ZinioReaderInitializationRepository
import resources.ResourceProvider
import share.ShareArticleListener
import analytics.Tracker
import user.session.UserSession
import app.ui.util.TextUtils

/**
 * Builds the reader SDK configuration and starts CalnovoPro, wiring its callbacks to this app's
 * screens and analytics.
 */
class CalnovoReaderInitializationRepositoryImpl @Inject constructor(
    private val application: Application,
    private val userManagerRepository: UserSession,
    private val readerConfigurationRepository: ReaderConfigurationRepository2,
    private val configurationRepository: AppConfig,
    private val resourcesRepository: ResourceProvider,
    private val sharingRepositoryInteractor: SharingRepositoryInteractor,
    private val articleSwipeListener: ArticlesSwipeLoadMoreManager,
    private val savedArticlesListener: SavedArticlesListener,
    private val displayPreferencesInteractor: DisplayThemeController,
    private val tokenCallback: Lazy<TokenCallback>
) : ZinioReaderInitializationRepository {

    /**
     * The renamed JVM getter is needed because this property's default getter,
     * getReaderConfiguration(), would clash with the overridden method of the same signature
     * below.
     */
    @get:JvmName("lazyReaderConfiguration")
    private val readerConfiguration: CalnovoConfiguration.Builder by lazy {
        // Runs on first access only, so cellular downloads, thumbnail navigation, reading mode and
        // auto-delete mode are read once then; later saves in ReaderConfigurationRepositoryImpl2
        // reach the SDK through calnovoSdkRepository instead.
        CalnovoConfiguration.Builder(application)
            .enableBookmark(true)
            .enableNotifications(true)
            .enableTTS(true)
            .allowMobileDataDownloads(readerConfigurationRepository.canDownloadUsingCellular())
            .enableThumbnailsNavigation(readerConfigurationRepository.shouldEnableThumbnailNavigation())
            .setDefaultReaderMode(readerConfigurationRepository.getDefaultReadingModeForReaderSDK())
            .setDefaultThemeProvider {
                // The lambda reads the display option each time it is invoked, not when the
                // builder is made, so a theme change is picked up without rebuilding.
                when(displayPreferencesInteractor.getDisplayOptions()) {
                    DisplayThemeOptions.SYSTEM -> {
                        // Masking keeps only the night bits of uiMode: UI_MODE_NIGHT_YES gives
                        // DARK, while NIGHT_NO or UNDEFINED both give LIGHT.
                        val currentNightMode = application.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) ReaderTheme.DARK else ReaderTheme.LIGHT
                    }
                    DisplayThemeOptions.LIGHT -> ReaderTheme.LIGHT
                    DisplayThemeOptions.DARK -> ReaderTheme.DARK
                }
            }
            .setDefaultAutoDeleteMode(readerConfigurationRepository.getAutoDeleteMode())
            .enablePdfMode(configurationRepository.isPdfModeEnabled())
            .enableTextMode(configurationRepository.isTextModeEnabled())
            .enableShareStoryLink(getShareArticleListener())
            .enableConversionBoxAction { _, storyView, openReader ->
                startMagazineProfileFromConvertBox(storyView.issueId, storyView.publicationId, openReader)
                // openReader is logged as isFreeIssue, so the destination screen is the issue
                // reader when true and the issue profile otherwise; isPaywall is false here.
                trackClickCTAArticleReader(
                    storyView.publicationId,
                    storyView.issueId,
                    storyView.id,
                    storyView.uniqueStoryId,
                    storyView.title,
                    storyView.publicationName,
                    resourcesRepository.getString(R.string.an_screen_article_reader),
                    openReader,
                    false,
                    storyView.isFeaturedArticle
                )
            }
            .enablePaywallConversionButtonAction { _, storyView ->
                startMagazineProfileFromConvertBox(storyView.issueId, storyView.publicationId, false)
                // The paywall button never opens the reader and always logs isPaywall true and
                // featured false, whatever the story's own flag.
                trackClickCTAArticleReader(
                    storyView.publicationId,
                    storyView.issueId,
                    storyView.id,
                    storyView.uniqueStoryId,
                    storyView.title,
                    storyView.publicationName,
                    resourcesRepository.getString(R.string.an_screen_article_reader),
                    false,
                    true,
                    false
                )
            }
            .enableMeteredPaywallBannerAction { _, publicationId, issueId ->
                if (userManagerRepository.isUserLogged()) {
                    // A new resolver decides from app config: Open goes to the magazine profile
                    // with the article-counter source screen, Aycr goes to the subscription page,
                    // and any other state does nothing.
                    when (MeteredPaywallStateResolver().resolve(configurationRepository)) {
                        is MeteredPaywallState.MeteredPaywallStateOpen -> {
                            startMagazineProfileFromMeteredPaywallConvertBox(issueId, publicationId)
                        }

                        is MeteredPaywallState.MeteredPaywallStateAycr -> {
                            startAycrSubscriptionPage(issueId, publicationId)
                        }
                        else -> {
                        }
                    }
                } else {
                    // Logged-out users always go to sign-in, whatever the metered paywall state.
                    startAuthPage()
                }
            }
            .setArticleSwipeListener(articleSwipeListener).apply {
                // apply returns the same builder, so the chain result is unchanged. The
                // saved-article listener is attached only when saved articles are enabled.
                if(configurationRepository.isSavedArticlesEnabled()) {
                    // Inside apply, this is the builder, so the listener is set on the same chain
                    // object.
                    setSavedArticleListener(savedArticlesListener)
                }
            }
    }

    /**
     * A new intent is built per call; it opens HomeActivity with the read tab id as an extra and
     * backs the completed, error, progress and no-internet download notifications.
     */
    private fun getLibraryIntent(): Intent = Intent(application, HomeActivity::class.java)
        .apply {
            putExtra(
                TAB_MENU_ID_EXTRA,
                R.id.menu_read
            )
        }

    /** Opens HomeActivity on the profile tab, where downloads over mobile data are allowed. */
    private fun getProfileIntent(): Intent = Intent(application, HomeActivity::class.java)
        .apply { putExtra(TAB_MENU_ID_EXTRA, R.id.menu_account) }

    /**
     * Article sharing must be enabled. A latest news URL plus no Branch gives the branded
     * listener. An empty URL gives the default listener. A URL with Branch, or article sharing
     * disabled, gives null.
     */
    private fun getShareArticleListener(): ShareArticleListener? =
        when {
            configurationRepository.isArticleSharingEnabled() &&
                configurationRepository.getLatestNewsUrl().isNotEmpty() &&
                !configurationRepository.hasBranchIo() -> {
                // Reached only with sharing on, a non-empty latest news URL and hasBranchIo()
                // false.
                sharingRepositoryInteractor.sharingRepository.getArticleReaderSharingListener()
            }
            // The when takes the first match, so a non-empty URL with hasBranchIo() true matches
            // neither branch and falls to null.
            configurationRepository.isArticleSharingEnabled() && configurationRepository.getLatestNewsUrl().isEmpty() -> {
                sharingRepositoryInteractor.sharingRepository.getDefaultArticleReaderSharingListener()
            }
            else -> null
        }

    /**
     * Client id and secret go through nullToEmpty, so a missing string arrives as empty; the
     * newsstand id is read from the user session on each call, and initializeReader calls this
     * twice.
     */
    private fun getCalnovoApiConfiguration(): CalnovoApiConfiguration =
        CalnovoApiConfiguration(
            TextUtils.nullToEmpty(resourcesRepository.getString(R.string.zenith_client_id)),
            TextUtils.nullToEmpty(resourcesRepository.getString(R.string.zenith_client_secret)),
            userManagerRepository.getNewsstandId(),
            resourcesRepository.getInt(R.integer.zenith_application_id),
            resourcesRepository.getInt(R.integer.zenith_project_id),
            resourcesRepository.getString(R.string.zenith_host)
        )

    /**
     * Used when a logged-out user taps the metered banner; the source screen is the same
     * article-counter value used for the metered magazine profile.
     */
    private fun startAuthPage() {
        AuthenticationActivity.getCallingIntentWelcome(
            application,
            resourcesRepository.getString(com.calnovo.sdk.R.string.zsdk_an_value_sourcescreen_article_counter_cta)
        ).also {
            // Assigning flags replaces any flags the calling intent already had, unlike addFlags
            // in the other starters; NEW_TASK is required because the application context is not
            // an Activity.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            application.startActivity(it)
        }
    }

    private fun startAycrSubscriptionPage(
        issueId: Int,
        publicationId: Int
    ) {
        AycrStartReadingActivity.getCallingIntent(
            application,
            issueId,
            publicationId
        ).also {
            // NEW_TASK is required to start an activity from the application context.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(it)
        }
    }

    private fun startMagazineProfileFromConvertBox(
        issueId: Int,
        publicationId: Int,
        isFreeIssue: Boolean
    ) {
        // openReader follows isFreeIssue, so a free issue opens straight into the reader from the
        // profile.
        MagazineProfileActivity.getCallingIntent(
            application,
            IssueView(issueId, publicationId),
            openReader = isFreeIssue
        ).also {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(it)
        }
    }

    private fun startMagazineProfileFromMeteredPaywallConvertBox(
        issueId: Int,
        publicationId: Int
    ) {
        // Unlike the convert-box variant, no openReader is passed and the article-counter source
        // screen is sent instead.
        MagazineProfileActivity.getCallingIntent(
            application,
            IssueView(issueId, publicationId),
            sourceScreen = resourcesRepository.getString(com.calnovo.sdk.R.string.zsdk_an_value_sourcescreen_article_counter_cta)
        ).also {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(it)
        }
    }

    private fun trackClickCTAArticleReader(
        publicationId: Int,
        issueId: Int,
        storyId: Int,
        uniqueStoryId: String,
        storyName: String,
        publicationName: String,
        sourceScreen: String,
        isFreeIssue: Boolean,
        isPaywall: Boolean,
        isFeaturedArticle: Boolean
    ) {
        // Keys come from string resources, some from the SDK's R and some from the app's; all
        // values are strings, e.g. publicationId 42 becomes "42" and isPaywall true becomes
        // "true".
        val hashMapEvent = HashMap<String, String>()
        hashMapEvent[resourcesRepository.getString(com.calnovo.sdk.R.string.an_param_publication_id)] = publicationId.toString()
        hashMapEvent[resourcesRepository.getString(com.calnovo.sdk.R.string.an_param_issue_id)] = issueId.toString()
        hashMapEvent[resourcesRepository.getString(com.calnovo.sdk.R.string.an_param_article_id)] = storyId.toString()
        hashMapEvent[resourcesRepository.getString(R.string.an_param_unique_story_id)] = uniqueStoryId
        hashMapEvent[resourcesRepository.getString(com.calnovo.sdk.R.string.an_param_article_name)] = storyName
        hashMapEvent[resourcesRepository.getString(com.calnovo.sdk.R.string.an_param_publication_name)] = publicationName
        hashMapEvent[resourcesRepository.getString(com.calnovo.sdk.R.string.an_param_source_screen)] = sourceScreen
        // Destination mirrors where startMagazineProfileFromConvertBox lands: issue reader for a
        // free issue, issue profile otherwise.
        if (isFreeIssue) {
            hashMapEvent[resourcesRepository.getString(R.string.an_param_dest_screen)] =
                resourcesRepository.getString(R.string.an_screen_issue_reader)
        } else {
            hashMapEvent[resourcesRepository.getString(R.string.an_param_dest_screen)] =
                resourcesRepository.getString(R.string.an_screen_issue_profile)
        }
        hashMapEvent[resourcesRepository.getString(R.string.an_param_paywall)] = isPaywall.toString()
        hashMapEvent[resourcesRepository.getString(R.string.an_param_featured_article)] =
            isFeaturedArticle.toString()
        // Logged through the static AnalyticsTracker, not through trackers added with
        // addAnalyticTracker.
        AnalyticsTracker.logEvent(resourcesRepository.getString(R.string.an_click_cta), hashMapEvent)
    }

    /**
     * Adds to the shared lazy builder; if this is the first access, it also creates the builder
     * and reads the preferences.
     */
    override fun addAnalyticTracker(tracker: Tracker) {
        getReaderConfiguration().addTracker(tracker)
    }

    /**
     * Returns the same builder on every call, so changes made by callers are kept for
     * initializeReader's build().
     */
    override fun getReaderConfiguration(): CalnovoConfiguration.Builder = readerConfiguration

    override fun initializeReader() {
        // The token service signs in on the identity service of the same host and project.
        getCalnovoApiConfiguration().let {
            // All five token values come from one API configuration instance, so host, credentials
            // and ids match.
            TokenConfig.configure(it.host, it.clientId, it.clientSecret, it.projectId, it.applicationId)
        }
        // The CalnovoPro.sdk() calls below come after this, in this order.
        CalnovoPro.initialize(
            application,
            getCalnovoApiConfiguration(),
            getReaderConfiguration().build(),
            ZinioDefaults.defaults()
        )

        // Each call builds a fresh intent; only the mobile-data pause goes to the profile tab,
        // while the other four go to the read tab.
        CalnovoPro.sdk().engine.setDownloadCompletedPendingIntent(getLibraryIntent())
        CalnovoPro.sdk().engine.setDownloadErrorPendingIntent(getLibraryIntent())
        CalnovoPro.sdk().engine.setDownloadProgressPendingIntent(getLibraryIntent())
        CalnovoPro.sdk().engine.setDownloadPausedMobileDataPendingIntent(getProfileIntent())
        CalnovoPro.sdk().engine.setDownloadPausedNoInternetPendingIntent(getLibraryIntent())

        // The dagger Lazy resolves TokenCallback only at this get(), after the SDK has been
        // initialized.
        TokenConfig.registerTokenCallback(tokenCallback.get())
        // A missing tracking id string is passed as empty rather than null.
        TokenConfig.initTracking(TextUtils.nullToEmpty(resourcesRepository.getString(R.string.tracking_id)))
    }

    /**
     * Wraps the caller's action and registers it with the archive button label and the
     * archived-success message resources.
     */
    override fun setThankYouCallbackAction(action: (CalnovoProPreferences.IssueViewIdentifier) -> Unit) {
        CalnovoPro.sdk().preferences.also {
            it.setThankYouForReadingButtonAction(
                R.string.archive_this_issue,
                { identifier -> action(identifier) },
                R.string.archived_successfully
            )
        }
    }

    companion object {
        /**
         * Intent extra key read by HomeActivity to pick the tab; both intents in this class set
         * it.
         */
        private const val TAB_MENU_ID_EXTRA = "TAB_MENU_ID_EXTRA"
    }
}
