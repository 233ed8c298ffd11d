// The stand-in for the app's backend: commerce (exchange rates, payment profiles and tokens,
// orders that put issues and subscriptions in the library, restores) and entitlement checks.
package server

import com.google.gson.JsonObject
import java.util.Date
import java.util.UUID

class CommerceRoutes(private val state: BackendState) {

    private val commerce = "/commerce/v2"

    fun register(route: (String, String, (Call) -> Reply) -> Unit) {
        route("GET", "$commerce/exchange-rates") { call ->
            state.token(call)
            val rates = state.seed.getAsJsonObject("exchange_rates")
            val from = call.query("from") ?: "USD"
            val to = call.query("to") ?: throw Failure(400, 400, "to expected")
            if (!rates.has(from) || !rates.has(to)) throw Failure(404, 404, "Unknown currency")
            val rate = rates[to].asDouble / rates[from].asDouble * call.intQuery("amount", 1)
            ok(listOf(mapOf("from" to from, "to" to to, "rate" to rate)))
        }
        route("POST", "$commerce/payment-profiles", ::addPaymentProfile)
        route("GET", "$commerce/users/{user_id}/payment-profiles") { call ->
            val user = state.user(call, call.longParam("user_id"))
            ok(user.paymentProfiles.map { profileJson(user, it) })
        }
        route("DELETE", "$commerce/payment-profiles/{profile_id}") { call ->
            val user = state.user(call)
            if (!user.paymentProfiles.removeIf { it.id == call.longParam("profile_id") }) throw Failure(404, 404, "No such payment profile")
            Reply(204, null)
        }
        route("GET", "$commerce/projects/{project_id}/users/{user_id}/payment-token") { call ->
            state.checkProject(call)
            state.user(call, call.longParam("user_id"))
            // The payment token is only the handler's name and a random UUID, and no payment
            // handler such as Braintree or Google Play is asked for one.
            ok(mapOf("token" to "stand-in-${call.query("payment_handler")}-${UUID.randomUUID()}"))
        }
        route("GET", "$commerce/match-country") { call ->
            if (call.query("project_id")?.toIntOrNull() != state.projectId) throw Failure(404, 404, "No such project")
            val user = state.user(call, call.query("user_id")?.toLongOrNull())
            ok(user.paymentProfiles.map { profileJson(user, it) })
        }
        route("POST", "$commerce/orders") { call -> order(call, coupons = false) }
        route("POST", "$commerce/orders/promo") { call -> order(call, coupons = true) }
        route("POST", "$commerce/orders/google-iap", ::googleOrder)
        route("POST", "$commerce/restores/google", ::restore)
        route("POST", "/entitlement/v2/projects/{project_id}/users/{user_id}/checkouts", ::checkout)
        route("GET", "/entitlement/v2/projects/{project_id}/users/{user_id}/verification") { call ->
            state.checkProject(call)
            val user = state.user(call, call.longParam("user_id"))
            val productId = call.query("product_id")?.toLongOrNull()
            if (productId != null) {
                // A product: a subscription the user holds, or an issue in their library.
                val (product, _) = state.product(productId)
                val issueId = product["issue_id"]?.asInt ?: 0
                val allow = productId in user.subscriptions || (issueId != 0 && state.isEntitled(user, issueId))
                return@route ok(mapOf("allow" to allow, "product_id" to productId, "user_id" to user.id))
            }
            val issue = state.issue(call.query("issue_id")?.toIntOrNull() ?: throw Failure(400, 400, "product_id or issue_id expected"))
            val publication = state.publication(call.query("publication_id")?.toIntOrNull() ?: issue["publication_id"].asInt)
            val subscribed = publication.objects("subscriptions").any { it["product_id"].asLong in user.subscriptions }
            val allow = state.isEntitled(user, issue["id"].asInt) || subscribed
            ok(mapOf("allow" to allow, "issue_id" to issue["id"].asInt, "user_id" to user.id))
        }
    }

    /**
     * Lends an issue for the project's checkout days; one the user bought stays theirs, and a
     * lending still running is not renewed.
     */
    private fun checkout(call: Call): Reply {
        state.checkProject(call)
        val user = state.user(call, call.longParam("user_id"))
        val body = call.json().asJsonObject
        val issue = state.issue(body["issue_id"].asInt)
        if (issue["publication_id"].asInt != body["publication_id"].asInt) throw Failure(404, 404, "No such issue in this publication")
        val held = user.library[issue["id"].asInt]
        val entitlement = when {
            held != null && (held.accessType == 1 || held.isCheckedOut) -> held
            else -> Entitlement(state.newId(), issue["id"].asInt, issue["publication_id"].asInt, Date(), accessType = 2)
                .also { user.library[it.issueId] = it }
        }
        if (entitlement.accessType == 2 && !entitlement.isCheckedOut) {
            entitlement.expiresAt = Date(System.currentTimeMillis() + state.checkoutDays * 86_400_000L)
        }
        return ok(
            mapOf(
                "id" to entitlement.id, "issue_id" to entitlement.issueId, "publication_id" to entitlement.publicationId,
                "status" to 1, "expires_at" to entitlement.expiresAt?.let(BackendState::date),
            ),
        )
    }

