package com.calnovo.app.profile

import android.app.Application
import app.product.model.ProductDetails
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.base.data.api.NetworkCache
import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.services.login.api.LoginApi
import com.calnovo.services.login.model.LoginRequest
import com.calnovo.token.data.TokenConfig
import com.calnovo.token.data.remote.AuthInterceptors
import com.calnovo.token.data.remote.AuthRetrofit
import com.calnovo.token.domain.TokenInteractor
import com.calnovo.token.domain.TokenRepository
import com.calnovo.token.domain.model.ApiToken
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import logger.ZinioLoggerImpl
import okhttp3.OkHttpClient
import org.robolectric.shadows.ShadowLooper
import server.StandInBackend
import token.TokenResponse

/**
 * reader@example.com (user 5001 of the stand-in backend's seed) signed in, and the app's
 * RetrofitAdapter sending that user's token.
 */
class SignedInReader(private val backend: StandInBackend, private val app: Application) {

    /** Holds the user token of the last sign-in; the app's interceptors send it. */
    val tokens = object : TokenRepository {
        // Null until signIn saves one.
        var token: ApiToken? = null
        override fun getApiToken() = token
        override fun saveToken(apiToken: ApiToken) { token = apiToken }
        override fun clearToken() { token = null }
        // The fetch and tracking calls throw, so a test fails if the app tries to renew or fetch a
        // token.
        override suspend fun fetchAnonymousToken(): TokenResponse = throw IllegalStateException("no anonymous token here")
        override suspend fun fetchUserToken(): TokenResponse = throw IllegalStateException("no renewal here")
        override suspend fun tracking(userId: Long, authorization: String): TokenResponse = throw IllegalStateException("no tracking here")
    }

    /**
     * Lazy, so the backend's URL is read on first use rather than at construction.
     */
    val adapter by lazy {
        RetrofitAdapter(
            CalnovoApiConfiguration("stand-in-client", "stand-in-secret", 1, 1, 1, backend.server.baseUrl),
            ZinioLoggerImpl(app, 1),
            NetworkCache(app),
            AuthInterceptors(TokenInteractor(tokens)),
            OkHttpClient(),
        )
    }

    fun signIn(device: ProductDetails) = runBlocking {
        TokenConfig.configure(backend.server.baseUrl, "stand-in-client", "stand-in-secret", 1, 2)
        val authApi = AuthRetrofit(OkHttpClient(), ZinioLoggerImpl(app, 1)).authApi
        // The client token goes to the backend before backend.api makes the login call.
        backend.token = authApi.clientToken("stand-in-client", "stand-in-secret", "client_credentials").accessToken
        // !! throws if the login answers without data.
        val jwt = backend.api(LoginApi::class.java).login(1, LoginRequest("reader@example.com", "reader", device)).data!!
        tokens.saveToken(ApiToken.create(jwt.accessToken, "bearer", null, ApiToken.Type.V3User))
    }

    companion object {
        const val USER_ID = 5001L

        /** An implementation of T that answers the named methods and fails on any other. */
        inline fun <reified T> fake(vararg answers: Pair<String, Any?>): T {
            // A later pair with the same name replaces an earlier one.
            val map = answers.toMap()
            // A matching name returns its value as stored, whatever the arguments; a value of null
            // answers null.
            return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
                if (method.name in map) map[method.name] else throw AssertionError("unexpected call ${method.name}")
            } as T
        }

        /** An implementation of T on which every call does nothing. */
        inline fun <reified T> silent(): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

        /** Runs the main looper, where view models resume, until [done] holds. */
        fun await(what: String, done: () -> Boolean) {
            // Up to 250 rounds with a 20 ms sleep each, about five seconds plus the looper work,
            // before it fails.
            repeat(250) {
                ShadowLooper.idleMainLooper()
                // Checked after each idle, so work queued on the main looper runs first.
                if (done()) return
                Thread.sleep(20)
            }
            throw AssertionError("timed out waiting for $what")
        }
    }
}
