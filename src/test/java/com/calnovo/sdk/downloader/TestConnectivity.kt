package com.calnovo.sdk.downloader

import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository

/** A network the test sets: connected or not, mobile or not, mobile data allowed or not. */
class TestConnectivity(
    var connected: Boolean = true,
    var mobile: Boolean = false,
    var mobileDataAllowed: Boolean = false
) : ConnectivityRepository {
    override fun isConnected() = connected
    override fun isMobileDataConnection() = mobile
    override fun isDownloadUsingMobileDataAllowed() = mobileDataAllowed
    override fun setDownloadUsingMobileDataAllowed(allowed: Boolean) {
        mobileDataAllowed = allowed
    }
}
