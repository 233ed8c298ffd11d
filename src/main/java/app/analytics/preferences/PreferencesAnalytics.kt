/*
 * Sends analytics events from the settings area to the injected AnalyticsTracker: screen views,
 * taps on preference entries, and actions when a setting changes. Every screen view goes under the
 * More screen group, and clicks carry only an event name. A setting change either sends one action
 * with a ChangedTo or Term value, or picks one of two action names from a boolean. Enum settings
 * are turned into fixed label strings from the companion, so the values sent do not depend on enum
 * constant names, and the class holds no state beyond the tracker.
 */
package app.analytics.preferences

import analytics.AnalyticsTracker
import com.calnovo.app.profile.preferences.display.domain.DisplayThemeOptions
import com.calnovo.sdk.texttools.presentation.AutoDeleteMode
import javax.inject.Inject

class PreferencesAnalytics @Inject constructor(
    private val analytics: AnalyticsTracker,
) {

    // preferences

    fun trackPreferencesScreen() {
        // Screen views here pass no custom values, only the shared group and a screen name.
        analytics.trackScreen(
            screenGroup = ScreenGroupMore,
            screenName = ScreenUserPreferences,
        )
    }

    fun trackDisplayPreferencesScreen() {
        analytics.trackScreen(
            screenGroup = ScreenGroupMore,
            screenName = ScreenDisplayPreferences,
        )
    }

    fun trackReaderPreferencesScreen() {
        analytics.trackScreen(
            screenGroup = ScreenGroupMore,
            screenName = ScreenReaderPreferences,
        )
    }

    fun trackLibraryPreferencesScreen() {
        analytics.trackScreen(
            screenGroup = ScreenGroupMore,
            screenName = ScreenLibraryPreferences,
        )
    }

    fun trackNotificationPreferencesScreen() {
        analytics.trackScreen(
            screenGroup = ScreenGroupMore,
            screenName = ScreenNotificationsPreferences,
        )
    }

    fun trackDownloadPreferencesScreen() {
        analytics.trackScreen(
            screenGroup = ScreenGroupMore,
            screenName = ScreenDownloadPreferences,
        )
    }

    /**
     * Click events carry only the event name, with no custom values attached.
     */
    fun trackDisplayClick() {
        analytics.trackClick(ClickDisplayPreferences)
    }

    fun trackReaderClick() {
        analytics.trackClick(ClickReaderPreferences)
    }

    fun trackLibraryClick() {
        analytics.trackClick(ClickLibraryPreferences)
    }

    fun trackNotificationsClick() {
        analytics.trackClick(ClickNotificationPreferences)
    }

    fun trackDownloadOptionsClick() {
        analytics.trackClick(ClickDownloadPreferences)
    }

    fun trackDeliveryNotificationsChange(isDeliveryNotificationsEnabled: Boolean) {
        // The Boolean becomes the string "true" or "false" under the ChangedTo key.
        val eventData = mapOf(ParamChangedTo to isDeliveryNotificationsEnabled.toString())
        analytics.trackAction(
            action = ActionChangeDeliveryNotificationsPreferences,
            customValues = eventData
        )
    }

    fun trackMarketingNotificationsChange(isMarketingNotificationsEnabled: Boolean) {
        // Same shape as the delivery event, differing only in the action name.
        val eventData = mapOf(ParamChangedTo to isMarketingNotificationsEnabled.toString())
        analytics.trackAction(
            action = ActionChangeMarketingNotificationsPreferences,
            customValues = eventData
        )
    }

    fun trackDownloadUsingCellularChange(isDownloadUsingCellularEnabled: Boolean) {
        // The action names the Wi-Fi-only setting, the inverse of the flag: allowing cellular
        // (true) reports ActionDisableDownloadingWiFiOnly, and false reports
        // ActionEnableDownloadingWiFiOnly.
        val action = if (isDownloadUsingCellularEnabled) {
            ActionDisableDownloadingWiFiOnly
        } else {
            ActionEnableDownloadingWiFiOnly
        }
        analytics.trackAction(action)
    }

    fun trackDisplayThemeChange(displayThemeOptions: DisplayThemeOptions) {
        // LIGHT and DARK map to their own labels; any other DisplayThemeOptions value falls into
        // else and is reported as "System".
        val changedTo = when (displayThemeOptions) {
            DisplayThemeOptions.LIGHT -> DisplayThemeLight
            DisplayThemeOptions.DARK -> DisplayThemeDark
            else -> DisplayThemeSystem
        }

        val eventData = mapOf(ParamChangedTo to changedTo)
        analytics.trackAction(
            action = ActionChangeDisplayTheme,
            customValues = eventData
        )
    }

    // reader

    fun trackThumbnailNavigationChange(isEnabled: Boolean) {
        // The flag picks the action name directly (true gives ActionEnableThumbnailsBar) and no
        // custom values are attached.
        val action = if (isEnabled) {
            ActionEnableThumbnailsBar
        } else {
            ActionDisableThumbnailsBar
        }
        analytics.trackAction(action)
    }

    fun trackAutoDeleteTermChange(autoDeleteMode: AutoDeleteMode) {
        // WEEK gives "1 week" and MONTH gives "1 month"; any other AutoDeleteMode value is
        // reported as "Never", all under the Term key.
        val term = when (autoDeleteMode) {
            AutoDeleteMode.WEEK -> AUTO_DELETE_EVENT_1_WEEK
            AutoDeleteMode.MONTH -> AUTO_DELETE_EVENT_1_MONTH
            else -> AUTO_DELETE_EVENT_NEVER
        }

        val eventData = mapOf(ParamTerm to term)
        analytics.trackAction(
            action = ActionAutoDeleteTermChange,
            customValues = eventData
        )
    }

    companion object {

        /**
         * Screen group shared by every screen-view method in this class.
         */
        const val ScreenGroupMore = "More"

        const val ScreenUserPreferences = "ScreenUserPreferences"
        const val ScreenDisplayPreferences = "ScreenDisplayPreferences"
        const val ScreenReaderPreferences = "ScreenReaderPreferences"
        const val ScreenLibraryPreferences = "ScreenLibraryPreferences"
        const val ScreenNotificationsPreferences = "ScreenNotificationsPreferences"
        const val ScreenDownloadPreferences = "ScreenDownloadPreferences"

        const val ClickDisplayPreferences = "ClickDisplayPreferences"
        const val ClickReaderPreferences = "ClickReaderPreferences"
        const val ClickLibraryPreferences = "ClickLibraryPreferences"
        const val ClickNotificationPreferences = "ClickNotificationPreferences"
        const val ClickDownloadPreferences = "ClickDownloadPreferences"

        const val ActionEnableThumbnailsBar = "ActionEnableThumbnailsBar"
        const val ActionDisableThumbnailsBar = "ActionDisableThumbnailsBar"

        const val ActionChangeDeliveryNotificationsPreferences =
            "ActionChangeDeliveryNotificationsPreferences"
        const val ActionChangeMarketingNotificationsPreferences =
            "ActionChangeMarketingNotificationsPreferences"
        const val ActionEnableDownloadingWiFiOnly = "ActionEnableDownloadingWiFiOnly"
        const val ActionDisableDownloadingWiFiOnly = "ActionDisableDownloadingWiFiOnly"
        const val ActionAutoDeleteTermChange = "ActionAutoDeleteTermChange"
        const val ActionChangeDisplayTheme = "ActionChangeDisplayTheme"

        /**
         * Key for the new value of a changed setting, used by the notification and theme actions.
         */
        const val ParamChangedTo = "ChangedTo"
        const val ParamTerm = "Term"

        /**
         * Labels sent under ParamChangedTo by trackDisplayThemeChange.
         */
        const val DisplayThemeLight = "Light"
        const val DisplayThemeDark = "Dark"
        const val DisplayThemeSystem = "System"

        /**
         * Labels sent under ParamTerm by trackAutoDeleteTermChange.
         */
        const val AUTO_DELETE_EVENT_1_WEEK = "1 week"
        const val AUTO_DELETE_EVENT_1_MONTH = "1 month"
        const val AUTO_DELETE_EVENT_NEVER = "Never"
    }
}
