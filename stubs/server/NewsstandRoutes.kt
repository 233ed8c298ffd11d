// The stand-in for the app's backend: the newsstand service (newsstands, storefront, categories,
// publications, issues and their content for the reader, search, lists, articles, prices).
package server

import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.UUID
import javax.imageio.ImageIO

class NewsstandRoutes(private val state: BackendState) {

    private val newsstand = "/newsstand/v2/newsstands/{newsstand_id}"

    fun register(route: (String, String, (Call) -> Reply) -> Unit) {
        route("GET", "/newsstand/v2/newsstands") { call ->
            state.token(call)
            val projectId = call.intQuery("project_id", state.projectId)
            ok(state.newsstands.filter { it["project_id"].asInt == projectId }.take(call.intQuery("limit", 100)))
        }
        route("GET", "/newsstand/v2/languages") { call ->
            state.token(call)
            ok(state.seed.objects("languages").take(call.intQuery("limit", 100)))
        }
        route("GET", "/newsstand/v2/projects/{project_id}/newsstand") { call ->
            state.checkProject(call)
            state.token(call)
            val country = call.query("locale")?.substringAfter('_')?.uppercase()
            ok(state.newsstands.firstOrNull { it.str("country_code") == country } ?: state.newsstands.first())
        }
        route("GET", "$newsstand/storefront", ::storefront)
        route("GET", "$newsstand/categories") { call ->
            newsstand(call)
            ok(state.categories.sortedAs(call.query("sort_by"), JsonObject::text).take(call.intQuery("limit", 100)))
        }
        route("GET", "$newsstand/publications/{publication_id}") { call ->
            newsstand(call)
            ok(publicationDetails(state.publication(call.intParam("publication_id")), call.query("campaign_code")))
        }
        route("GET", "$newsstand/publications/{publication_id}/issues", ::publicationIssues)
        route("GET", "$newsstand/issues/{issue_id}") { call ->
            newsstand(call)
            ok(state.issueDetails(state.issue(call.intParam("issue_id")), call.query("campaign_code")))
        }
        route("GET", "$newsstand/issues/{issue_id}/toc") { call ->
            newsstand(call)
            val stories = state.issue(call.intParam("issue_id")).objects("stories").map(::tocEntry)
            ok(stories.page(call.intQuery("page", 1), call.intQuery("limit", 100)))
        }
        route("GET", "$newsstand/issues/{issue_id}/content", ::content)
        route("GET", "$newsstand/issues/{issue_id}/stories/{story_id}", ::story)
        route("GET", "$newsstand/issues/{issue_id}/password") { call ->
            newsstand(call)
            val issue = state.issue(call.intParam("issue_id"))
            if (!state.isEntitled(readerOf(call), issue["id"].asInt)) throw Failure(403, 403, "Issue not in the library")
            Reply(200, mapOf("password" to issue.str("pdf_password")))
        }
        route("GET", "/files/{issue_id}/{file}", ::file)
        route("GET", "/images/{name}") { call -> Reply(200, image(call.param("name")), "image/png") }
        // The magazine page that shared issues point to (share_redirect_magazine_url): it names the issue and opens it in the app.
        route("GET", "/share/magazine/{issue_id}") { call ->
            val issue = state.issue(call.intParam("issue_id"))
            val link = "calnovo://calnovo.com/issue?publicationId=${issue["publication_id"].asInt}&issueId=${issue["id"].asInt}"
            Reply(200, "<!DOCTYPE html><html><body><a href=\"$link\">${state.publication(issue["publication_id"].asInt).str("name")}: ${issue.str("name")}</a></body></html>".toByteArray(), "text/html; charset=utf-8")
        }
        route("GET", "/legal/{page}") { call ->
            val page = state.seed.getAsJsonObject("legal_pages").getAsJsonObject(call.param("page")) ?: throw Failure(404, 404, "No such page")
            Reply(200, "<html><head><title>${page.str("title")}</title></head><body><h1>${page.str("title")}</h1>${page.str("body")}</body></html>".toByteArray(), "text/html; charset=utf-8")
        }
        route("GET", "$newsstand/search/publications", ::searchPublications)
        route("GET", "$newsstand/search/stories", ::searchStories)
        route("GET", "$newsstand/lists/{list_code}", ::list)
        route("GET", "$newsstand/latest-news/{section}") { call ->
            newsstand(call)
            val ids = state.seed.getAsJsonObject("latest_news").getAsJsonArray(call.param("section"))
                ?: throw Failure(404, 404, "No such section")
            ok(ids.map { articleOf(it.asInt) }.page(call.intQuery("page", 1), call.intQuery("limit", 20)))
        }
        route("GET", "$newsstand/products/{product_id}", ::product)
        route("GET", "/newsstand/v2/publications/{publication_id}/country-restrictions/{type}") { call ->
            state.token(call)
            val publication = state.publication(call.intParam("publication_id"))
            val code = call.query("country_code")
            ok(
                publication.getAsJsonArray("country_restrictions").map { it.asString }.filter { it == code }.map {
                    mapOf(
                        "id" to publication["id"].asInt * 100 + it.hashCode() % 100, "publication_id" to publication["id"].asInt,
                        "type" to call.intParam("type"), "country" to mapOf("id" to 0, "code" to it, "name" to it),
                    )
                },
            )
        }
        route("GET", "$newsstand/users/{user_id}/recommended-articles", ::recommendedArticles)
        route("GET", "$newsstand/users/{user_id}/articles", ::followedArticles)
    }

