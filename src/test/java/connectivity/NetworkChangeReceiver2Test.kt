/*
 * Calls NetworkChangeReceiver2 by hand with connectivity broadcasts while switching the shadow
 * ConnectivityManager's active network between connected and disconnected, and records what the
 * listener hears. Two broadcasts are sent in each state to show that a repeated state is not
 * passed on.
 */
package connectivity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NetworkChangeReceiver2Test {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Suppress("DEPRECATION")
    private fun setConnected(connected: Boolean) {
        val state = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        // ShadowNetworkInfo.newInstance takes the detailed state, network type, subtype,
        // availability and connectedness; the last flag is what isConnected will return.
        shadowOf(connectivityManager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, connected),
        )
    }

    @Test
    fun onlyChangesOfTheConnectionAreReported() {
        val events = mutableListOf<String>()
        val receiver = NetworkChangeReceiver2(object : ConnectivityListener {
            override fun onConnectionAvailable() { events += "available" }
            override fun onConnectionLost() { events += "lost" }
        })
        val broadcast = Intent("android.net.conn.CONNECTIVITY_CHANGE")

        // The expected list shows that the first disconnected broadcast is reported and that the
        // second broadcast of each pair is dropped.
        setConnected(false)
        receiver.onReceive(context, broadcast)
        receiver.onReceive(context, broadcast)
        setConnected(true)
        receiver.onReceive(context, broadcast)
        receiver.onReceive(context, broadcast)

        assertEquals(listOf("lost", "available"), events)
    }
}
