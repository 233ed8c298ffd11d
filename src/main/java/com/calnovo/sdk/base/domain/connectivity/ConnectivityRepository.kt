package com.calnovo.sdk.base.domain.connectivity

/**
 * The device's network, and whether downloads may use mobile data.
 */
interface ConnectivityRepository {

    /** A network is connected. */
    fun isConnected(): Boolean

    /** The active network is a metered (mobile) one. */
    fun isMobileDataConnection(): Boolean

    fun isDownloadUsingMobileDataAllowed(): Boolean

    fun setDownloadUsingMobileDataAllowed(allowed: Boolean)

    /**
     * Whether a download may run now: connected, and on mobile data only when that is allowed.
     */
    fun isDownloadAllowed(): Boolean =
        isConnected() && (!isMobileDataConnection() || isDownloadUsingMobileDataAllowed())
}
