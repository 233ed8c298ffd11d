/*
 * Declares the read-only settings an app build exposes. Feature switches are Booleans, URLs,
 * titles and names are Strings, counts and codes are Ints, and option sets are either Lists or
 * Arrays. Callers hold only this interface, so where each value comes from, and whether it can
 * change between calls, depends on the implementation.
 */
package config

interface AppConfig {
    /**
     * URL getters return a non-null String, so no signature here can signal a missing URL; how an
     * absent one is reported rests on the implementation.
     */
    fun getCcpaUrl(): String
    fun hasExploreTab(): Boolean
    fun isMagazineSharingEnabled(): Boolean
    fun getExploreLists(): List<String>
    /**
     * The count is a plain Int and the type does not rule out zero or negative values, so a caller
     * that uses it as a threshold must decide how to treat them.
     */
    fun getReviewPromptEventCount(): Int
    fun hasMultiNewsstand(): Boolean
    fun isTocHidden(): Boolean
    fun isArticleSharingEnabled(): Boolean
    fun getCustomPrivacyPolicyUrl(): String
    fun hasContactUsUrl(): Boolean
    fun hasAutoDownload(): Boolean
    fun isShareEnabled(): Boolean
    fun isDebugMode(): Boolean
    fun getAppVersionName(): String
    fun isLoginRequired(): Boolean
    fun isBraintreeCountryIgnored(): Boolean
    fun isDownloadEnabled(): Boolean
    fun getLatestNewsUrl(): String
    fun isYuspRecommendationsEnabled(): Boolean
    fun getDoNotSellDataUrl(): String
    fun isTrialEnabled(): Boolean
    /**
     * Returns an array, while getExploreLists returns a List, so callers handle the two
     * differently.
     */
    fun getReadModes(): Array<String>
    fun getOnboardingCardCount(): Int
    fun isFirebaseAnalyticsEnabled(): Boolean
    fun supportsBraintree(): Boolean
    fun hasGigyaSignIn(): Boolean
    fun supportsPaypal(): Boolean
    fun isTextModeEnabled(): Boolean
    fun hasExternalUrl(): Boolean
    fun showsCategories(): Boolean
    fun getOpenIdRedirectUrl(): String
    fun hasDeviceLimit(): Boolean
    fun getPublisherId(): String
    fun getTermsAndConditionsUrl(): String
    fun hasAuth0SignIn(): Boolean
    fun isRemoteConfigPresent(): Boolean
    /**
     * A distribution platform code, as the name states.
     */
    fun getDistributionPlatform(): Int
    fun hasBranchIo(): Boolean
    fun allowsMarketingEmails(): Boolean
    fun isChangePasswordAllowed(): Boolean
    /**
     * An array of search option keys; an empty array means no search options.
     */
    fun getSearchOptions(): Array<String>
    fun isRegionRestricted(): Boolean
    fun getDoNotSellDataTitle(): String
    fun getFhLoginUrl(): String
    fun getShareArticleUrl(): String
    /**
     * Unit is days, as the name states.
     */
    fun getReviewPromptWaitDays(): Int
    fun showsStorefrontCategories(): Boolean
    fun hasFollowPublication(): Boolean
    fun getShareMagazineUrl(): String
    fun isReaderClauseApp(): Boolean
    fun showsGiapMigrationInfo(): Boolean
    fun allowsDeliveryEmails(): Boolean
    /**
     * Like getSearchOptions and getReadModes, this returns an Array, while getAuthOptions below
     * returns a List.
     */
    fun getLibrarySortOptions(): Array<String>
    fun isManualForceSignOutEnabled(): Boolean
    fun getPublisherName(): String
    fun getAuthOptions(): List<String>
    fun getCcpaTitle(): String
    fun isSavedArticlesEnabled(): Boolean
    fun isPdfModeEnabled(): Boolean
    fun hasLatestNewsTab(): Boolean
    fun isInAppReviewEnabled(): Boolean
    fun requestsPushPermission(): Boolean
    fun hasOpenIdSignIn(): Boolean
    fun getPackageName(): String
    fun getPublicationId(): String
    fun hasDarkToolbarLogo(): Boolean
    fun isRelease(): Boolean
    fun isDebugTrackerEnabled(): Boolean
    fun isLegacyBillingEnabled(): Boolean
}
