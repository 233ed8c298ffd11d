package connection

/**
 * A page of the home screen (or a holder of pages) that reloads its content when the connection
 * comes back.
 */
interface ConnectionAwarePageSource {
    fun onConnectionAvailable()
    fun onConnectionLost()
}
