/*
 * Runs a JDK HttpServer on a system-chosen loopback port, with one handler for every path. The
 * handler records each request path and answers unknown paths with 404 and no body. Known paths
 * get 200 with their length. For a slow path the handler writes the first half, flushes, counts
 * down firstPartSent and blocks on release before writing the rest. stop opens release before
 * stopping the server, so a blocked handler can finish.
 */
package com.calnovo.sdk.downloader

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.CountDownLatch

/**
 * Serves files over HTTP on the loopback address for download tests. A "slow" file sends its first
 * part and then waits for [release] before the rest.
 */
class FileServer(private val files: Map<String, ByteArray>, private val slow: Set<String> = emptySet()) {

    /**
     * Port 0 lets the system choose a free port; url reads the chosen port back.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    /**
     * Synchronized because the server's handler thread adds to it while the test thread reads it.
     */
    val requested: MutableList<String> = Collections.synchronizedList(mutableListOf())
    val firstPartSent = CountDownLatch(1)
    /**
     * One latch for the server's whole life, so after it opens no slow response waits again.
     */
    val release = CountDownLatch(1)

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            requested.add(path)
            val body = files[path]
            if (body == null) {
                // -1 tells HttpServer that the response has no body.
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
                return@createContext
            }
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { out ->
                if (path in slow) {
                    // Worked case: for a 9-byte body, 9 / 2 = 4 bytes go first and the other 5 go
                    // after release.
                    out.write(body, 0, body.size / 2)
                    out.flush()
                    firstPartSent.countDown()
                    release.await()
                    out.write(body, body.size / 2, body.size - body.size / 2)
                } else {
                    out.write(body)
                }
            }
        }
        server.start()
    }

    fun url(path: String) = "http://${InetAddress.getLoopbackAddress().hostAddress}:${server.address.port}$path"

    fun stop() {
        release.countDown()
        server.stop(0)
    }
}
