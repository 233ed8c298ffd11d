package com.calnovo.auth.domain

import androidx.compose.material.SnackbarHostState

/**
 * The welcome screen's state as a sign-in option sees it: where the sign-in started, its progress
 * and the device-limit outcome.
 */
interface AuthLoginState {
    val sourceScreen: String
    var isLoading: Boolean
    var isDeviceLimitForcedLogOut: Boolean
    var isDeviceLimitError: Boolean
    var maxDevices: Int
    val snackbarState: SnackbarHostState

    fun loginSuccess()

    /**
     * The account already holds maxDevices devices, so this one was refused.
     */
    fun showDeviceLimitDialog(maxDevices: Int)
}