    private fun addPaymentProfile(call: Call): Reply {
        val body = call.json().asJsonObject
        val user = state.user(call, body["user_id"].asLong)
        val nonce = body.str("payment_method_nonce").orEmpty()
        if (nonce.isEmpty()) throw Failure(400, 400, "A payment method nonce is required")
        // The last four characters are cut from the nonce itself. Braintree nonces are opaque
        // strings, and a vaulted card's last four come from its card number.
        val profile = PaymentProfile(state.newId(), body.str("payment_handler") ?: "braintree", nonce.takeLast(4), body.str("country_code"), body.str("province_code"))
        user.paymentProfiles += profile
        return ok(profileJson(user, profile), status = 201)
    }

    private fun profileJson(user: User, profile: PaymentProfile) = mapOf(
        "id" to profile.id, "user_id" to user.id, "provider" to profile.handler, "type" to "card",
        "last_4" to profile.lastFour, "email" to user.email, "country_code" to profile.countryCode,
        "province_code" to profile.provinceCode,
        "default" to (user.paymentProfiles.firstOrNull() === profile),
    )

    /**
     * A web (Braintree) order: it needs a payment method (a nonce or a saved profile); promo items
     * carry a known coupon.
     */
    private fun order(call: Call, coupons: Boolean): Reply {
        val body = call.json().asJsonObject
        val user = state.user(call, body["user_id"].asLong)
        if (body.str("payment_handler") == "braintree" && body.str("payment_method_nonce").isNullOrEmpty() && user.paymentProfiles.isEmpty()) {
            throw Failure(402, 402, "No payment method")
        }
        val items = body.objects("items")
        if (coupons) items.forEach { item ->
            if (state.seed.objects("coupons").none { it["id"].asInt == item["coupon_id"].asInt }) throw Failure(400, 400, "Unknown coupon")
        }
        return fulfil(user, body, items, null)
    }

    /** A Google Play order: the purchase token stands for the payment. */
    private fun googleOrder(call: Call): Reply {
        val body = call.json().asJsonObject
        val user = state.user(call, body["user_id"].asLong)
        val token = body.getAsJsonObject("google_purchase")?.str("purchase_token")
            ?: throw Failure(400, 400, "A Google purchase is required")
        // The purchase token is only checked against earlier orders here and is never verified
        // with Google Play, so any unused token string is accepted as a payment.
        if (state.orders.any { it.purchaseToken == token }) throw Failure(409, 409, "Purchase already used")
        return fulfil(user, body, body.objects("items"), token)
    }

    /** Grants the products ordered: an issue goes to the library, a subscription brings all its issues. */
    private fun fulfil(user: User, body: JsonObject, items: List<JsonObject>, purchaseToken: String?): Reply {
        if (items.isEmpty()) throw Failure(400, 400, "An order needs items")
        val products = items.map { state.product(it["product_id"].asLong) }
        products.forEach { (product, _) -> grant(user, product) }
        val rates = state.seed.getAsJsonObject("exchange_rates")
        val currency = body.str("currency_code")?.takeIf { rates.has(it) } ?: "USD"
        // Each item at the tax-inclusive price it names, less its coupon; a store purchase at the price it was bought at.
        val total = body.get("total")?.takeIf { purchaseToken != null && it.isJsonPrimitive }?.asDouble ?: products.indices.sumOf { i ->
            val prices = products[i].second.map { it.asJsonObject }
            val price = prices.firstOrNull { it["id"].asInt == items[i]["price_id"]?.asInt } ?: prices.first()
            val coupon = state.seed.objects("coupons").firstOrNull { it["id"].asInt == items[i]["coupon_id"]?.asInt }
            state.afterCoupon(price["tax_inclusive_display_price"].asDouble, coupon)
        } * rates[currency].asDouble
        val order = Order(state.newId(), user.id, body.str("payment_handler").orEmpty(), purchaseToken, products.map { it.first["id"].asLong })
        state.orders += order
        return ok(
            mapOf(
                "id" to order.id, "status" to 1, "total" to Math.round(total * 100) / 100.0,
                "currency" to mapOf("code" to currency),
                "items" to products.mapIndexed { i, (product, _) ->
                    mapOf(
                        "id" to state.newId(), "product_id" to product["id"].asLong, "price_id" to items[i]["price_id"]?.asInt,
                        "issue_id" to product["issue_id"].asInt, "publication_id" to product["publication_id"].asInt,
                        "consumable" to (product["type"].asInt == 1),
                    )
                },
            ),
            status = 201,
        )
    }

    private fun grant(user: User, product: JsonObject) {
        if (product["type"].asInt == 1) {
            state.entitle(user, state.issue(product["issue_id"].asInt))
        } else {
            user.subscriptions += product["id"].asLong
            state.issuesOf(product["publication_id"].asInt).forEach { state.entitle(user, it) }
        }
    }

    /** Grants again what the user's earlier Google Play orders with these purchase tokens bought. */
    private fun restore(call: Call): Reply {
        val body = call.json().asJsonObject
        val user = state.user(call, body["user_id"].asLong)
        val tokens = body.objects("purchases").mapNotNull { it.str("purchase_token") }.toSet()
        val restored = state.orders.filter { it.purchaseToken in tokens }.flatMap { it.productIds }
        restored.forEach { grant(user, state.product(it).first) }
        return ok(restored)
    }
}
