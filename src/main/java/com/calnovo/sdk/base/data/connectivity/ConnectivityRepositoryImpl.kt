/*
 * Answers connectivity questions from the system ConnectivityManager. The user's choice about
 * downloading over mobile data is stored in a private SharedPreferences file. Both the manager and
 * the preferences are looked up again on every access rather than held.
 */
package com.calnovo.sdk.base.data.connectivity

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository

/**
 * Reads the network state from the ConnectivityManager; the mobile-data choice is kept in the SDK's
 * preferences file.
 */
class ConnectivityRepositoryImpl(private val application: Application) : ConnectivityRepository {

    private val connectivityManager: ConnectivityManager?
        get() = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    private val preferences
        get() = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * With no manager or no active network, the answer is false rather than an error.
     */
    @Suppress("DEPRECATION")
    override fun isConnected(): Boolean =
        connectivityManager?.activeNetworkInfo?.isConnected == true

    override fun isMobileDataConnection(): Boolean =
        connectivityManager?.isActiveNetworkMetered == true

    /**
     * Defaults to false, so downloading over mobile data stays off until something stores true.
     */
    override fun isDownloadUsingMobileDataAllowed(): Boolean =
        preferences.getBoolean(KEY_DOWNLOAD_USING_MOBILE_DATA, false)

    override fun setDownloadUsingMobileDataAllowed(allowed: Boolean) {
        preferences.edit().putBoolean(KEY_DOWNLOAD_USING_MOBILE_DATA, allowed).apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "calnovo_sdk_prefs"
        private const val KEY_DOWNLOAD_USING_MOBILE_DATA = "download_using_mobile_data"
    }
}
