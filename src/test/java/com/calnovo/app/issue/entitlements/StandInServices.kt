/*
 * Builds a NewsstandsServiceImpl whose Retrofit adapter points at the StandInBackend server, and
 * answers the repositories it needs through java.lang.reflect.Proxy instances that pick a reply by
 * method name. The user token is fetched lazily. The first getApiToken call obtains a
 * client-credentials token, stores it on the backend and logs in, and the login's access token is
 * handed back as a bearer token. The session, newsstand and configuration proxies throw
 * AssertionError on any method they do not expect, so an unexpected dependency fails the test and
 * names the call.
 */
package com.calnovo.app.issue.entitlements

import app.product.model.ProductDetails
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.base.data.api.NetworkCache
import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.services.login.api.LoginApi
import com.calnovo.services.login.model.LoginRequest
import com.calnovo.services.service.NewsstandsServiceImpl
import com.calnovo.token.data.TokenConfig
import com.calnovo.token.data.remote.AuthInterceptors
import com.calnovo.token.data.remote.AuthRetrofit
import com.calnovo.token.domain.TokenInteractor
import com.calnovo.token.domain.TokenRepository
import com.calnovo.token.domain.model.ApiToken
import config.AppConfig
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import logger.ZinioLoggerImpl
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import repository.NewsstandsRepository
import server.StandInBackend
import sh.NewsstandInfo
import user.session.UserSession

/**
 * The app's newsstand service against the stand-in backend, signed in as the seed's reader, with
 * the session, newsstand and configuration the issue pages read (the US newsstand).
 */
class StandInServices(private val backend: StandInBackend) {
    /**
     * The seed reader's id; the session reports it, and tests look the reader up by it.
     */
    val userId = 5001L

    /**
     * Lazy with runBlocking, so the token requests run once and block whichever thread first needs
     * the token. TokenConfig is configured before AuthRetrofit is built, and backend.token is set
     * before backend.api is used for the login.
     */
    private val userToken: String by lazy {
        runBlocking {
            TokenConfig.configure(backend.server.baseUrl, "stand-in-client", "stand-in-secret", 1, 2)
            val authApi = AuthRetrofit(OkHttpClient(), ZinioLoggerImpl(RuntimeEnvironment.getApplication(), 1)).authApi
            backend.token = authApi.clientToken("stand-in-client", "stand-in-secret", "client_credentials").accessToken
            backend.api(LoginApi::class.java)
                .login(1, LoginRequest("reader@example.com", "reader", ProductDetails("Phone", "Pixel", "fp", "Android App")))
                .data!!.accessToken
        }
    }

    val newsstandsService by lazy {
        // Only getApiToken gets a value, built from userToken as a V3User bearer token; every
        // other TokenRepository call returns Unit.
        val tokens = proxy<TokenRepository> { name, _ ->
            if (name == "getApiToken") ApiToken.create(userToken, "bearer", null, ApiToken.Type.V3User) else Unit
        }
        val application = RuntimeEnvironment.getApplication()
        val adapter = RetrofitAdapter(
            CalnovoApiConfiguration("stand-in-client", "stand-in-secret", 10, 2, 1, backend.server.baseUrl),
            ZinioLoggerImpl(application, 1),
            NetworkCache(application),
            AuthInterceptors(TokenInteractor(tokens)),
            OkHttpClient()
        )
        NewsstandsServiceImpl(adapter, 1, 2, 3)
    }

    /**
     * The session proxy reads this at each call, so a test can change it after the session has
     * been handed out.
     */
    var isUserLogged = true

    val session = proxy<UserSession> { name, _ ->
        when (name) {
            "isUserLogged" -> isUserLogged
            "getUserId" -> userId
            "getPaymentCountryCode" -> "US"
            "getPaymentStateCode" -> ""
            else -> throw AssertionError("unexpected call $name")
        }
    }

    private val newsstand = NewsstandInfo(10, 10, 1, "United States", "us", 1, "USD", "en_US", "US")

    val newsstands = proxy<NewsstandsRepository> { name, _ ->
        when (name) {
            "getCurrentNewsstandId" -> 10
            "getCurrentNewsstand" -> newsstand
            else -> throw AssertionError("unexpected call $name")
        }
    }

    /** Prices are asked for the Google Play distribution platform (3), as the seed prices them. */
    val config = proxy<AppConfig> { name, _ ->
        if (name == "getDistributionPlatform") 3 else throw AssertionError("unexpected call $name")
    }

    /**
     * Reified, so T's class is known at run time; no-argument methods reach the handler with null
     * args, which become an empty array so that answer always receives an array.
     */
    companion object {
        /** An interface answered by [answer]; suspend members get the answer as their result. */
        inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
                answer(method.name, args ?: emptyArray())
            } as T
    }
}
