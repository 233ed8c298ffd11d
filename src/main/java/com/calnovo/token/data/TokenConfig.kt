/*
 * Holds process-wide settings that the token code reads at call time. configure must run before
 * the host, client credentials or ids are used, and initTracking must run before tracking, because
 * reading an unset lateinit property throws.
 */
package com.calnovo.token.data

object TokenConfig {
    /**
     * Stays -1 until configure sets it.
     */
    var applicationId = -1
        private set
    var productId = -1
        private set
    lateinit var host: String
    lateinit var clientId: String
    lateinit var clientSecret: String
    lateinit var trackingId: String
    var tokenCallback: TokenCallback? = null
        private set

    fun configure(host: String, clientId: String, clientSecret: String, appId: Int, productId: Int) {
        this.host = host
        this.clientId = clientId
        this.clientSecret = clientSecret
        this.applicationId = appId
        this.productId = productId
    }

    fun registerTokenCallback(tokenCallback: TokenCallback) {
        this.tokenCallback = tokenCallback
    }

    fun initTracking(trackingId: String) {
        this.trackingId = trackingId
    }
}
