package config

/**
 * Only the contract is defined here; values, defaults and where they come from belong to each
 * implementation.
 */
interface AppConfig {
    fun getAppTitle(): String
    fun isAnalyticsEnabled(): Boolean
    fun isPushEnabled(): Boolean
    fun getSupportedLocales(): List<String>
    fun getMinVersionCode(): Int
    fun isTabletLayout(): Boolean
    fun isReaderEnabled(): Boolean
    fun isStoreEnabled(): Boolean
    fun getApiBaseUrl(): String
    fun isOfflineModeEnabled(): Boolean
    fun isSearchEnabled(): Boolean
    fun isShareEnabled(): Boolean
    fun isDebugMode(): Boolean
    fun getAppVersionName(): String
    fun isLoginRequired(): Boolean
    fun isNewsstandEnabled(): Boolean
    fun isDownloadEnabled(): Boolean
    fun getPrimaryColor(): String
    fun isDarkThemeEnabled(): Boolean
    fun getSupportEmail(): String
    fun isTrialEnabled(): Boolean
    /**
     * Returns an array, while getSupportedLocales returns a List, so callers handle the two
     * differently.
     */
    fun getSupportedLanguages(): Array<String>
    fun getMaxDownloads(): Int
    fun isNotificationsEnabled(): Boolean
    fun isCrashReportingEnabled(): Boolean
    fun isGuestAllowed(): Boolean
    fun isAutoPlayEnabled(): Boolean
    fun isPreviewEnabled(): Boolean
    fun isBookmarkEnabled(): Boolean
    fun isHighlightEnabled(): Boolean
    fun getCurrencyCode(): String
    fun isReadAloudEnabled(): Boolean
    fun getDefaultCountry(): String
    fun getBuildFlavor(): String
    fun isPrintEnabled(): Boolean
    fun isCommentsEnabled(): Boolean
    /**
     * Unit is megabytes, as the name states.
     */
    fun getCacheSizeMb(): Int
    fun isLandscapeLocked(): Boolean
    fun isWidgetEnabled(): Boolean
    fun isGiftingEnabled(): Boolean
    /**
     * An array of identifiers; an empty array means nothing is excluded by this list.
     */
    fun getExcludedPublications(): Array<String>
    fun isRegionRestricted(): Boolean
    fun getPrivacyPolicyUrl(): String
    fun getTermsUrl(): String
    fun getHelpUrl(): String
    /**
     * Unit is milliseconds, as the name states.
     */
    fun getSplashDelayMs(): Int
    fun isMultiAccountEnabled(): Boolean
    fun isSocialLoginEnabled(): Boolean
    fun getSponsorName(): String
    fun isEpaperEnabled(): Boolean
    fun isMagazineRotationEnabled(): Boolean
    fun isVideoEnabled(): Boolean
    fun getFeaturedIssueIds(): Array<String>
    fun isRatedPublicationsOnly(): Boolean
    fun getThemeName(): String
    fun getCategoryNames(): List<String>
    fun getLaunchScreen(): String
    fun isFullScreenReader(): Boolean
    fun isAdsEnabled(): Boolean
    fun isFirstRunTutorial(): Boolean
    fun isOnboardingEnabled(): Boolean
    fun isLocationEnabled(): Boolean
    fun isRemoteConfigEnabled(): Boolean
    fun getPackageName(): String
    fun getPublicationId(): String
    fun hasDarkToolbarLogo(): Boolean
    fun isRelease(): Boolean
    fun isDebugTrackerEnabled(): Boolean
    fun isLegacyBillingEnabled(): Boolean
}