    private fun newsstand(call: Call): JsonObject {
        state.token(call)
        return state.newsstand(call.intParam("newsstand_id"))
    }

    /** The signed-in user of the call, or null for an anonymous token. */
    private fun readerOf(call: Call): User? = state.token(call).userId?.let(state::userById)

    /** The storefront lists of a newsstand. */
    private fun storefrontLists(newsstand: JsonObject) = state.seed.objects("storefront").filter { it["newsstand_id"].asInt == newsstand["id"].asInt }

    private fun storefront(call: Call): Reply {
        val newsstand = newsstand(call)
        val lists = storefrontLists(newsstand).map { compactList(it, 1, 20) }
        return ok(mapOf("newsstand_id" to newsstand["id"].asInt, "lists" to lists))
    }

    /** A storefront list with one page of its entries, sorted as [sortBy] asks. */
    private fun compactList(list: JsonObject, page: Int, limit: Int, sortBy: String? = null): Map<String, Any?> {
        val items: List<Map<String, Any?>> = when (list.str("type")) {
            "issues" -> list.getAsJsonArray("issue_ids").map { compactIssue(state.issue(it.asInt)) }
            "publications" -> list.getAsJsonArray("publication_ids").map { compactIssue(state.latestIssue(it.asInt)) + ("type" to "publication") }
            else -> list.getAsJsonArray("story_ids").map { compactArticle(it.asInt) }
        }.sortedAs(sortBy, ::listField)
        return mapOf(
            "id" to list["id"].asInt, "code" to list.str("code"), "type" to list.str("type"), "name" to list.str("name"),
            "total" to items.size, "items" to items.page(page, limit),
        )
    }

    /** A list entry's field for sorting: its own, else its issue's (cover_date). */
    private fun listField(item: Map<String, Any?>, field: String): String? = item[field]?.toString() ?: state.issue(item["issue_id"] as Int).text(field)

    private fun compactIssue(issue: JsonObject): Map<String, Any?> = mapOf(
        "id" to issue["id"].asInt, "type" to "issue", "name" to issue.str("name"),
        "publication_id" to issue["publication_id"].asInt, "issue_id" to issue["id"].asInt,
        "publication_name" to state.publication(issue["publication_id"].asInt).str("name"), "cover_image" to issue.str("cover_image"),
    )

    private fun compactArticle(storyId: Int): Map<String, Any?> {
        val (story, issue) = state.story(storyId)
        return mapOf(
            "id" to storyId, "type" to "article", "name" to story.str("name"),
            "publication_id" to issue["publication_id"].asInt, "issue_id" to issue["id"].asInt,
            "cover_image" to story.objects("images").firstOrNull()?.str("url"),
        )
    }

