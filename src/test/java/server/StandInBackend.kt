package server

import java.io.File
import org.junit.rules.ExternalResource

/** Starts the stand-in backend (stubs/server) on a free loopback port for a test. */
class StandInBackend : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        server = BackendServer(File("stubs/server/seed.json"), 0).start()
    }

    override fun after() = server.stop()
}
