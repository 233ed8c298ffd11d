/*
 * Wraps AnalyticsTracker with fixed event names for the account screen, sign-in, sign-out, device
 * management and tracking-status flows. Each public method sends one hard-coded event through
 * trackScreen, trackClick or trackAction, and a few build a small String-to-String parameter map
 * for that call. The class is open and offers trackEvent as a protected helper, so subclasses can
 * add click events tagged with a source screen. Its only state is the injected tracker.
 */
package com.calnovo.auth.domain

import analytics.AnalyticsTracker
import com.calnovo.analytics.data.configuration.AnalyticsConfiguration
import javax.inject.Inject

open class AccountAnalytics @Inject constructor(
    private val analytics: AnalyticsTracker
) {

    fun trackAccountScreen() {
        analytics.trackScreen("More", "ScreenAccount")
    }

    fun trackChangePasswordClick() {
        analytics.trackClick("ClickChangePasswordUserProfile")
    }

    fun trackForcedSignOut() {
        analytics.trackAction("ActionUserSignOutForced")
    }

    /**
     * Sends the event as a click whose only parameter is the source screen; FhAnalytics uses it
     * for its own click events.
     */
    protected fun trackEvent(event: String, sourceScreen: String) {
        val params = mapOf(
            "SourceScreen" to sourceScreen
        )
        analytics.trackClick(event, params)
    }

    /**
     * Unlike the click helpers, sign-in is reported as an action and carries both the login type
     * and the source screen.
     */
    fun trackSignIn(sourceScreen: String, loginType: String) {
        val params = mapOf(
            "SignInType" to loginType,
            "SourceScreen" to sourceScreen
        )
        analytics.trackAction("ActionSignIn", params)
    }

    fun trackManageDevicesClick() {
        analytics.trackClick("ClickManageDevices")
    }

    fun trackManageDevicesScreen() {
        analytics.trackScreen(
            "More",
            "ScreenManageDevices"
        )
    }

    fun trackManualSignOut() {
        analytics.trackAction("ActionManualForceSignOut")
    }

    fun trackMaxDevicesReached() {
        analytics.trackAction("EventMaxDevicesReached")
    }

    fun trackRemoveDeviceAction() {
        analytics.trackAction("ActionRemoveDevice")
    }

    /**
     * The numeric id is converted to a string to fit the String-valued map, and its key comes from
     * the shared AnalyticsConfiguration params rather than a literal.
     */
    fun trackDeleteDeviceFailure(userId: Long) {
        val params = mapOf(
            AnalyticsConfiguration.Params.USER_ID.key to userId.toString()
        )
        analytics.trackAction("EventDeleteDeviceBeforeSignOutFails", params)
    }

    fun trackSignOutClick() {
        analytics.trackClick("ClickSignOutUserProfile")
    }

    companion object
    /**
     * The four tracking-status methods all send "ActionTracking", so their outcomes differ only in
     * the "Status" value: Disabled, Failed, NotFound or Success.
     */
    fun trackTrackingDisabled(){
        analytics.trackAction(
            "ActionTracking",
            mapOf("Status" to "Disabled")
        )
    }
    fun trackTrackingFailed(){
        analytics.trackAction(
            "ActionTracking",
            mapOf("Status" to "Failed")
        )
    }
    fun trackTrackingNotFound(){
        analytics.trackAction(
            "ActionTracking",
            mapOf("Status" to "NotFound")
        )
    }
    fun trackTrackingSuccess(){
        analytics.trackAction(
            "ActionTracking",
            mapOf("Status" to "Success")
        )
    }
    fun trackUserIdClick() {
        analytics.trackClick("ClickUserId")
    }

    fun trackUserIdScreen() {
        analytics.trackScreen(
            "More",
            "ScreenUserId"
        )
    }
}
