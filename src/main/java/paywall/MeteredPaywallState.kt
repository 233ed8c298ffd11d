package paywall

/** Where a tap on the metered paywall's banner leads, as the app's configuration sets it. */
sealed class MeteredPaywallState {

    /** To the profile, where it can be bought. */
    object MeteredPaywallStateOpen : MeteredPaywallState()

    /** To the all-you-can-read subscription page. */
    object MeteredPaywallStateAycr : MeteredPaywallState()

    /** The app has no metered paywall: the tap leads nowhere. */
    object MeteredPaywallStateUnavailable : MeteredPaywallState()
}
