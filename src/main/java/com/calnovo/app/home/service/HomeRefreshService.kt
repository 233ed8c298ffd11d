/*
 * Bound service that receives connectivity broadcasts and relays each connection gain or loss to a
 * list of ConnectivityListeners supplied by its client. The injected NetworkChangeReceiver2 wraps
 * this service, is registered in onCreate and is unregistered in onDestroy. A client binds, gets
 * the instance through LocalBinder, then hands over listeners with setOnNetworkChangeListener.
 */
package com.calnovo.app.home.service

import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder
import connectivity.ConnectivityListener
import connectivity.NetworkChangeReceiver2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
internal class HomeRefreshService : BaseService(), ConnectivityListener {

    @Inject lateinit var networkChangeReceiver: NetworkChangeReceiver2

    private val binder = LocalBinder()

    /**
     * Null until setOnNetworkChangeListener is called and again after onDestroy; while null,
     * connectivity changes are dropped.
     */
    var onRefreshServiceListener: ArrayList<ConnectivityListener>? = null

    /**
     * Publics Methods.
     */

    override fun onBind(intent: Intent?): IBinder? {
        Timber.i("Service onBind")
        return binder
    }

    override fun onConnectionAvailable() {
        onRefreshServiceListener?.forEach { onRefreshServiceListener ->
            onRefreshServiceListener.onConnectionAvailable()
        }
    }

    override fun onConnectionLost() {
        onRefreshServiceListener?.forEach { onRefreshServiceListener ->
            onRefreshServiceListener.onConnectionLost()
        }
    }

    /**
     * Public Override Methods.
     */

    override fun onCreate() {
        super.onCreate()

        networkChangeReceiver.run {
            registerReceiver(networkChangeReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        }
    }

    override fun onDestroy() {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is logged here so teardown still finishes.
            unregisterReceiver(networkChangeReceiver)
        } catch (iae : IllegalArgumentException) {
            Timber.w("NetworkChangeReceiver already unregistered!")
        }
        onRefreshServiceListener = null
        super.onDestroy()
    }

    /**
     *  Public methods.
     */
    fun setOnNetworkChangeListener(listenerList: ArrayList<ConnectivityListener>) {
        // Keeps the caller's list itself, not a copy, so later edits to that list change who is
        // notified.
        onRefreshServiceListener = listenerList
    }
    
    inner class LocalBinder : Binder() {
        /**
         * Hands the running service instance to a client bound in the same process.
         */
        fun getService() = this@HomeRefreshService
    }
}
