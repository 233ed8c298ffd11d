/*
 * Adapts Android resources, plus an optional Firebase Remote Config, to the AppConfig interface,
 * so the app reads flags, URLs and lists through one object. Most getters do a fresh resource
 * lookup on every call through the four private helpers at the bottom. A few values (iapTier,
 * yuspRecommendations, hideToc, the snowplow strings, remoteConfigPresent) are read once during
 * construction. Several answers are built from other getters: sharing from hasBranchIo or a
 * non-empty redirect URL, sign-in flags from the filtered getAuthOptions list, tab flags from
 * tabItems, and reader flags from getReadModes. Remote values fall back to fixed defaults when no
 * Remote Config instance is given.
 */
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
 * resources must be usable at construction, because several private vals read it in their
 * initializers; remoteConfig may be null.
 */
class ConfigurationRepositoryImpl(
    private val resources: Resources,
    private val remoteConfig: FirebaseRemoteConfig?,
) : AppConfig {
    override fun isRelease(): Boolean = true
    /**
     * True when any entry of the current read-mode array equals "pdf" ignoring case, so "PDF" also
     * counts; an empty array gives false.
     */
    override fun isPdfModeEnabled(): Boolean = getReadModes().any { it.equals("pdf", ignoreCase = true) }
    /**
     * Computed once during construction through isShareEnabled: 3 when that bool resource is true,
     * 1 when false. getDistributionPlatform returns this fixed value, not a fresh lookup.
     */
    private val iapTier: Int = if (isShareEnabled()) 3 else 1
    override fun getDistributionPlatform(): Int = iapTier
    /**
     * tabItems re-reads tab_items on each access, and contains is an exact, case-sensitive match
     * against the key.
     */
    override fun hasExploreTab(): Boolean = tabItems.contains(TabItem.EXPLORE.key)
    /**
     * Enabled when Branch is on, or else when the redirect URL resource is not the empty string; a
     * whitespace-only value still counts as non-empty.
     */
    override fun isMagazineSharingEnabled(): Boolean = hasBranchIo() || getString(StringResources.share_redirect_magazine_url).isNotEmpty()
    override fun isArticleSharingEnabled(): Boolean = hasBranchIo() || getString(StringResources.share_redirect_singlearticle_url).isNotEmpty()
    override fun hasContactUsUrl(): Boolean = getString(StringResources.contact_us_url).isNotEmpty()
    override fun isDebugMode(): Boolean = false
    /**
     * A null remoteConfig and a false key both give false; comparing with == true turns the
     * nullable result into a plain Boolean.
     */
    override fun isLoginRequired(): Boolean = remoteConfig?.getBoolean("is_3ds_enabled") == true
    override fun isDebugTrackerEnabled(): Boolean = false
    override fun hasGigyaSignIn(): Boolean = getAuthOptions().contains("gigya_signin")
    override fun isTextModeEnabled(): Boolean = getReadModes().any { it.equals("html", ignoreCase = true) }
    override fun hasExternalUrl(): Boolean = getString(StringResources.external_url).isNotEmpty()
    /**
     * getAuthOptions has already dropped anything outside knownAuthOptions, so only these exact
     * lowercase strings can turn this on.
     */
    override fun hasAuth0SignIn(): Boolean = getAuthOptions().contains("auth0") || getAuthOptions().contains("auth0_label")
    override fun isRemoteConfigPresent(): Boolean = remoteConfigPresent
    override fun hasOpenIdSignIn(): Boolean = getAuthOptions().contains("openid_signin") || getAuthOptions().contains("openid_signup")
    override fun getCcpaUrl(): String = getString(StringResources.ccpa_url)
    override fun getPackageName(): String = getString(StringResources.app_package_name)
    override fun getShareArticleUrl(): String = getString(StringResources.share_redirect_singlearticle_url)
    override fun getAppVersionName(): String = getString(StringResources.metered_paywall_cta_target)
    override fun getOpenIdRedirectUrl(): String = getString(StringResources.openid_redirect_url)
    private val yuspRecommendations: Boolean = resources.getBoolean(BoolResources.yusp_recommendations)
    override fun isYuspRecommendationsEnabled(): Boolean = yuspRecommendations
    override fun getCustomPrivacyPolicyUrl(): String = getString(StringResources.custom_privacy_policy_url)
    override fun getPublisherName(): String = getString(StringResources.publisher_name)
    /**
     * The remote Long is narrowed with toInt, which keeps only the low 32 bits for values outside
     * Int range; with no remoteConfig the count is 10.
     */
    override fun getReviewPromptEventCount(): Int = remoteConfig?.getLong("play_store_review_event_count")?.toInt() ?: 10
    override fun getPublisherId(): String = getString(StringResources.publisher_id)
    private val hideToc: Boolean = resources.getBoolean(BoolResources.hide_toc)
    override fun isTocHidden(): Boolean = hideToc
    override fun getTermsAndConditionsUrl(): String = getString(StringResources.terms_and_conditions_url)
    override fun getCcpaTitle(): String = getString(StringResources.ccpa_title)
    override fun getLatestNewsUrl(): String = getString(StringResources.latest_news_url)
    override fun getLibrarySortOptions(): Array<String> = getStringArray(ArrayResources.library_sort)
    override fun getOnboardingCardCount(): Int = getInteger(IntegerResources.number_onboarding_cards)
    override fun getDoNotSellDataTitle(): String = getString(StringResources.do_not_sell_data_title)
    override fun hasMultiNewsstand(): Boolean = getBoolean(BoolResources.has_multi_newsstand)
    /**
     * Appends the default locale as a query parameter, choosing the separator from whether the URL
     * already has a query: a URL ending in /login becomes /login?locale=en_US, while one ending in
     * /login?a=1 becomes /login?a=1&locale=en_US. An empty resource is returned unchanged.
     */
    override fun getFhLoginUrl(): String {
            val fhUrlRaw = StringResources.fh_login_url
            val fhUrl = getString(fhUrlRaw)
            return if (fhUrl.isNotEmpty()) {
                // java.net.URI throws URISyntaxException when a non-empty value is not a valid
                // URI; query is null when the URL has no query part.
                val queryString = URI(getString(fhUrlRaw)).query
                val param = if (queryString == null || queryString.isEmpty()) "?" else "&"
                // Locale.toString yields forms such as en_US or just en, and the value is inserted
                // without URL encoding.
                val lang = "locale=${Locale.getDefault()}"
                "$fhUrl$param$lang"
            } else {
                fhUrl
            }
        }
    /**
     * Chooses between the tablet and phone arrays using the isTablet bool resource, not the
     * hasMultiNewsstand, which reads has_multi_newsstand.
     */
    override fun getReadModes(): Array<String> = if (getBoolean(BoolResources.isTablet)) {
            getStringArray(ArrayResources.reader_mode_tablet)
        } else {
            getStringArray(ArrayResources.reader_mode_phone)
        }
    /**
     * Not cached: each access builds a new list from the resource, so hasExploreTab and
     * hasLatestNewsTab each cost one lookup.
     */
    val tabItems: List<String>
        get() = getStringArray(ArrayResources.tab_items).toList()
    /**
     * Only entries listed in knownAuthOptions are kept, then sorted alphabetically; duplicates
     * remain. hasGigyaSignIn, hasAuth0SignIn and hasOpenIdSignIn test this filtered list.
     */
    override fun getAuthOptions(): List<String> = getStringArray(ArrayResources.auth_options)
            .filter { it in knownAuthOptions }
            .sorted()
    override fun getDoNotSellDataUrl(): String = getString(StringResources.do_not_sell_data_url)
    override fun getSearchOptions(): Array<String> = getStringArray(ArrayResources.search_options)
    private val snowplowAppId: String = resources.getString(StringResources.snowplow_app_id)
    private val snowplowCollectorUrl: String = resources.getString(StringResources.snowplow_collector_url)
    private val snowplowNamespace: String = resources.getString(StringResources.snowplow_namespace)
    private val snowplowSchema: String = resources.getString(StringResources.snowplow_schema)
    override fun getShareMagazineUrl(): String = getString(StringResources.share_redirect_magazine_url)
    override fun getExploreLists(): List<String> = getStringArray(ArrayResources.explore_lists).toList()
    override fun getPublicationId(): String = getString(StringResources.publication_id)
    /**
     * Same rule as getReviewPromptEventCount, with a fallback of 90 when remoteConfig is null.
     */
    override fun getReviewPromptWaitDays(): Int = remoteConfig?.getLong("play_store_review_wait_days")?.toInt()
            ?: 90
    override fun isSavedArticlesEnabled(): Boolean = getBoolean(BoolResources.saved_articles)
    override fun isChangePasswordAllowed(): Boolean = getBoolean(BoolResources.allow_change_password)
    override fun isBraintreeCountryIgnored(): Boolean = getBoolean(BoolResources.braintree_ignore_country)
    override fun hasAutoDownload(): Boolean = getBoolean(BoolResources.has_auto_download)
    /**
     * Also read once during construction to fix iapTier.
     */
    override fun isShareEnabled(): Boolean = getBoolean(BoolResources.supports_google_iap)
    override fun isReaderClauseApp(): Boolean = getBoolean(BoolResources.is_reader_clause_app)
    override fun hasLatestNewsTab(): Boolean = tabItems.contains(TabItem.LATEST_NEWS.key)
    override fun showsGiapMigrationInfo(): Boolean = getBoolean(BoolResources.giap_migration_info)
    override fun isInAppReviewEnabled(): Boolean = getBoolean(BoolResources.in_app_reviews)
    override fun isManualForceSignOutEnabled(): Boolean = getBoolean(BoolResources.manual_force_sign_out)
    override fun supportsPaypal(): Boolean = getBoolean(BoolResources.supports_paypal)
    override fun supportsBraintree(): Boolean = getBoolean(BoolResources.supports_braintree)
    override fun isDownloadEnabled(): Boolean = getBoolean(BoolResources.metered_paywall_is_available)
    override fun showsCategories(): Boolean = getBoolean(BoolResources.show_categories)
    override fun requestsPushPermission(): Boolean = getBoolean(BoolResources.request_push_permission)
    override fun showsStorefrontCategories(): Boolean = getBoolean(BoolResources.show_categories_storefront)
    override fun isFirebaseAnalyticsEnabled(): Boolean = getBoolean(BoolResources.enable_firebase_analytics)
    override fun hasDeviceLimit(): Boolean = getBoolean(BoolResources.device_limit)
    override fun hasFollowPublication(): Boolean = getBoolean(BoolResources.has_follow_publication)
    override fun isTrialEnabled(): Boolean = getBoolean(BoolResources.dark_mode)
    override fun allowsDeliveryEmails(): Boolean = getBoolean(BoolResources.allow_delivery_emails)
    override fun allowsMarketingEmails(): Boolean = getBoolean(BoolResources.allow_marketing_emails)
    override fun hasBranchIo(): Boolean = getBoolean(BoolResources.has_branch_io)
    override fun hasDarkToolbarLogo(): Boolean = getBoolean(BoolResources.dark_logo_navbar_enabled)
    /**
     * This and isRegionRestricted are constants, as are isRelease, isDebugMode and
     * isDebugTrackerEnabled; no resource or remote value changes them.
     */
    override fun isLegacyBillingEnabled(): Boolean = false
    override fun isRegionRestricted(): Boolean = false

    /**
     * Evaluated once at construction. isRemoteConfigPresent returns it, so it is true whenever a
     * Remote Config instance was passed in.
     */
    private var remoteConfigPresent = (remoteConfig != null)

    /**
     * These wrappers do a fresh lookup per call, and Resources throws NotFoundException when an id
     * has no value.
     */
    private fun getString(resId: Int): String = resources.getString(resId)

    private fun getBoolean(resId: Int): Boolean = resources.getBoolean(resId)

    private fun getStringArray(resId: Int): Array<String> = resources.getStringArray(resId)

    private fun getInteger(resId: Int): Int = resources.getInteger(resId)

    companion object {

        // Allow-list for auth_options. A configured value missing here is dropped from
        // authOptions and never enables a login flag.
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
