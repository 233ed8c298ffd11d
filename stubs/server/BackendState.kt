// The stand-in for the app's backend: the state it keeps in memory, seeded from seed.json.
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.UUID

class User(
    val id: Long,
    var email: String,
    var password: String,
    var firstName: String?,
    var lastName: String?,
    var locale: String?,
) {
    val devices = linkedMapOf<String, Device>()
    val library = linkedMapOf<Int, Entitlement>()
    val subscriptions = mutableSetOf<Long>()
    val follows = mutableListOf<Follow>()
    val savedArticles = linkedMapOf<String, SavedArticle>()
    val savedArticleEvents = mutableListOf<SavedArticleEvent>()
    val paymentProfiles = mutableListOf<PaymentProfile>()
    val bookmarks = linkedMapOf<String, JsonObject>()
    var allowDeliveryNotifications = true
    var allowMarketingNotifications = false
    var createdAt: Date = Date()
}

class Device(val fingerprint: String, val name: String, val type: String, val clientType: String, var lastLogin: Date)

/** An issue in a library: bought (access type 1) or lent until [expiresAt] (a checkout, access type 2). */
class Entitlement(
    val id: Long,
    val issueId: Int,
    val publicationId: Int,
    val entitledAt: Date,
    var archived: Boolean = false,
    val accessType: Int = 1,
    var expiresAt: Date? = null,
) {
    val isCheckedOut: Boolean get() = expiresAt?.after(Date()) == true
}

class Follow(val id: String, val newsstandId: Int, val resourceType: Int, val resourceId: Int, val createdAt: Date)

class SavedArticle(val uuid: String, val contentId: String, val createdAt: Date)

class SavedArticleEvent(val action: String, val article: SavedArticle, val createdAt: Date)

class PaymentProfile(val id: Long, val handler: String, val lastFour: String, val countryCode: String?, val provinceCode: String?)

/** A token the server issued; a user token names its user and the device it was issued to. */
class Token(val value: String, val userId: Long?, val fingerprint: String?, var expiresAt: Long, var revoked: Boolean = false)

class Order(val id: Long, val userId: Long, val handler: String, val purchaseToken: String?, val productIds: List<Long>)

class BackendState(seedFile: File) {
    val seed: JsonObject = JsonParser.parseString(seedFile.readText()).asJsonObject
    val project: JsonObject = seed.getAsJsonObject("project")
    val projectId: Int = project["id"].asInt
    val tokenLifetimeSeconds: Long = project["token_lifetime_seconds"].asLong
    val checkoutDays: Int = project["checkout_days"].asInt
    val deviceLimit: JsonObject = project.getAsJsonObject("device_limit")

    val users = mutableListOf<User>()
    val tokens = mutableMapOf<String, Token>()
    val orders = mutableListOf<Order>()
    val pushAccounts = mutableListOf<Map<String, Any?>>()

    /** The paid articles read under the metered paywall, per user (or device's token): story id to when. */
    val meteredReads = mutableMapOf<String, MutableMap<Int, Date>>()

    /** Keys in the links of an issue's files, one per user and issue: downloads carry no token. */
    val downloadKeys = mutableMapOf<Pair<Long, Int>, String>()
    private var nextId = 900_000L

    val newsstands: List<JsonObject> = seed.objects("newsstands")
    val categories: List<JsonObject> = seed.objects("categories")
    val publications: List<JsonObject> = seed.objects("publications")
    val issues: List<JsonObject> = seed.objects("issues")
    val stories: List<Pair<JsonObject, JsonObject>> = issues.flatMap { issue -> issue.objects("stories").map { it to issue } }

    init {
        seed.objects("users").forEach {
            users += User(it["id"].asLong, it.str("email")!!, it.str("password")!!, it.str("first_name"), it.str("last_name"), it.str("locale"))
        }
    }

    fun newId(): Long = ++nextId

    // region tokens and users
    fun issueToken(userId: Long?, fingerprint: String?): Token =
        Token(UUID.randomUUID().toString(), userId, fingerprint, System.currentTimeMillis() + tokenLifetimeSeconds * 1000)
            .also { tokens[it.value] = it }

    fun tokenReply(token: Token): Map<String, Any?> = mapOf(
        "access_token" to token.value, "token_type" to "bearer",
        "expires_in" to tokenLifetimeSeconds, "user_id" to token.userId?.toString(),
    )

