// The stand-in for the app's backend: what a user keeps (library and archive, follows, saved
// articles, the reader's bookmarks).
package server

import com.google.gson.JsonObject
import java.util.Date
import java.util.UUID

class LibraryRoutes(private val state: BackendState) {

    private val userPath = "/newsstand/v2/newsstands/{newsstand_id}/users/{user_id}"
    private val savedPath = "/saved-articles/v1/projects/{project_id}/users/{user_id}/articles"

    fun register(route: (String, String, (Call) -> Reply) -> Unit) {
        route("GET", "$userPath/library", ::library)
        route("PUT", "/newsstand/v2/archive") { call -> archive(call, archived = true) }
        route("DELETE", "/newsstand/v2/archive") { call -> archive(call, archived = false) }
        route("GET", "$userPath/follows") { call ->
            val user = user(call)
            val type = call.query("resource_type")?.toIntOrNull()
            val id = call.query("resource_id")?.toIntOrNull()
            ok(user.follows.filter { (type == null || it.resourceType == type) && (id == null || it.resourceId == id) }.map(::followJson))
        }
        route("POST", "$userPath/follows", ::follow)
        route("DELETE", "$userPath/follows") { call ->
            val user = user(call)
            val ids = call.json().asJsonArray.map { it.asString }.toSet()
            user.follows.removeIf { it.id in ids }
            Reply(204, null)
        }
        route("POST", savedPath, ::saveArticle)
        route("GET", savedPath) { call ->
            val user = savedUser(call)
            val articles = user.savedArticles.values.toList()
            val offset = call.intQuery("offset", 0)
            val limit = call.intQuery("limit", 100)
            ok(articles.slice(offset, limit).map(::savedJson), pageMetadata(offset, limit, articles.size))
        }
        route("DELETE", "$savedPath/{uuid}") { call ->
            val user = savedUser(call)
            val article = user.savedArticles.remove(call.param("uuid")) ?: throw Failure(404, 404, "No such saved article")
            user.savedArticleEvents += SavedArticleEvent("user_article_removed", article, Date())
            Reply(204, null)
        }
        route("GET", "$savedPath/events") { call ->
            val user = savedUser(call)
            val since = call.query("since")?.toLongOrNull()?.let { Date(it * 1000) }
            val events = user.savedArticleEvents.filter { since == null || !it.createdAt.before(since) }
            val offset = call.intQuery("offset", 0)
            val limit = call.intQuery("limit", 100)
            ok(
                events.slice(offset, limit).map {
                    mapOf("action" to it.action, "article" to savedJson(it.article), "created_at" to BackendState.date(it.createdAt))
                },
                pageMetadata(offset, limit, events.size),
            )
        }
        route("GET", "/bookmarks/bookmarks", ::bookmarks)
        route("PUT", "/bookmarks/bookmarks") { call ->
            val user = state.user(call)
            call.json().asJsonArray.map { it.asJsonObject }.forEach { bookmark ->
                if (bookmark.str("user_id") != user.id.toString()) throw Failure(403, 403, "Bookmark of another user")
                val uuid = bookmark.str("uuid") ?: throw Failure(400, 400, "uuid expected")
                bookmark.addProperty("created_at", user.bookmarks[uuid]?.str("created_at") ?: BackendState.date(Date()))
                bookmark.addProperty("is_deleted", false)
                user.bookmarks[uuid] = bookmark
            }
            Reply(204, null)
        }
        route("DELETE", "/bookmarks/bookmarks") { call ->
            val user = state.user(call)
            // Kept as deleted, so that a sync of other devices drops them too.
            call.json().asJsonArray.forEach { entry ->
                user.bookmarks[entry.asJsonObject.str("uuid")]?.apply {
                    addProperty("is_deleted", true)
                    addProperty("updated_at", BackendState.date(Date()))
                }
            }
            Reply(204, null)
        }
    }

    private fun user(call: Call): User {
        state.newsstand(call.intParam("newsstand_id"))
        return state.user(call, call.longParam("user_id"))
    }

    private fun savedUser(call: Call): User {
        state.checkProject(call)
        return state.user(call, call.longParam("user_id"))
    }

    /** The user's library, newest first; from_date keeps what came in since then. */
    private fun library(call: Call): Reply {
        val user = user(call)
        val from = BackendState.parseDate(call.query("from_date"))
        val entries = user.library.values
            .filter { from == null || !it.entitledAt.before(from) }
            .filter { call.query("include_archived") == "1" || !it.archived }
            .sortedByDescending { it.entitledAt }
            .sortedAs(call.query("sort_by")) { entry, field -> libraryJson(entry)[field]?.toString() }
        return ok(entries.page(call.intQuery("page", 1), call.intQuery("limit", 100)).map { libraryJson(it) })
    }

