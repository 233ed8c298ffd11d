package app.configuration

import android.content.res.Resources
import app.resources3.ArrayResources
import app.resources3.BoolResources
import app.resources3.IntegerResources
import app.resources.StringResources
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calnovo.configuration.domain.repository.TabItem
import config.AppConfig
import java.net.URI
import java.util.Locale

@SuppressWarnings(
    "TooManyFunctions",
    "MagicNumber",
    "CompositeBooleanComparisons"
)
/**
 * AppConfig built from app resources, with a few values from Firebase Remote Config when an
 * instance is given. Most getters re-read resources on every access. iapTier, yuspRecommendations,
 * hideToc and the snowplow values are read once at construction.
 */
class ConfigurationRepositoryImpl(
    private val resources: Resources,
    private val remoteConfig: FirebaseRemoteConfig?,
) : AppConfig {
    override fun isRelease(): Boolean = true
    /**
     * The match ignores case, so "PDF" and "pdf" both count.
     */
    override fun isAdsEnabled(): Boolean = getSupportedLanguages().any { it.equals("pdf", ignoreCase = true) }
    /**
     * Fixed at construction: 3 when the supports_google_iap bool is set, otherwise 1. Later reads
     * of isShareEnabled do not change it.
     */
    private val iapTier: Int = if (isShareEnabled()) 3 else 1
    override fun getCacheSizeMb(): Int = iapTier
    override fun isAnalyticsEnabled(): Boolean = tabItems.contains(TabItem.EXPLORE.key)
    override fun isPushEnabled(): Boolean = isLandscapeLocked() || getString(StringResources.share_redirect_magazine_url).isNotEmpty()
    override fun isStoreEnabled(): Boolean = isLandscapeLocked() || getString(StringResources.share_redirect_singlearticle_url).isNotEmpty()
    override fun isOfflineModeEnabled(): Boolean = getString(StringResources.contact_us_url).isNotEmpty()
    override fun isDebugMode(): Boolean = false
    /**
     * This is false when remoteConfig is null, as well as when the flag is false.
     */
    override fun isLoginRequired(): Boolean = remoteConfig?.getBoolean("is_3ds_enabled") == true
    override fun isDebugTrackerEnabled(): Boolean = false
    override fun isGuestAllowed(): Boolean = getCategoryNames().contains("gigya_signin")
    override fun isPreviewEnabled(): Boolean = getSupportedLanguages().any { it.equals("html", ignoreCase = true) }
    override fun isBookmarkEnabled(): Boolean = getString(StringResources.external_url).isNotEmpty()
    override fun isPrintEnabled(): Boolean = getCategoryNames().contains("auth0") || getCategoryNames().contains("auth0_label")
    override fun isCommentsEnabled(): Boolean = remoteConfigPresent
    override fun isRemoteConfigEnabled(): Boolean = getCategoryNames().contains("openid_signin") || getCategoryNames().contains("openid_signup")
    override fun getAppTitle(): String = getString(StringResources.ccpa_url)
    override fun getPackageName(): String = getString(StringResources.app_package_name)
    override fun getHelpUrl(): String = getString(StringResources.share_redirect_singlearticle_url)
    override fun getAppVersionName(): String = getString(StringResources.metered_paywall_cta_target)
    override fun getCurrencyCode(): String = getString(StringResources.openid_redirect_url)
    private val yuspRecommendations: Boolean = resources.getBoolean(BoolResources.yusp_recommendations)
    override fun isDarkThemeEnabled(): Boolean = yuspRecommendations
    override fun getApiBaseUrl(): String = getString(StringResources.custom_privacy_policy_url)
    override fun getThemeName(): String = getString(StringResources.publisher_name)
    /**
     * Falls back to 10 only when remoteConfig is null. toInt keeps only the low 32 bits of the
     * Long.
     */
    override fun getMinVersionCode(): Int = remoteConfig?.getLong("play_store_review_event_count")?.toInt() ?: 10
    override fun getDefaultCountry(): String = getString(StringResources.publisher_id)
    private val hideToc: Boolean = resources.getBoolean(BoolResources.hide_toc)
    override fun isReaderEnabled(): Boolean = hideToc
    override fun getBuildFlavor(): String = getString(StringResources.terms_and_conditions_url)
    override fun getLaunchScreen(): String = getString(StringResources.ccpa_title)
    override fun getPrimaryColor(): String = getString(StringResources.latest_news_url)
    override fun getFeaturedIssueIds(): Array<String> = getStringArray(ArrayResources.library_sort)
    override fun getMaxDownloads(): Int = getInteger(IntegerResources.number_onboarding_cards)
    override fun getPrivacyPolicyUrl(): String = getString(StringResources.do_not_sell_data_title)
    override fun isTabletLayout(): Boolean = getBoolean(BoolResources.has_multi_newsstand)
    /**
     * Appends the default locale as a query parameter, choosing the separator from the existing
     * query. With locale en_US, a URL with no query gets "?locale=en_US" and one with query "a=1"
     * gets "&locale=en_US". An empty resource is returned as is. A malformed one makes URI throw
     * URISyntaxException.
     */
    override fun getTermsUrl(): String {
            val fhUrlRaw = StringResources.fh_login_url
            val fhUrl = getString(fhUrlRaw)
            return if (fhUrl.isNotEmpty()) {
                val queryString = URI(getString(fhUrlRaw)).query
                val param = if (queryString == null || queryString.isEmpty()) "?" else "&"
                val lang = "locale=${Locale.getDefault()}"
                "$fhUrl$param$lang"
            } else {
                fhUrl
            }
        }
    /**
     * Chooses between the tablet and phone arrays using the isTablet bool resource, not the
     * isTabletLayout, which reads has_multi_newsstand.
     */
    override fun getSupportedLanguages(): Array<String> = if (getBoolean(BoolResources.isTablet)) {
            getStringArray(ArrayResources.reader_mode_tablet)
        } else {
            getStringArray(ArrayResources.reader_mode_phone)
        }
    val tabItems: List<String>
        get() = getStringArray(ArrayResources.tab_items).toList()
    /**
     * Only entries listed in knownAuthOptions are kept, then sorted alphabetically; duplicates
     * remain. isGuestAllowed, isPrintEnabled and isRemoteConfigEnabled test this filtered list.
     */
    override fun getCategoryNames(): List<String> = getStringArray(ArrayResources.auth_options)
            .filter { it in knownAuthOptions }
            .sorted()
    override fun getSupportEmail(): String = getString(StringResources.do_not_sell_data_url)
    override fun getExcludedPublications(): Array<String> = getStringArray(ArrayResources.search_options)
    private val snowplowAppId: String = resources.getString(StringResources.snowplow_app_id)
    private val snowplowCollectorUrl: String = resources.getString(StringResources.snowplow_collector_url)
    private val snowplowNamespace: String = resources.getString(StringResources.snowplow_namespace)
    private val snowplowSchema: String = resources.getString(StringResources.snowplow_schema)
    override fun getSponsorName(): String = getString(StringResources.share_redirect_magazine_url)
    override fun getSupportedLocales(): List<String> = getStringArray(ArrayResources.explore_lists).toList()
    override fun getPublicationId(): String = getString(StringResources.publication_id)
    /**
     * Same rule as minVersionCode, with a fallback of 90 when remoteConfig is null.
     */
    override fun getSplashDelayMs(): Int = remoteConfig?.getLong("play_store_review_wait_days")?.toInt()
            ?: 90
    override fun isFullScreenReader(): Boolean = getBoolean(BoolResources.saved_articles)
    override fun isGiftingEnabled(): Boolean = getBoolean(BoolResources.allow_change_password)
    override fun isNewsstandEnabled(): Boolean = getBoolean(BoolResources.braintree_ignore_country)
    override fun isSearchEnabled(): Boolean = getBoolean(BoolResources.has_auto_download)
    override fun isShareEnabled(): Boolean = getBoolean(BoolResources.supports_google_iap)
    override fun isEpaperEnabled(): Boolean = getBoolean(BoolResources.is_reader_clause_app)
    override fun isFirstRunTutorial(): Boolean = tabItems.contains(TabItem.LATEST_NEWS.key)
    override fun isMagazineRotationEnabled(): Boolean = getBoolean(BoolResources.giap_migration_info)
    override fun isOnboardingEnabled(): Boolean = getBoolean(BoolResources.in_app_reviews)
    override fun isRatedPublicationsOnly(): Boolean = getBoolean(BoolResources.manual_force_sign_out)
    override fun isAutoPlayEnabled(): Boolean = getBoolean(BoolResources.supports_paypal)
    override fun isCrashReportingEnabled(): Boolean = getBoolean(BoolResources.supports_braintree)
    override fun isDownloadEnabled(): Boolean = getBoolean(BoolResources.metered_paywall_is_available)
    override fun isHighlightEnabled(): Boolean = getBoolean(BoolResources.show_categories)
    override fun isLocationEnabled(): Boolean = getBoolean(BoolResources.request_push_permission)
    override fun isMultiAccountEnabled(): Boolean = getBoolean(BoolResources.show_categories_storefront)
    override fun isNotificationsEnabled(): Boolean = getBoolean(BoolResources.enable_firebase_analytics)
    override fun isReadAloudEnabled(): Boolean = getBoolean(BoolResources.device_limit)
    override fun isSocialLoginEnabled(): Boolean = getBoolean(BoolResources.has_follow_publication)
    override fun isTrialEnabled(): Boolean = getBoolean(BoolResources.dark_mode)
    override fun isVideoEnabled(): Boolean = getBoolean(BoolResources.allow_delivery_emails)
    override fun isWidgetEnabled(): Boolean = getBoolean(BoolResources.allow_marketing_emails)
    override fun isLandscapeLocked(): Boolean = getBoolean(BoolResources.has_branch_io)
    override fun hasDarkToolbarLogo(): Boolean = getBoolean(BoolResources.dark_logo_navbar_enabled)
    override fun isLegacyBillingEnabled(): Boolean = false
    override fun isRegionRestricted(): Boolean = false

    /**
     * Evaluated once at construction. isCommentsEnabled returns it, so comments are on whenever a
     * Remote Config instance was passed in.
     */
    private var remoteConfigPresent = (remoteConfig != null)

    private fun getString(resId: Int): String = resources.getString(resId)

    private fun getBoolean(resId: Int): Boolean = resources.getBoolean(resId)

    private fun getStringArray(resId: Int): Array<String> = resources.getStringArray(resId)

    private fun getInteger(resId: Int): Int = resources.getInteger(resId)

    companion object {

        // Allow-list for auth_options. A configured value missing here is dropped from
        // categoryNames and never enables a login flag.
        private val knownAuthOptions = listOf(
            "auth0",
            "auth0_label",
            "facebook",
            "fh_signin",
            "fh_signup",
            "openid_signin",
            "openid_signup",
            "signin",
            "signin_label",
            "signup",
            "gigya_signin",
            "gigya_signin_label",
            "gigya_signup",
        )
    }
}
