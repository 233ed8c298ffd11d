// Stand-in for the wikis the reader's define tool asks (Wikipedia, Wiktionary): the entries of
// seed.json's "wiki" list, by language, wiki and title (any case). An entry is answered as
// {title, html, url, disambiguation}; a title the seed lacks is a 404.
package server

class WikiRoutes(private val state: BackendState) {

    fun register(route: (String, String, (Call) -> Reply) -> Unit) {
        route("GET", "/wiki/{language}/{source}/{title}") { call ->
            val entry = state.seed.objects("wiki").firstOrNull {
                it.str("language") == call.param("language") && it.str("source") == call.param("source") &&
                    it.str("title").equals(call.param("title"), ignoreCase = true)
            } ?: throw Failure(404, 404, "No entry for ${call.param("title")}")
            Reply(
                200,
                mapOf(
                    "title" to entry.str("title"), "html" to entry.str("html"), "url" to entry.str("url"),
                    "disambiguation" to (entry.get("disambiguation")?.asBoolean ?: false),
                ),
            )
        }
    }
}