    private fun libraryJson(entitlement: Entitlement): Map<String, Any?> {
        val archived = if (entitlement.archived) 1 else 0
        val issue = state.issue(entitlement.issueId)
        val publication = state.publication(entitlement.publicationId)
        return mapOf(
            "id" to entitlement.issueId, "legacy_issue_id" to issue["legacy_issue_id"].asInt, "name" to issue.str("name"),
            "allow" to true, "cover_image" to issue.str("cover_image"), "cover_date" to issue.str("cover_date"),
            "entitled_at" to BackendState.date(entitlement.entitledAt), "publish_date" to issue.str("cover_date"),
            "has_xml" to issue["has_xml"].asInt, "has_pdf" to issue["has_pdf"].asInt, "binding" to 0,
            "access_type" to entitlement.accessType, "status" to 1,
            "entitlement" to if (entitlement.accessType == 1) mapOf("id" to entitlement.id, "status" to 1, "archived" to archived) else null,
            "checkout" to if (entitlement.accessType == 2) mapOf("id" to entitlement.id, "archived" to archived, "checked_out" to entitlement.isCheckedOut) else null,
            "publication" to mapOf("id" to publication["id"].asInt, "name" to publication.str("name"), "allow_pdf" to 1, "allow_xml" to 1),
        )
    }

    /** Archives (or brings back) the entitlements named, all of the token's user. */
    private fun archive(call: Call, archived: Boolean): Reply {
        val user = state.user(call)
        val changed = call.json().asJsonArray.map { it.asJsonObject }.map { entry ->
            val entitlement = user.library.values.firstOrNull { it.id == entry["entitlement_id"].asLong && it.issueId.toLong() == entry["issue_id"].asLong }
                ?: throw Failure(404, 404, "No such entitlement")
            entitlement.archived = archived
            state.issueDetails(state.issue(entitlement.issueId))
        }
        return ok(changed)
    }

    private fun follow(call: Call): Reply {
        val user = user(call)
        val added = call.json().asJsonArray.map { it.asJsonObject }.map { request ->
            val type = request["resource_type"].asInt
            val id = request["resource_id"].asInt
            if (type == NewsstandRoutes.PUBLICATION) state.publication(id) else state.category(id) ?: throw Failure(404, 404, "No such category")
            user.follows.firstOrNull { it.resourceType == type && it.resourceId == id }
                ?: Follow(UUID.randomUUID().toString(), call.intParam("newsstand_id"), type, id, Date()).also { user.follows += it }
        }
        return ok(added.map(::followJson), status = 201)
    }

    private fun followJson(follow: Follow): Map<String, Any?> {
        val name = if (follow.resourceType == NewsstandRoutes.PUBLICATION) state.publication(follow.resourceId).str("name") else state.category(follow.resourceId)?.str("name")
        val image = if (follow.resourceType == NewsstandRoutes.PUBLICATION) state.latestIssue(follow.resourceId).str("cover_image") else null
        return mapOf(
            "id" to follow.id, "resource_type" to follow.resourceType, "resource_id" to follow.resourceId,
            "name" to name, "image" to image, "created_at" to BackendState.date(follow.createdAt),
        )
    }

    private fun saveArticle(call: Call): Reply {
        val user = savedUser(call)
        val body = call.json().asJsonObject
        val uuid = body.str("uuid") ?: throw Failure(400, 400, "uuid expected")
        val contentId = body.str("content_id") ?: throw Failure(400, 400, "content_id expected")
        if (uuid in user.savedArticles) throw Failure(409, 409, "Already saved")
        if (state.stories.none { it.first.str("unique_story_id") == contentId }) throw Failure(404, 404, "No such article")
        val article = SavedArticle(uuid, contentId, Date())
        user.savedArticles[uuid] = article
        user.savedArticleEvents += SavedArticleEvent("user_article_created", article, article.createdAt)
        return Reply(201, null)
    }

    /** The entry with what the library shows of its article (a story, by its unique id). */
    private fun savedJson(article: SavedArticle): Map<String, Any?> {
        val (story, issue) = state.stories.first { it.first.str("unique_story_id") == article.contentId }
        val image = story.objects("images").firstOrNull()
        return mapOf(
            "uuid" to article.uuid, "content_id" to article.contentId, "created_at" to BackendState.date(article.createdAt),
            "article_id" to story["id"].asInt, "issue_id" to issue["id"].asInt, "issue_name" to issue.str("name"),
            "publication_id" to issue["publication_id"].asInt,
            "publication_name" to state.publication(issue["publication_id"].asInt).str("name"),
            "title" to story.str("name"), "excerpt" to story.str("excerpt"), "section" to story.str("section"),
            "thumbnail_url" to image?.str("url"), "reading_time" to story["reading_time"].asInt,
            "image_ratio" to image?.get("aspect_ratio")?.asDouble, "thumbnail_width" to image?.get("width")?.asInt,
            "thumbnail_height" to image?.get("height")?.asInt,
        )
    }

    /** The user's bookmarks changed since query[from], a page at a time. */
    private fun bookmarks(call: Call): Reply {
        val user = state.user(call)
        val ids = call.query["query[user_ids][]"].orEmpty()
        if (ids.any { it != user.id.toString() }) throw Failure(403, 403, "Bookmarks of another user")
        val from = BackendState.parseDate(call.query("query[from]"))
        val size = call.intQuery("query[size]", 100)
        val found: List<JsonObject> = user.bookmarks.values.filter {
            from == null || BackendState.parseDate(it.str("updated_at"))?.before(from) != true
        }
        return ok(found.page(call.intQuery("query[page]", 1), size))
    }
}
