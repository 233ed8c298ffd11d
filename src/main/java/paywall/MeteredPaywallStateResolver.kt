package paywall

import config.AppConfig

/**
 * Reads the metered paywall's state from the configuration: metered_paywall_is_available (read
 * through isDownloadEnabled) and metered_paywall_cta_target (read through getAppVersionName).
 */
class MeteredPaywallStateResolver {

    fun resolve(configuration: AppConfig): MeteredPaywallState = when {
        !configuration.isDownloadEnabled() -> MeteredPaywallState.MeteredPaywallStateUnavailable
        configuration.getAppVersionName() == CTA_TARGET_AYCR -> MeteredPaywallState.MeteredPaywallStateAycr
        else -> MeteredPaywallState.MeteredPaywallStateOpen
    }

    private companion object {
        const val CTA_TARGET_AYCR = "aycr"
    }
}
