/*
 * Binds a ConnectivityServiceConnection to HomeRefreshService by hand, passing it the binder from
 * onBind. It then checks that the service's connectivity events reach each listener registered on
 * the connection, in order, and that a listener removed from the connection hears nothing further.
 */
package com.calnovo.app.home.service

import connectivity.ConnectivityListener
import connectivity.ConnectivityServiceConnection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeRefreshServiceTest {

    /**
     * Records each callback as a word, so the order of delivery can be compared as a list.
     */
    private class Screen : ConnectivityListener {
        val events = mutableListOf<String>()
        override fun onConnectionAvailable() { events += "available" }
        override fun onConnectionLost() { events += "lost" }
    }

    @Test
    fun connectivityChangesReachTheScreensBoundToTheService() {
        val service = HomeRefreshService()
        val connection = ConnectivityServiceConnection()
        val home = Screen()
        val issueList = Screen()
        connection.addNetworkListener(home)
        connection.addNetworkListener(issueList)

        // The listeners were added before the binder arrived, and they still hear the next event.
        connection.onServiceConnected(null, service.onBind(null))
        assertTrue(connection.bound)
        service.onConnectionAvailable()

        // A screen that goes away stops hearing from the service.
        connection.removeNetworkListener(issueList)
        service.onConnectionLost()

        assertEquals(listOf("available", "lost"), home.events)
        assertEquals(listOf("available"), issueList.events)
    }
}
