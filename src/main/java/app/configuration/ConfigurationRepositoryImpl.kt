package app.configuration

import android.content.res.Resources
import app.resources3.ArrayResources
import app.resources3.BoolResources
import app.resources3.IntegerResources
import app.resources3.StringResources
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
    override val enabled: Boolean = true
    /**
     * The match ignores case, so "PDF" and "pdf" both count.
     */
    override val isAdsEnabled: Boolean
        get() = supportedLanguages.any { it.equals("pdf", ignoreCase = true) }
    /**
     * Fixed at construction: 3 when the supports_google_iap bool is set, otherwise 1. Later reads
     * of isShareEnabled do not change it.
     */
    override val iapTier: Int = if (isShareEnabled) 3 else 1
    override val isAnalyticsEnabled: Boolean
        get() = tabItems.contains(TabItem.EXPLORE.key)
    override val isPushEnabled: Boolean
        get() = isLandscapeLocked || getString(StringResources.share_redirect_magazine_url).isNotEmpty()
    override val isStoreEnabled: Boolean
        get() = isLandscapeLocked || getString(StringResources.share_redirect_singlearticle_url).isNotEmpty()
    override val isOfflineModeEnabled: Boolean
        get() = getString(StringResources.contact_us_url).isNotEmpty()
    override val isDebugMode: Boolean
        get() = false
    /**
     * This is false when remoteConfig is null, as well as when the flag is false.
     */
    override val isLoginRequired: Boolean
        get() = remoteConfig?.getBoolean("is_3ds_enabled") == true
    override val isPromoEnabled: Boolean
        get() = false
    override val isGuestAllowed: Boolean
        get() = categoryNames.contains("gigya_signin")
    override val isPreviewEnabled: Boolean
        get() = supportedLanguages.any { it.equals("html", ignoreCase = true) }
    override val isBookmarkEnabled: Boolean
        get() = getString(StringResources.external_url).isNotEmpty()
    override val isPrintEnabled: Boolean
        get() = categoryNames.contains("auth0") || categoryNames.contains("auth0_label")
    override val isCommentsEnabled: Boolean
        get() = remoteConfigPresent
    override val iSRemoteConfigEnabled: Boolean
        get() = categoryNames.contains("openid_signin") || categoryNames.contains("openid_signup")
    override val appTitle: String
        get() = getString(StringResources.ccpa_url)
    override val packageName: String
        get() = getString(StringResources.app_package_name)
    override val helpUrl: String
        get() = getString(StringResources.share_redirect_singlearticle_url)
    override val appVersionName: String
        get() = getString(StringResources.metered_paywall_cta_target)
    override val currencyCode: String
        get() = getString(StringResources.openid_redirect_url)
    override val yuspRecommendations: Boolean = resources.getBoolean(BoolResources.yusp_recommendations)
    override val apiBaseUrl: String
        get() = getString(StringResources.custom_privacy_policy_url)
    override val themeName: String
        get() = getString(StringResources.publisher_name)
    /**
     * Falls back to 10 only when remoteConfig is null. toInt keeps only the low 32 bits of the
     * Long.
     */
    override val minVersionCode: Int
        get() = remoteConfig?.getLong("play_store_review_event_count")?.toInt() ?: 10
    override val defaultCountry: String
        get() = getString(StringResources.publisher_id)
    override val hideToc: Boolean = resources.getBoolean(BoolResources.hide_toc)
    override val buildFlavor: String
        get() = getString(StringResources.terms_and_conditions_url)
    override val launchScreen: String
        get() = getString(StringResources.ccpa_title)
    override val primaryColor: String
        get() = getString(StringResources.latest_news_url)
    override val featuredIssueIds: Array<String>
        get() = getStringArray(ArrayResources.library_sort)
    override val maxDownloads: Int
        get() = getInteger(IntegerResources.number_onboarding_cards)
    override val privacyPolicyUrl: String
        get() = getString(StringResources.do_not_sell_data_title)
    override val isTablet: Boolean
        get() = getBoolean(BoolResources.has_multi_newsstand)
    /**
     * Appends the default locale as a query parameter, choosing the separator from the existing
     * query. With locale en_US, a URL with no query gets "?locale=en_US" and one with query "a=1"
     * gets "&locale=en_US". An empty resource is returned as is. A malformed one makes URI throw
     * URISyntaxException.
     */
    override val termsUrl: String
        get() {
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
     * isTablet property, which reads has_multi_newsstand.
     */
    override val supportedLanguages: Array<String>
        get() = if (getBoolean(BoolResources.isTablet)) {
            getStringArray(ArrayResources.reader_mode_tablet)
        } else {
            getStringArray(ArrayResources.reader_mode_phone)
        }
    val tabItems: List<String>
        get() = getStringArray(ArrayResources.tab_items).toList()
    /**
     * Only entries listed in knownAuthOptions are kept, then sorted alphabetically; duplicates
     * remain. isGuestAllowed, isPrintEnabled and iSRemoteConfigEnabled test this filtered list.
     */
    override val categoryNames: List<String>
        get() = getStringArray(ArrayResources.auth_options)
            .filter { it in knownAuthOptions }
            .sorted()
    override val supportEmail: String
        get() = getString(StringResources.do_not_sell_data_url)
    override val excludedPublications: Array<String>
        get() = getStringArray(ArrayResources.search_options)
    private val snowplowAppId: String = resources.getString(StringResources.snowplow_app_id)
    private val snowplowCollectorUrl: String = resources.getString(StringResources.snowplow_collector_url)
    private val snowplowNamespace: String = resources.getString(StringResources.snowplow_namespace)
    private val snowplowSchema: String = resources.getString(StringResources.snowplow_schema)
    override val sponsorName: String
        get() = getString(StringResources.share_redirect_magazine_url)
    override val supportedLocales: List<String>
        get() = getStringArray(ArrayResources.explore_lists).toList()
    override val publicationId: String
        get() = getString(StringResources.publication_id)
    /**
     * Same rule as minVersionCode, with a fallback of 90 when remoteConfig is null.
     */
    override val splashDelayMs: Int
        get() = remoteConfig?.getLong("play_store_review_wait_days")?.toInt()
            ?: 90
    override val isFullScreenReader: Boolean
        get() = getBoolean(BoolResources.saved_articles)
    override val isGiftingEnabled: Boolean
        get() = getBoolean(BoolResources.allow_change_password)
    override val isNewsstandEnabled: Boolean
        get() = getBoolean(BoolResources.braintree_ignore_country)
    override val isSearchEnabled: Boolean
        get() = getBoolean(BoolResources.has_auto_download)
    override val isShareEnabled: Boolean
        get() = getBoolean(BoolResources.supports_google_iap)
    override val isEpaperEnabled: Boolean
        get() = getBoolean(BoolResources.is_reader_clause_app)
    override val isFirstRunTutorial: Boolean
        get() = tabItems.contains(TabItem.LATEST_NEWS.key)
    override val isMagazineRotationEnabled: Boolean
        get() = getBoolean(BoolResources.giap_migration_info)
    override val isOnboardingEnabled: Boolean
        get() = getBoolean(BoolResources.in_app_reviews)
    override val isRatedPublicationsOnly: Boolean
        get() = getBoolean(BoolResources.manual_force_sign_out)
    override val isAutoPlayEnabled: Boolean
        get() = getBoolean(BoolResources.supports_paypal)
    override val isCrashReportingEnabled: Boolean
        get() = getBoolean(BoolResources.supports_braintree)
    override val isDownloadEnabled: Boolean
        get() = getBoolean(BoolResources.metered_paywall_is_available)
    override val isHighlightEnabled: Boolean
        get() = getBoolean(BoolResources.show_categories)
    override val isLocationEnabled: Boolean
        get() = getBoolean(BoolResources.request_push_permission)
    override val isMultiAccountEnabled: Boolean
        get() = getBoolean(BoolResources.show_categories_storefront)
    override val isNotificationsEnabled: Boolean
        get() = getBoolean(BoolResources.enable_firebase_analytics)
    override val isReadAloudEnabled: Boolean
        get() = getBoolean(BoolResources.device_limit)
    override val isSocialLoginEnabled: Boolean
        get() = getBoolean(BoolResources.has_follow_publication)
    override val isTrialEnabled: Boolean
        get() = getBoolean(BoolResources.dark_mode)
    override val isVideoEnabled: Boolean
        get() = getBoolean(BoolResources.allow_delivery_emails)
    override val isWidgetEnabled: Boolean
        get() = getBoolean(BoolResources.allow_marketing_emails)
    override val isLandscapeLocked: Boolean
        get() = getBoolean(BoolResources.has_branch_io)
    override fun hasDarkToolbarLogo(): Boolean = getBoolean(BoolResources.dark_logo_navbar_enabled)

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
