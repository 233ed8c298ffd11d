package connectivity

/**
 * Told when the device's network connection comes back or goes away.
 */
interface ConnectivityListener {
    fun onConnectionAvailable()
    fun onConnectionLost()
}