    /** The caller's token; expired ones are refused unless [allowExpired] (renewal takes them). */
    fun token(call: Call, allowExpired: Boolean = false): Token {
        val token = call.bearer?.let(tokens::get)?.takeUnless { it.revoked }
            ?: throw Failure(401, 401, "Missing or unknown token")
        if (!allowExpired && token.expiresAt <= System.currentTimeMillis()) throw Failure(401, 401, "Token expired")
        return token
    }

    /** The signed-in user the call's token belongs to; [userId] must be theirs when given. */
    fun user(call: Call, userId: Long? = null): User {
        val token = token(call)
        val user = users.firstOrNull { it.id == token.userId } ?: throw Failure(403, 403, "A user token is required")
        if (userId != null && userId != user.id) throw Failure(403, 403, "Token of another user")
        return user
    }

    fun userById(id: Long): User = users.firstOrNull { it.id == id } ?: throw Failure(404, 404, "No such user")

    fun checkProject(call: Call) {
        if (call.intParam("project_id") != projectId) throw Failure(404, 404, "No such project")
    }

    /** Registers the device for the user, unless the device limit is reached with other devices. */
    fun signInDevice(user: User, device: JsonObject?) {
        val fingerprint = device?.str("fingerprint") ?: return
        val known = user.devices[fingerprint]
        if (known != null) {
            known.lastLogin = Date()
            return
        }
        if (deviceLimit["enabled"].asBoolean && user.devices.size >= deviceLimit["max_devices"].asInt) {
            throw Failure(403, DEVICE_LIMIT_REACHED, "Device limit reached")
        }
        user.devices[fingerprint] = Device(
            fingerprint, device.str("device_name").orEmpty(), device.str("device_type").orEmpty(),
            device.str("client_type").orEmpty(), Date(),
        )
    }
    // endregion

    // region content
    fun newsstand(id: Int): JsonObject = newsstands.firstOrNull { it["id"].asInt == id } ?: throw Failure(404, 404, "No such newsstand")
    fun publication(id: Int): JsonObject = publications.firstOrNull { it["id"].asInt == id } ?: throw Failure(404, 404, "No such publication")
    fun issue(id: Int): JsonObject = issues.firstOrNull { it["id"].asInt == id } ?: throw Failure(404, 404, "No such issue")
    /** A publication's issues, latest first by cover date, as the backend's lists come. */
    fun issuesOf(publicationId: Int) = issues.filter { it["publication_id"].asInt == publicationId }.sortedByDescending { it.str("cover_date").orEmpty() }
    fun story(id: Int): Pair<JsonObject, JsonObject> = stories.firstOrNull { it.first["id"].asInt == id } ?: throw Failure(404, 404, "No such story")
    fun category(id: Int): JsonObject? = categories.firstOrNull { it["id"].asInt == id }

    fun latestIssue(publicationId: Int): JsonObject = issuesOf(publicationId).maxBy { it.str("cover_date").orEmpty() }

    /** Every product on sale: single issues and subscriptions, with their prices. */
    fun product(id: Long): Pair<JsonObject, JsonArray> =
        issues.map { it.getAsJsonObject("product") to it.getAsJsonArray("prices") }
            .plus(publications.flatMap { p -> p.objects("subscriptions").map { it.getAsJsonObject("product") to it.getAsJsonArray("prices") } })
            .firstOrNull { it.first["id"].asLong == id } ?: throw Failure(404, 404, "No such product")

    fun coupon(code: String?): JsonObject? = seed.objects("coupons").firstOrNull { it.str("name").equals(code, ignoreCase = true) }

    /** An amount after a coupon: less its amount_one, but for a mini subscription's (type 3: amount_one free issues). */
    fun afterCoupon(amount: Double, coupon: JsonObject?): Double =
        if (coupon != null && coupon["type"].asInt != 3) Math.round((amount - coupon["amount_one"].asDouble).coerceAtLeast(0.0) * 100) / 100.0 else amount

    /** Prices as a campaign offers them: with the campaign's coupon and the prices after it. */
    fun campaignPrices(prices: JsonArray, campaign: String?): JsonArray {
        val coupon = seed.objects("coupons").firstOrNull { campaign != null && it.str("campaign_code").equals(campaign, ignoreCase = true) } ?: return prices
        return prices.deepCopy().onEach { price ->
            price as JsonObject
            listOf("display_price", "tax_inclusive_display_price").forEach { key -> price.addProperty("${key}_after_coupon", afterCoupon(price[key].asDouble, coupon)) }
            price.add("coupon", coupon)
        }
    }

