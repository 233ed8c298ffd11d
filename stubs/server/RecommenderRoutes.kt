// Stand-in for the Yusp recommender service (the app's yusp_host, /yusp/): it keeps the events that
// the app sends, per reader (the user when signed in, else the device), and answers a publication's
// recommendations computed from them and the seed's catalogue: the issues (latest first) of the
// publications that its readers also viewed, read or bought, those of the most readers first; then
// the latest issue of each other publication that shares one of its categories. The publication
// itself is never recommended. Each answer has its own recommendation id.
package server

import com.google.gson.JsonObject
import java.util.UUID

class RecommenderRoutes(private val state: BackendState) {

    /** An event as the app sent it, with the reader it came from. */
    class Event(val reader: String, val type: String, val publicationId: Int?, val body: JsonObject)

    val events = mutableListOf<Event>()

    fun register(route: (String, String, (Call) -> Reply) -> Unit) {
        route("POST", "/yusp/events") { call ->
            val body = call.json().asJsonObject
            val type = body.str("type") ?: throw Failure(400, 400, "An event needs its type")
            events += Event(reader(body.str("user_id"), body.str("device_id")), type, body.str("publication_id")?.toInt(), body)
            Reply(204, null)
        }

        route("GET", "/yusp/recommendations") { call ->
            val publication = state.publication(call.query("item_id")?.toIntOrNull() ?: throw Failure(400, 400, "item_id expected"))
            val issues = recommend(publication, reader(call.query("user_id"), call.query("device_id")))
            Reply(
                200,
                mapOf(
                    "recommendation_id" to UUID.randomUUID().toString(),
                    "items" to issues.page(call.intQuery("page", 1), call.intQuery("limit", 10)).map {
                        mapOf(
                            "id" to it["id"].asInt, "name" to it.str("name"), "publication_id" to it["publication_id"].asInt,
                            "publication_name" to state.publication(it["publication_id"].asInt).str("name"),
                            "cover_image" to it.str("cover_image"),
                        )
                    },
                ),
            )
        }
    }

    /** A signed-in user is one reader on every device; a guest is their device. */
    private fun reader(userId: String?, deviceId: String?): String =
        userId?.toLongOrNull()?.takeIf { it > 0 }?.let { "user $it" }
            ?: "device ${deviceId ?: throw Failure(400, 400, "A user or a device is expected")}"

    /** The recommended issues for [publication], to [asker], who is looking at it and so is one of its readers. */
    private fun recommend(publication: JsonObject, asker: String): List<JsonObject> {
        val id = publication["id"].asInt
        val learned = events.filter { it.type in LEARNED && it.publicationId != null }
        val readers = learned.filter { it.publicationId == id }.map { it.reader }.toSet() + asker
        val alsoSeen = learned.filter { it.reader in readers && it.publicationId != id }
            .groupBy { it.publicationId!! }.entries
            .sortedByDescending { (_, seen) -> seen.map { it.reader }.toSet().size }
            .map { it.key }
        val categories = publication.getAsJsonArray("category_ids").map { it.asInt }.toSet()
        val sameCategory = state.publications.map { it["id"].asInt }.filter { other ->
            other != id && other !in alsoSeen && state.publication(other).getAsJsonArray("category_ids").any { it.asInt in categories }
        }
        return alsoSeen.flatMap(state::issuesOf) +
            sameCategory.map { state.latestIssue(it) }
    }

    companion object {
        /** The events that tell of a reader's interest in a publication. */
        private val LEARNED = setOf("VIEW", "READ", "BUY_INIT", "BUY", "SUBSCRIBE")
    }
}