    /**
     * A storefront list by its code; "followed_publications" lists the latest issues of what the
     * user follows, and a featured-articles code lists those articles.
     */
    private fun list(call: Call): Reply {
        newsstand(call)
        val code = call.param("list_code")
        val page = call.intQuery("page", 1)
        val limit = call.intQuery("limit", 20)
        val sortBy = call.query("sort_by")
        val featured = state.seed.getAsJsonObject("featured_articles").getAsJsonArray(code)
        val list = when {
            code == "followed_publications" -> {
                val user = call.query("user_id")?.toLongOrNull()?.let { state.user(call, it) } ?: state.user(call)
                val items = user.follows.filter { it.resourceType == PUBLICATION }.map { compactIssue(state.latestIssue(it.resourceId)) + ("follow_id" to it.id) }
                    .sortedAs(sortBy, ::listField)
                mapOf("id" to 0, "code" to code, "type" to "issues", "name" to "Followed", "total" to items.size, "items" to items.page(page, limit))
            }
            featured != null -> {
                val items = featured.map { compactArticle(it.asInt) }
                    .sortedAs(sortBy, ::listField)
                mapOf("id" to 0, "code" to code, "type" to "articles", "name" to code, "total" to items.size, "items" to items.page(page, limit))
            }
            else -> compactList(
                storefrontLists(newsstand(call)).firstOrNull { it.str("code") == code } ?: throw Failure(404, 404, "No such list"),
                page, limit, sortBy,
            )
        }
        return ok(list)
    }

    private fun publicationDetails(publication: JsonObject, campaign: String?): Map<String, Any?> {
        val issues = state.issuesOf(publication["id"].asInt)
        return mapOf(
            "id" to publication["id"].asInt, "name" to publication.str("name"), "description" to publication.str("description"),
            "frequency" to publication.str("frequency"), "country" to publication["country"], "locale" to publication["locale"],
            "publisher" to publication["publisher"], "latest_issue" to state.issueSummary(state.latestIssue(publication["id"].asInt)),
            "issues" to issues.map(state::issueSummary),
            "subscriptions" to publication.objects("subscriptions").map { it.deepCopy().apply { add("prices", state.campaignPrices(getAsJsonArray("prices"), campaign)) } },
            "categories" to state.categoryList(publication["category_ids"]),
        )
    }

    private fun publicationIssues(call: Call): Reply {
        newsstand(call)
        val publicationId = call.param("publication_id").toIntOrNull() ?: throw Failure(404, 404, "No such publication")
        state.publication(publicationId)
        val classification = call.query("classification")?.toIntOrNull()
        val issues = state.issuesOf(publicationId)
            .filter { classification == null || it["classification"].asInt == classification }
            .sortedAs(call.query("sort_by"), JsonObject::text)
        return ok(
            issues.page(call.intQuery("page", 1), call.intQuery("limit", 20)).map {
                mapOf(
                    "id" to it["id"].asInt, "legacy_issue_id" to it["legacy_issue_id"].asInt, "publication_id" to publicationId,
                    "name" to it.str("name"), "cover_image" to it.str("cover_image"), "cover_date" to it.str("cover_date"),
                    "classification" to it["classification"].asInt,
                )
            },
        )
    }

    private fun tocEntry(story: JsonObject): Map<String, Any?> = mapOf(
        "id" to story["id"].asInt, "unique_story_id" to story.str("unique_story_id"), "name" to story.str("name"),
        "section" to story.str("section"), "excerpt" to story.str("excerpt"), "reading_time" to story["reading_time"].asInt,
        "page_number" to story["page_number"].asInt, "images" to story["images"],
    )

    /**
     * What the reader downloads of an issue in the library: its pages (PDF files, whose links carry
     * the user's download key), its stories with their HTML, and its sections.
     */
    private fun content(call: Call): Reply {
        newsstand(call)
        val issue = state.issue(call.intParam("issue_id"))
        val user = readerOf(call)
        if (user == null || !state.isEntitled(user, issue["id"].asInt)) throw Failure(403, 403, "Issue not in the library")
        val key = state.downloadKeys.getOrPut(user.id to issue["id"].asInt) { UUID.randomUUID().toString() }
        val stories = issue.objects("stories")
        return ok(
            mapOf(
                "pages" to issue.objects("pages").map { page ->
                    page.deepCopy().apply { addProperty("pdf", "${page.str("pdf")}?key=$key") }
                },
                "stories" to stories.map { story ->
                    tocEntry(story) + mapOf(
                        "thumbnail" to story.objects("images").firstOrNull()?.str("url"),
                        "page_range" to story["page_number"].asInt.toString(),
                        "content" to story.str("content"),
                        "template" to mapOf("css" to emptyList<String>(), "fonts" to emptyList<String>(), "images" to emptyList<String>()),
                    )
                },
                "sections" to stories.groupBy { it.str("section") }.map { (name, inSection) ->
                    mapOf("name" to name, "stories" to inSection.map { mapOf("id" to it["id"].asInt) })
                },
                "ads" to emptyList<Any>(),
            ),
        )
    }

