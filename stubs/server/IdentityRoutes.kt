// The stand-in for the app's backend: identity (tokens, sign-up and sign-in, users, preferences),
// device limit and the minimum app version.
package server

import com.google.gson.JsonObject
import java.util.Base64
import java.util.Date
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class IdentityRoutes(private val state: BackendState) {

    fun register(route: (String, String, (Call) -> Reply) -> Unit) {
        route("POST", "/oauth/v2/tokens", ::clientToken)
        route("POST", "/identity/v3/projects/{project_id}/users", ::signUp)
        route("POST", "/identity/v3/projects/{project_id}/jwt/user", ::signIn)
        route("POST", "/identity/v3/projects/{project_id}/jwt/renewal", ::renewal)
        route("POST", "/identity/v3/projects/{project_id}/tracking", ::tracking)
        route("GET", "/identity/v3/users/{user_id}") { call ->
            // The app's client token reads any user (the app reads the one signed in before it keeps their token); a user's token only its own.
            val id = call.longParam("user_id")
            ok(userJson(if (state.token(call).userId == null) state.userById(id) else state.user(call, id)))
        }
        route("POST", "/identity/v3/users/merge", ::merge)
        route("PUT", "/identity/v3/projects/{project_id}/users/{user_id}/preferences", ::preferences)
        route("GET", "/identity/v3/projects/{project_id}/users/{user_id}/notification-preferences") { call ->
            state.checkProject(call)
            ok(notifications(state.user(call, call.longParam("user_id"))))
        }
        route("PUT", "/identity/v3/projects/{project_id}/users/{user_id}/notification-preferences", ::setNotifications)
        route("POST", "/identity/v3/devices", ::createPushAccount)
        route("GET", "/identity/v3/devices") { call ->
            state.token(call)
            // The accounts of the user with that email: their push accounts and the devices they signed in on.
            val user = state.users.firstOrNull { it.email.equals(call.query("email")?.trim(), ignoreCase = true) }
            ok(
                user?.let { u ->
                    state.pushAccounts.filter { it["user_id"] == u.id } +
                        u.devices.values.map { mapOf("id" to u.id, "user_id" to u.id, "device_token" to it.fingerprint, "email" to u.email) }
                }.orEmpty(),
            )
        }
        route("POST", "/identity/v3/sync-trigger") { call -> state.token(call); Reply(202, emptyMap<String, Any>()) }
        route("GET", "/device-limit/v3/projects/{project_id}") { call ->
            state.checkProject(call)
            state.token(call)
            ok(state.deviceLimit)
        }
        route("GET", "/device-limit/v3/projects/{project_id}/users/{user_id}/devices", ::devices)
        route("DELETE", "/device-limit/v3/projects/{project_id}/users/{user_id}/devices/{fingerprint}", ::deleteDevice)
        route("GET", "/version/v1/projects/{project_id}/min-version") { call ->
            state.checkProject(call)
            ok(mapOf("version" to state.project.str("min_core_version")))
        }
    }

    /** OAuth client credentials: an anonymous token, answered without the envelope. */
    private fun clientToken(call: Call): Reply {
        val form = call.form()
        if (form["grant_type"] != "client_credentials") throw Failure(400, 400, "Unsupported grant type")
        val known = state.seed.objects("clients").any {
            it.str("client_id") == form["client_id"] && it.str("client_secret") == form["client_secret"]
        }
        if (!known) throw Failure(401, 401, "Unknown client")
        return Reply(200, state.tokenReply(state.issueToken(null, null)))
    }

    private fun signUp(call: Call): Reply {
        state.checkProject(call)
        state.token(call)
        val body = call.json().asJsonObject
        val email = body.str("email")?.trim()?.lowercase().orEmpty()
        val password = body.str("password").orEmpty()
        if (!email.contains("@") || password.length < 6) throw Failure(400, 400, "An email and a password of 6 or more characters are required")
        if (state.users.any { it.email == email }) throw Failure(409, 409, "Email already registered")
        val user = User(state.newId(), email, password, body.str("first_name"), body.str("last_name"), body.str("locale"))
        state.users += user
        return ok(userJson(user), status = 201)
    }

    private fun signIn(call: Call): Reply {
        state.checkProject(call)
        state.token(call)
        val body = call.json().asJsonObject
        val user = state.users.firstOrNull { it.email == body.str("email")?.trim()?.lowercase() && it.password == body.str("password") }
            ?: throw Failure(401, 401, "Wrong email or password")
        val device = body.getAsJsonObject("device")
        state.signInDevice(user, device)
        return ok(state.tokenReply(state.issueToken(user.id, device?.str("fingerprint"))))
    }

    /** A new user token for the one presented (even expired); the old one stops working. */
    private fun renewal(call: Call): Reply {
        state.checkProject(call)
        val old = state.token(call, allowExpired = true)
        val userId = old.userId ?: throw Failure(403, 403, "Only a user token is renewed")
        val user = state.userById(userId)
        val fingerprint = old.fingerprint
        if (fingerprint != null && fingerprint !in user.devices) {
            throw Failure(403, BackendState.DEVICE_REMOVED, "This device was removed from the account")
        }
        fingerprint?.let { user.devices.getValue(it).lastLogin = Date() }
        old.revoked = true
        return ok(state.tokenReply(state.issueToken(user.id, fingerprint)))
    }

    /**
     * A legacy (V2) session: the app proves the user with a JWT signed with the project's
     * tracking key and gets a user token for it.
     */
    private fun tracking(call: Call): Reply {
        state.checkProject(call)
        state.token(call)
        val jwt = call.json().asJsonObject.str("token") ?: throw Failure(400, 400, "token expected")
        val parts = jwt.split(".")
        if (parts.size != 3) throw Failure(400, 400, "Malformed token")
        val header = BackendState.gson.fromJson(decode(parts[0]), JsonObject::class.java)
        val algorithm = mapOf("HS256" to "HmacSHA256", "HS384" to "HmacSHA384", "HS512" to "HmacSHA512")[header.str("alg")]
            ?: throw Failure(400, 400, "Unsupported algorithm")
        val key = "${state.project.str("tracking_id")}_${state.projectId}".toByteArray()
        val signature = Mac.getInstance(algorithm).apply { init(SecretKeySpec(key, algorithm)) }
            .doFinal("${parts[0]}.${parts[1]}".toByteArray())
        if (Base64.getUrlEncoder().withoutPadding().encodeToString(signature) != parts[2]) throw Failure(401, 401, "Bad signature")
        // Only user_id and device are read from the claims. An exp or nbf claim does not limit the
        // token's life, as RFC 7519 requires when those claims are present.
        val claims = BackendState.gson.fromJson(decode(parts[1]), JsonObject::class.java)
        val user = state.userById(claims.str("user_id")?.toLongOrNull() ?: throw Failure(400, 400, "user_id expected"))
        val device = claims.get("device")?.takeIf { it.isJsonObject }?.asJsonObject
        state.signInDevice(user, device)
        return ok(state.tokenReply(state.issueToken(user.id, device?.str("fingerprint"))))
    }

    private fun decode(part: String) = String(Base64.getUrlDecoder().decode(part))

    private fun merge(call: Call): Reply {
        val body = call.json().asJsonObject
        val user = state.user(call, body["user_id"].asLong)
        val other = state.userById(body["other_user_id"].asLong)
        other.library.forEach { (id, entitlement) -> user.library.putIfAbsent(id, entitlement) }
        user.subscriptions += other.subscriptions
        other.follows.filter { f -> user.follows.none { it.resourceType == f.resourceType && it.resourceId == f.resourceId } }
            .forEach { user.follows += it }
        other.library.clear()
        other.subscriptions.clear()
        other.follows.clear()
        return ok(userJson(user))
    }

    /** The app keeps the user's locale as their preferences. */
    private fun preferences(call: Call): Reply {
        state.checkProject(call)
        val user = state.user(call, call.longParam("user_id"))
        user.locale = call.json().asJsonObject.str("preferences")
        return ok(userJson(user))
    }

    private fun setNotifications(call: Call): Reply {
        state.checkProject(call)
        val user = state.user(call, call.longParam("user_id"))
        val body = call.json().asJsonObject
        user.allowDeliveryNotifications = body["allow_delivery_notifications"].asInt == 1
        user.allowMarketingNotifications = body["allow_marketing_notifications"].asInt == 1
        return ok(notifications(user))
    }

    private fun notifications(user: User) = mapOf(
        "allow_delivery_notifications" to user.allowDeliveryNotifications,
        "allow_marketing_notifications" to user.allowMarketingNotifications,
    )

    private fun createPushAccount(call: Call): Reply {
        val token = state.token(call)
        val body = call.json().asJsonObject
        val account = state.pushAccounts.firstOrNull { it["device_token"] == body.str("device_token") }
            ?: mapOf(
                "id" to state.newId(), "user_id" to (token.userId ?: 0L), "device_token" to body.str("device_token"),
                "email" to body.str("email"),
            ).also { state.pushAccounts += it }
        return ok(account)
    }

    private fun devices(call: Call): Reply {
        state.checkProject(call)
        val user = state.user(call, call.longParam("user_id"))
        return ok(user.devices.values.sortedByDescending { it.lastLogin }.map { deviceJson(user, it) })
    }

    private fun deleteDevice(call: Call): Reply {
        state.checkProject(call)
        val user = state.user(call, call.longParam("user_id"))
        val fingerprint = call.param("fingerprint")
        user.devices.remove(fingerprint) ?: throw Failure(404, 404, "No such device")
        // The removed device is signed out: its tokens stop working and are not renewed.
        state.tokens.values.filter { it.userId == user.id && it.fingerprint == fingerprint }.forEach { it.expiresAt = 0 }
        return Reply(204, null)
    }

    private fun deviceJson(user: User, device: Device) = mapOf(
        "fingerprint" to device.fingerprint, "user_id" to user.id, "project_id" to state.projectId,
        "last_login" to BackendState.date(device.lastLogin), "device_name" to device.name,
        "device_type" to device.type, "client_type" to device.clientType,
    )

    private fun userJson(user: User) = mapOf(
        "id" to user.id, "email" to user.email, "first_name" to user.firstName, "last_name" to user.lastName,
        "locale" to user.locale, "created_at" to BackendState.date(user.createdAt), "remote_identifier" to "user-${user.id}",
    )
}
