// Stand-in for the fulfillment house's web sign-in page (a third party's site that the app opens
// in a WebView): a plain form for the stand-in backend's users. The page answers the app over the
// message port the app hands it (or, on old WebViews, in a console log) with the reply that
// ExternalAuthResponseDto reads; the reply's callback is then called back by the app.
package server

import com.google.gson.JsonObject

class FhRoutes(private val state: BackendState) {

    fun register(route: (String, String, (Call) -> Reply) -> Unit) {
        route("GET", "/fh/login") { Reply(200, PAGE.toByteArray(), "text/html; charset=utf-8") }
        route("POST", "/fh/login", ::signIn)
        route("GET", "/fh/callback") { call ->
            state.userById(call.query("user_id")?.toLongOrNull() ?: throw Failure(400, 400, "user_id expected"))
            Reply(202, emptyMap<String, Any>())
        }
    }

    /** The form's email and password, with the device data the app handed the page. */
    private fun signIn(call: Call): Reply {
        val body = call.json().asJsonObject
        val user = state.users.firstOrNull { it.email == body.str("email")?.trim()?.lowercase() && it.password == body.str("password") }
            ?: throw Failure(401, 401, "Wrong email or password")
        val device = body.get("device")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        state.signInDevice(user, device)
        val token = state.issueToken(user.id, device.str("fingerprint"))
        return Reply(
            200,
            mapOf(
                "user_id" to user.id.toString(),
                "access_token" to token.value,
                "expires_in" to state.tokenLifetimeSeconds,
                "external_app_id" to "FHSignIn",
                "external_handler" to user.email,
                "callback" to "/fh/callback?user_id=${user.id}",
            )
        )
    }

    private companion object {
        val PAGE = """
            <!DOCTYPE html>
            <html><head><meta name="viewport" content="width=device-width"><title>Sign in</title></head>
            <body>
            <form id="f"><p><input name="email" type="email" placeholder="Email"></p>
            <p><input name="password" type="password" placeholder="Password"></p>
            <p><button>Sign in</button></p><p id="e"></p></form>
            <script>
            var port = null, device = {};
            window.addEventListener('message', function (e) {
              if (e.ports && e.ports.length) {
                port = e.ports[0];
                port.onmessage = function (m) { try { device = JSON.parse(m.data); } catch (x) {} };
              } else if (typeof e.data === 'string') {
                try { device = JSON.parse(e.data); } catch (x) {}
              }
            });
            document.getElementById('f').onsubmit = function (e) {
              e.preventDefault();
              var f = e.target;
              fetch('/fh/login', {method: 'POST', headers: {'Content-Type': 'application/json'},
                body: JSON.stringify({email: f.email.value, password: f.password.value, device: device})})
                .then(function (r) {
                  if (r.ok) return r.text();
                  return r.json().then(function (j) { throw new Error(j.message || 'Sign-in failed'); });
                })
                .then(function (reply) { if (port) port.postMessage(reply); else console.log(reply); })
                .catch(function (x) { document.getElementById('e').textContent = x.message; });
            };
            </script></body></html>
        """.trimIndent()
    }
}