    /**
     * A story; one of an issue the user does not hold comes only when free, or as a preview (its
     * first paragraph) when asked for.
     */
    private fun story(call: Call): Reply {
        newsstand(call)
        val (story, issue) = state.story(call.intParam("story_id"))
        if (issue["id"].asInt != call.intParam("issue_id")) throw Failure(404, 404, "No such story in this issue")
        val held = state.isEntitled(readerOf(call), issue["id"].asInt) || story["free"]?.asBoolean == true
        val metered = if (!held && call.query("metered_paywall_enabled") == "true") state.meter(state.token(call), story["id"].asInt) else null
        val entitled = held || metered?.get("has_access") == true
        val preview = call.query("preview") == "true"
        if (!entitled && !preview) throw Failure(403, 403, "Story not in the library")
        val content = story.str("content").orEmpty()
        return ok(
            tocEntry(story) + mapOf(
                "issue_id" to issue["id"].asInt, "publication_id" to issue["publication_id"].asInt,
                "preview" to !entitled,
                "content" to if (entitled) content else content.substringBefore("</p>") + "</p>",
                "metered_paywall" to metered,
            ),
        )
    }

    /** A page of an issue as a one-page PDF naming it, for the holder of a download key. */
    private fun file(call: Call): Reply {
        val issue = state.issue(call.intParam("issue_id"))
        val holder = state.downloadKeys.entries.firstOrNull { it.key.second == issue["id"].asInt && it.value == call.query("key") }
        if (holder == null || !state.isEntitled(state.userById(holder.key.first), issue["id"].asInt)) {
            throw Failure(403, 403, "No download key for this issue")
        }
        val page = issue.objects("pages").firstOrNull { it.str("pdf") == BackendServer.HOST + call.path } ?: throw Failure(404, 404, "No such file")
        return Reply(200, onePagePdf("${issue.str("name")}, page ${page.str("folio")}"), "application/pdf")
    }

    private fun searchPublications(call: Call): Reply {
        newsstand(call)
        val query = call.query("q").orEmpty().lowercase()
        val category = call.query("category_id")?.toIntOrNull()
        val language = call.query("language_code")
        val found = state.publications.filter {
            (it.str("name").orEmpty().lowercase().contains(query) || it.str("description").orEmpty().lowercase().contains(query)) &&
                (category == null || it.getAsJsonArray("category_ids").any { id -> id.asInt == category }) &&
                (language == null || it.getAsJsonObject("locale").str("code") == language)
        }.sortedAs(call.query("sort_by")) { p, field -> p.text(field) ?: state.latestIssue(p["id"].asInt).text(field) }
        return ok(
            found.page(call.intQuery("page", 1), call.intQuery("limit", 20)).map {
                mapOf(
                    "id" to it["id"].asInt, "name" to it.str("name"),
                    "latest_issue" to state.issueSummary(state.latestIssue(it["id"].asInt)),
                    "categories" to state.categoryList(it["category_ids"]),
                )
            },
        )
    }

    private fun searchStories(call: Call): Reply {
        newsstand(call)
        val query = call.query("q").orEmpty().lowercase()
        val found = state.stories.filter { (story, _) ->
            story.str("name").orEmpty().lowercase().contains(query) || story.str("excerpt").orEmpty().lowercase().contains(query)
        }
        return ok(
            found.page(call.intQuery("page", 1), call.intQuery("limit", 20)).map { (story, issue) ->
                mapOf(
                    "id" to story["id"].asInt, "unique_story_id" to story.str("unique_story_id"), "title" to story.str("name"),
                    "excerpt" to story.str("excerpt"), "issue_id" to issue["id"].asInt, "issue_name" to issue.str("name"),
                    "publication_id" to issue["publication_id"].asInt,
                    "publication_name" to state.publication(issue["publication_id"].asInt).str("name"),
                    "image" to story.objects("images").firstOrNull()?.str("url"), "reading_time" to story["reading_time"].asInt,
                )
            },
        )
    }

