/*
 * Sends settings-related analytics through the injected AnalyticsTracker: one screen view for the
 * About screen, plus click events for legal and licence links. Event and parameter names are
 * constants in the companion object. Only the privacy policy and terms clicks attach the
 * SourceScreen parameter with the value Settings; the other clicks send the event name alone.
 */
package app.settings

import analytics.AnalyticsTracker
import javax.inject.Inject

class SettingsTracker @Inject constructor(
    private val analytics: AnalyticsTracker,
) {

    fun trackAboutScreen() {
        analytics.trackScreen(
            screenGroup = ScreenGroupMore,
            screenName = ScreenAbout,
        )
    }

    fun trackOpenPrivacyPolicyClick() {
        analytics.trackClick(
            name = ClickPrivacyPolicy,
            customValues = mapOf(
                ParamSourceScreen to SourceScreen,
            ),
        )
    }

    fun trackTermsOfServiceClick() {
        analytics.trackClick(
            name = ClickTermsAndConditions,
            customValues = mapOf(
                ParamSourceScreen to SourceScreen,
            ),
        )
    }

    /**
     * Unlike the privacy and terms clicks, no custom values are passed here, so this event carries
     * no source screen.
     */
    fun trackCCPAClick() {
        analytics.trackClick(ClickCCPA)
    }

    fun trackDoNotSellMyDataClick() {
        analytics.trackClick(ClickDoNotSellData)
    }

    fun trackThirdPartiesLibClick() {
        analytics.trackClick(ClickThirdPartiesLicenses)
    }

    /**
     * These strings are sent to analytics exactly as written, so changing one changes the event or
     * parameter name that is reported.
     */
    companion object {
        // Params
        const val ParamSourceScreen = "SourceScreen"

        // Param values
        const val SourceScreen = "Settings"

        // Screen group title
        const val ScreenGroupMore = "More"

        // Screen name
        const val ScreenAbout = "ScreenAbout"

        // Info events
        const val ClickPrivacyPolicy = "ClickPrivacyPolicy"
        const val ClickTermsAndConditions = "ClickTermsAndConditions"
        const val ClickCCPA = "ClickCCPA"
        const val ClickDoNotSellData = "ClickDoNotSellData"
        const val ClickThirdPartiesLicenses = "ClickThirdPartiesLicenses"
    }
}
