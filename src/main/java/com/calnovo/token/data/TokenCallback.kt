package com.calnovo.token.data

interface TokenCallback {
    suspend fun onDeviceLimitForcedLogOut()

    // Notifies the host app that the user token has permanently expired.
    suspend fun onUserTokenPermanentlyExpired()

    // Sends the tracking status to the host app.
    suspend fun onTrackingResult(status: Int)

    val isUserLogged: Boolean

    val userId: Long
}