    /** A product's prices; a known promo code adds its coupon and the prices after it. */
    private fun product(call: Call): Reply {
        newsstand(call)
        val (product, prices) = state.product(call.longParam("product_id"))
        val coupon = state.coupon(call.query("promo_code"))
        val currency = call.query("display_currency_code")
        val rates = state.seed.getAsJsonObject("exchange_rates")
        val rate = currency?.let { rates[it]?.asDouble } ?: 1.0
        val shown = prices.map { it.asJsonObject.deepCopy() }.onEach { price ->
            listOf("display_price", "tax_inclusive_display_price").forEach { key ->
                val amount = Math.round(price[key].asDouble * rate * 100) / 100.0
                price.addProperty(key, amount)
                price.addProperty("${key}_after_coupon", state.afterCoupon(amount, coupon))
            }
            if (currency != null && rates.has(currency)) price.add("display_currency", BackendState.gson.toJsonTree(mapOf("code" to currency)))
            if (coupon != null) price.add("coupon", coupon)
        }
        return ok(mapOf("id" to product["id"].asLong, "product" to product, "prices" to shown))
    }

    private fun articleOf(storyId: Int): Map<String, Any?> = state.story(storyId).let { (story, issue) -> state.article(story, issue) }

    /** Articles of the publications the user follows, the trending ones when they follow none. */
    private fun recommendedArticles(call: Call): Reply {
        newsstand(call)
        val user = state.user(call, call.longParam("user_id"))
        val followed = user.follows.filter { it.resourceType == PUBLICATION }.map { it.resourceId }.toSet()
        val articles = if (followed.isEmpty()) {
            state.seed.getAsJsonObject("featured_articles").getAsJsonArray("trending_articles").map { articleOf(it.asInt) }
        } else {
            state.stories.filter { it.second["publication_id"].asInt in followed }.map { state.article(it.first, it.second) }
        }
        return articlePage(call, articles)
    }

    /** A featured list, cut to the publications the user follows when they follow any. */
    private fun followedArticles(call: Call): Reply {
        newsstand(call)
        val user = state.user(call, call.longParam("user_id"))
        val followed = user.follows.filter { it.resourceType == PUBLICATION }.map { it.resourceId }.toSet()
        val ids = state.seed.getAsJsonObject("featured_articles").getAsJsonArray(call.query("list_type"))
            ?.map { it.asInt } ?: state.stories.map { it.first["id"].asInt }
        val articles = ids.map(::articleOf).filter { followed.isEmpty() || it["publication_id"] in followed }
        return articlePage(call, articles)
    }

    private fun articlePage(call: Call, articles: List<Map<String, Any?>>): Reply {
        val offset = call.intQuery("offset", 0)
        val limit = call.intQuery("limit", 20)
        return ok(articles.slice(offset, limit), pageMetadata(offset, limit, articles.size))
    }

    /** A small PNG for any image name: a colour from the name, so that covers differ. */
    private fun image(name: String): ByteArray {
        val picture = BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().apply {
            color = Color(name.hashCode() and 0xFFFFFF)
            fillRect(0, 0, picture.width, picture.height)
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
    }

    companion object {
        /** The resource type of a followed publication. */
        const val PUBLICATION = 1

        fun onePagePdf(text: String): ByteArray {
            val stream = "BT /F1 18 Tf 72 720 Td (${text.replace("(", "").replace(")", "")}) Tj ET"
            val objects = listOf(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length ${stream.length} >>\nstream\n$stream\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            )
            val out = StringBuilder("%PDF-1.4\n")
            val offsets = objects.mapIndexed { i, body ->
                out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") }
            }
            val xref = out.length
            out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
            offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
            out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
            return out.toString().toByteArray(Charsets.US_ASCII)
        }
    }
}
