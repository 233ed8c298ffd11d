package connectivity

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.calnovo.app.home.service.HomeRefreshService
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The connection to HomeRefreshService: the screens bound to it add themselves as listeners, and
 * the service tells them of connectivity changes while it is bound.
 */
@Singleton
class ConnectivityServiceConnection @Inject constructor() : ServiceConnection {

    /** Whether the service is bound; the screens reset it when they unbind. */
    var bound: Boolean = false

    private val listeners = ArrayList<ConnectivityListener>()

    fun addNetworkListener(listener: ConnectivityListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeNetworkListener(listener: ConnectivityListener) {
        listeners.remove(listener)
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // The service keeps this same list, so listeners added or removed later are seen by it.
        (service as? HomeRefreshService.LocalBinder)?.getService()?.setOnNetworkChangeListener(listeners)
        bound = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        bound = false
    }
}
