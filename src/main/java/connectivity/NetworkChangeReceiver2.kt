package connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Receives the connectivity broadcasts and tells [listener] when the connection comes back or is
 * lost. The sticky broadcast delivered on registration only records the current state, and a
 * broadcast that does not change the state is not reported again.
 */
class NetworkChangeReceiver2(private val listener: ConnectivityListener) : BroadcastReceiver() {

    private var connected: Boolean? = null

    override fun onReceive(context: Context, intent: Intent) {
        val isConnected = isConnected(context)
        val previous = connected
        connected = isConnected
        if (isInitialStickyBroadcast || previous == isConnected) return
        if (isConnected) listener.onConnectionAvailable() else listener.onConnectionLost()
    }

    @Suppress("DEPRECATION")
    private fun isConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return connectivityManager?.activeNetworkInfo?.isConnected == true
    }
}
