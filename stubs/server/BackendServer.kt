// The stand-in for the app's backend (identity and tokens, device limit, newsstand, commerce,
// saved articles, bookmarks, version; the wikis the reader's define tool asks; the recommender): a small HTTP
// server on loopback that answers the paths of the app's Retrofit interfaces, keeping its state
// in memory, seeded from stubs/server/seed.json.
package server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** What a handler answers: a status, a JSON body (null for none) and its content type. */
class Reply(val status: Int, val body: Any?, val contentType: String = "application/json; charset=utf-8")

/** A failure a handler throws; the server answers it as an error envelope. */
class Failure(val status: Int, val code: Int, message: String) : RuntimeException(message)

/** One request as the handlers see it. */
class Call(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, List<String>>,
    val headers: Map<String, String>,
    val body: String,
) {
    fun param(name: String): String = params.getValue(name)
    fun intParam(name: String): Int = param(name).toIntOrNull() ?: throw Failure(404, 404, "No such $name")
    fun longParam(name: String): Long = param(name).toLongOrNull() ?: throw Failure(404, 404, "No such $name")
    fun query(name: String): String? = query[name]?.firstOrNull()
    fun intQuery(name: String, default: Int): Int = query(name)?.toIntOrNull() ?: default
    fun json(): JsonElement = if (body.isBlank()) throw Failure(400, 400, "Body expected") else JsonParser.parseString(body)
    fun form(): Map<String, String> = parseQuery(body).mapValues { it.value.first() }

    /** The bearer token of the Authorization header, with or without its "bearer" word. */
    val bearer: String?
        get() = headers["authorization"]?.trim()?.split(" ")?.last()?.takeIf { it.isNotEmpty() }
}

private class Route(val method: String, pattern: String, val handler: (Call) -> Reply) {
    val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
    val regex = Regex(pattern.replace(Regex("\\{\\w+}"), "([^/]+)"))
}

fun parseQuery(raw: String?): Map<String, List<String>> =
    raw.orEmpty().split("&").filter { it.isNotEmpty() }.map {
        val (key, value) = (it.split("=", limit = 2) + "").take(2)
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }.groupBy({ it.first }, { it.second })

/**
 * Serves the state of [BackendState] over HTTP on 127.0.0.1. [port] 0 takes any free port; the one
 * taken is in [port] after [start].
 */
class BackendServer(seed: File, port: Int) {
    val state = BackendState(seed)
    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val routes = mutableListOf<Route>()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://localhost:$port/"

    init {
        IdentityRoutes(state).register(::route)
        NewsstandRoutes(state).register(::route)
        CommerceRoutes(state).register(::route)
        LibraryRoutes(state).register(::route)
        FhRoutes(state).register(::route)
        WikiRoutes(state).register(::route)
        RecommenderRoutes(state).register(::route)
        server.createContext("/") { exchange -> exchange.use { serve(it) } }
        server.executor = Executors.newFixedThreadPool(4)
    }

    private fun route(method: String, pattern: String, handler: (Call) -> Reply) {
        routes += Route(method, pattern, handler)
    }

    fun start(): BackendServer = apply { server.start() }

    fun stop() {
        server.stop(0)
        (server.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
    }

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.let { URLDecoder.decode(it, "UTF-8") }
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val reply = try {
            val matches = routes.mapNotNull { r -> r.regex.matchEntire(path)?.let { r to it } }
            val (route, match) = matches.firstOrNull { it.first.method == exchange.requestMethod }
                ?: throw Failure(if (matches.isEmpty()) 404 else 405, 404, "No route for ${exchange.requestMethod} $path")
            val call = Call(
                exchange.requestMethod, path, route.names.zip(match.groupValues.drop(1)).toMap(),
                parseQuery(exchange.requestURI.rawQuery), headers, body,
            )
            synchronized(state) { route.handler(call) }
        } catch (failure: Failure) {
            error(failure.status, failure.code, failure.message.orEmpty())
        } catch (e: com.google.gson.JsonParseException) {
            error(400, 400, "Malformed body: ${e.message}")
        } catch (e: IllegalStateException) {
            error(400, 400, "Malformed body: ${e.message}")
        }
        // Links in the seed name the server as {host}; they point at this server's own address.
        val bytes = when (val b = reply.body) {
            null -> ByteArray(0)
            is ByteArray -> b
            else -> gson.toJson(b).replace(HOST, baseUrl.removeSuffix("/")).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    companion object {
        const val HOST = "{host}"

        /** Starts the server: `main [port] [seed file]`; port 0 (the default 8080 aside) takes any free port. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toInt() ?: 8080
            val seed = File(args.getOrNull(1) ?: "stubs/server/seed.json")
            val server = BackendServer(seed, port).start()
            println("Stand-in backend listening on ${server.baseUrl}")
        }
    }
}

/** The envelope of a successful answer: {status: true, data, metadata}. */
fun ok(data: Any?, metadata: Any? = null, status: Int = 200) =
    Reply(status, mapOf("status" to true, "data" to data, "metadata" to metadata, "error" to null))

/**
 * The envelope of a failure. code and message stand both at the top (where the identity service's
 * clients read them) and under error.
 */
fun error(status: Int, code: Int, message: String) = Reply(
    status,
    mapOf(
        "status" to false, "data" to null, "code" to code, "message" to message,
        "error" to mapOf("code" to code, "message" to message),
    ),
)

/** Pages a list the way the backend does: page is 1-based. */
fun <T> List<T>.page(page: Int, limit: Int): List<T> = drop(((page.coerceAtLeast(1)) - 1) * limit).take(limit)

fun <T> List<T>.slice(offset: Int, limit: Int): List<T> = drop(offset.coerceAtLeast(0)).take(limit)

fun pageMetadata(offset: Int, limit: Int, total: Int) = mapOf("offset" to offset, "limit" to limit, "total" to total)