    fun issueSummary(issue: JsonObject) = mapOf(
        "id" to issue["id"].asInt, "name" to issue.str("name"), "cover_image" to issue.str("cover_image"),
        "classification" to issue["classification"].asInt,
    )

    fun issueDetails(issue: JsonObject, campaign: String? = null): Map<String, Any?> = mapOf(
        "id" to issue["id"].asInt, "legacy_issue_id" to issue["legacy_issue_id"].asInt,
        "publication_id" to issue["publication_id"].asInt,
        "publication_name" to publication(issue["publication_id"].asInt).str("name"), "name" to issue.str("name"),
        "description" to issue.str("description"), "cover_image" to issue.str("cover_image"),
        "cover_date" to issue.str("cover_date"), "type" to issue["type"].asInt,
        "has_pdf" to issue["has_pdf"].asInt, "has_xml" to issue["has_xml"].asInt,
        "right_to_left" to false, "product" to issue["product"], "prices" to campaignPrices(issue.getAsJsonArray("prices"), campaign),
    )

    fun categoryList(ids: JsonElement?): List<JsonObject> = ids?.asJsonArray?.mapNotNull { category(it.asInt) }.orEmpty()

    fun article(story: JsonObject, issue: JsonObject): Map<String, Any?> = mapOf(
        "id" to story["id"].asInt, "unique_story_id" to story.str("unique_story_id"),
        "issue_id" to issue["id"].asInt, "publication_id" to issue["publication_id"].asInt,
        "publication_name" to publication(issue["publication_id"].asInt).str("name"),
        "issue_name" to issue.str("name"), "title" to story.str("name"), "excerpt" to story.str("excerpt"),
        "section" to story.str("section"), "image" to story.objects("images").firstOrNull()?.str("url"),
        "reading_time" to story["reading_time"].asInt, "publish_date" to issue.str("cover_date"),
    )

    /**
     * Counts a paid article read under the project's metered paywall by the caller (a user, or a
     * guest's device by its token) and answers as StoryDetailsDto's metered_paywall reads it: the
     * article is free while the period's allowance lasts; one read again in the period counts once.
     */
    fun meter(token: Token, storyId: Int): Map<String, Any?> {
        val paywall = project.getAsJsonObject("metered_paywall")
        val max = paywall["max_free_articles"].asInt
        val unit = paywall.str("period_unit")!!
        val value = paywall["period_value"].asInt
        val since = Calendar.getInstance().apply {
            add(mapOf("day" to Calendar.DAY_OF_MONTH, "week" to Calendar.WEEK_OF_YEAR, "month" to Calendar.MONTH, "year" to Calendar.YEAR).getValue(unit), -value)
        }.time
        val reads = meteredReads.getOrPut(token.userId?.let { "user $it" } ?: token.fingerprint ?: token.value) { mutableMapOf() }
        reads.values.removeIf { it.before(since) }
        val access = storyId in reads || reads.size < max
        if (access) reads.putIfAbsent(storyId, Date())
        return mapOf(
            "has_access" to access, "free_articles_left" to max - reads.size, "max_free_articles" to max,
            "period_unit" to unit, "period_value" to value,
        )
    }

    fun isEntitled(user: User?, issueId: Int) =
        user?.library?.get(issueId)?.let { it.accessType == 1 || it.isCheckedOut } == true

    /** Puts an issue in the user's library (once). */
    fun entitle(user: User, issue: JsonObject) {
        val id = issue["id"].asInt
        if (user.library[id]?.accessType != 1) user.library[id] = Entitlement(newId(), id, issue["publication_id"].asInt, Date())
    }
    // endregion

    companion object {
        /** The identity service refuses a sign-in on one more device than the project allows. */
        const val DEVICE_LIMIT_REACHED = 1020100050
        /** The device was removed from the account: its user token is not renewed (forced log out). */
        const val DEVICE_REMOVED = 1020100051

        val gson = Gson()

        fun date(value: Date): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(value)

        /** A date as the app sends it: ISO with a zone, or "yyyy-MM-dd HH:mm:ss" in UTC (the library's from_date). */
        fun parseDate(value: String?): Date? = value?.let {
            runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(it) }.getOrNull()
                ?: runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it) }.getOrNull()
        }
    }
}

fun JsonObject.objects(name: String): List<JsonObject> = getAsJsonArray(name)?.map { it.asJsonObject }.orEmpty()

fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

/** A field's plain value as text, null for a missing field or one that holds an object or list. */
fun JsonObject.text(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString
