/*
 * Sends Shop screen-view and purchase-click events to the injected AnalyticsTracker, using the
 * companion constants for screen, event and parameter names. The click handler builds one
 * parameter map and sends it twice, first as an action and then as a click, so both events carry
 * the same values.
 */
package app.analytics

import analytics.AnalyticsTracker
import javax.inject.Inject

/**
 * Tracks the analytics required to understand the Shop and Purchases behaviour
 */
class ShopAnalytics @Inject constructor(private val analytics: AnalyticsTracker) {

    companion object {
        const val ScreenGroupShop = "Shop"

        const val ScreenAYCRSubscriptionOffer = "ScreenAYCRSubscriptionOffer"
        const val ParamPublicationId = "PublicationId"
        const val ParamIssueId = "IssueId"
        const val ParamPublicationName = "PublicationName"
        const val ParamFreeTrial = "FreeTrialFlag"
        const val ParamSubscriptionType = "SubscriptionType"
        const val ParamSourceScreen = "SourceScreen"
        const val ParamItemType = "ItemType"

        const val IssueProfile = "IssueProfile"

        const val ItemTypeAccessBundle = "AccessBundle"

        const val ClickPurchase = "ClickPurchase"

        const val ClickPurchaseAccessBundleIssueProfile = "ClickPurchaseAccessBundleIssueProfile"
    }

    fun trackAycrStartReadingScreen() = analytics.trackScreen(
        screenGroup = ScreenGroupShop,
        screenName = ScreenAYCRSubscriptionOffer
    )

    /** Track click Access Bundle Purchase with its parameters from Issue Profile screen. **/
    fun trackClickAycrAccessBundle(
        issueId: Int,
        publicationId: Int,
        publicationName: String,
        freeTrial: Boolean
    ) {
        // An id of -1 is sent as an empty string instead of "-1", so 42 becomes "42" and -1
        // becomes "".
        val params = mapOf(
            ParamPublicationId to publicationId.let { if (it == -1) "" else it.toString() },
            ParamIssueId to (if (issueId != -1) issueId.toString() else ""),
            ParamPublicationName to publicationName,
            ParamFreeTrial to freeTrial.toString(),
            ParamSourceScreen to IssueProfile,
            ParamItemType to ItemTypeAccessBundle,
            ParamSubscriptionType to "Access"
        )
        // The same map goes to both calls, and the action is tracked before the click.
        analytics.trackAction(action = ClickPurchaseAccessBundleIssueProfile, customValues = params)
        analytics.trackClick(name = ClickPurchase, customValues = params)
    }
}
