/*
 * Turns user actions in the More area into analytics events by passing fixed string names to the
 * injected AnalyticsTracker. Clicks go through the string-keyed trackClick, and screens go through
 * trackScreen with the group "More".
 */
package more

import analytics.AnalyticsTracker
import javax.inject.Inject

class MoreTracker @Inject constructor(private val analytics: AnalyticsTracker) {

    fun trackAboutClick() = analytics.trackClick(ClickAbout)

    fun trackContactUsClick() = analytics.trackClick(ClickContactUs)

    /**
     * This is the only click here that carries a custom value: a one-entry map with key
     * "ScreenStorefront" and value "ScreenProfile".
     */
    fun trackFavoritesClick() = analytics.trackClick(ClickFavoritesList, mapOf(ScreenStorefront to ScreenProfile))

    fun trackNewsstandSelectorClick() = analytics.trackClick(ClickMultiNewsstand)

    fun trackPreferencesClick() = analytics.trackClick(ClickPreferences)

    fun trackProfileScreen() = analytics.trackScreen(ScreenGroupMore, ScreenProfile)

    fun trackSupportClick() = analytics.trackClick(ClickSupport)

    fun trackSupportScreen() = analytics.trackScreen(ScreenGroupMore, ScreenSupport)

    fun trackUserProfileClick() = analytics.trackClick(ClickUserProfile)

    companion object {
        const val ClickAbout = "ClickAbout"
        const val ClickContactUs = "ClickContactUs"
        const val ClickFavoritesList = "ClickFavoritesList"
        const val ClickMultiNewsstand = "ClickMultiNewsstand"
        const val ClickPreferences = "ClickPreferences"
        const val ClickSupport = "ClickSupport"
        const val ClickUserProfile = "ClickUserProfile"
        const val ScreenGroupMore = "More"
        const val ScreenProfile = "ScreenProfile"
        const val ScreenStorefront = "ScreenStorefront"
        const val ScreenSupport = "ScreenSupport"
    }
}
