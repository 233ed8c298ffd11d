package com.calnovo.app.explore

import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.base.data.api.NetworkCache
import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.services.service.NewsstandsServiceImpl
import com.calnovo.token.data.TokenConfig
import com.calnovo.token.data.remote.AuthInterceptors
import com.calnovo.token.data.remote.AuthRetrofit
import com.calnovo.token.domain.TokenInteractor
import com.calnovo.token.domain.TokenRepository
import com.calnovo.token.domain.model.ApiToken
import java.lang.reflect.Proxy
import logger.ZinioLoggerImpl
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import server.StandInBackend
import token.TokenResponse

/**
 * The app's network services over the real RetrofitAdapter against the stand-in backend, with an
 * anonymous token kept in memory (the app's encrypted token store needs the Android keystore).
 */
class StandInServices(backend: StandInBackend) {
    private val app = RuntimeEnvironment.getApplication()
    private val baseUrl = backend.server.baseUrl

    private val authRetrofit by lazy {
        // TokenConfig.configure is a static setting, applied here on the first use of authRetrofit
        // in each instance.
        TokenConfig.configure(baseUrl, "stand-in-client", "stand-in-secret", 1, 2)
        AuthRetrofit(OkHttpClient(), ZinioLoggerImpl(app, 1))
    }

    private val tokens = object : TokenRepository {
        var token: ApiToken? = null
        override fun getApiToken() = token
        override fun saveToken(apiToken: ApiToken) { token = apiToken }
        override fun clearToken() { token = null }
        override suspend fun fetchAnonymousToken() =
            authRetrofit.authApi.clientToken("stand-in-client", "stand-in-secret", "client_credentials")
        // Only the anonymous token can be fetched; asking for a user token or for tracking throws.
        override suspend fun fetchUserToken(): TokenResponse = throw UnsupportedOperationException()
        override suspend fun tracking(userId: Long, authorization: String): TokenResponse = throw UnsupportedOperationException()
    }

    val adapter by lazy {
        // Touched only to run its initializer, so that TokenConfig is configured before the
        // adapter and its interceptors are built.
        authRetrofit
        RetrofitAdapter(
            CalnovoApiConfiguration("stand-in-client", "stand-in-secret", 10, 2, 1, baseUrl),
            ZinioLoggerImpl(app, 1), NetworkCache(app), AuthInterceptors(TokenInteractor(tokens)), OkHttpClient(),
        )
    }

    val newsstands by lazy { NewsstandsServiceImpl(adapter, 1, 2, 3) }
}

/**
 * An object of interface [T] whose functions answer from [answers] by name (a function value is
 * called with the arguments), and otherwise with nothing (null, false, zero, Unit). Each call is
 * recorded in [calls].
 */
inline fun <reified T> standIn(
    answers: Map<String, Any?> = emptyMap(),
    calls: MutableList<String> = mutableListOf(),
): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
    calls += method.name
    // Branch order matters: answers come first, so a test can override even toString. A function
    // answer receives the raw arguments, or an empty array for a method that takes none.
    when {
        method.name in answers -> when (val answer = answers[method.name]) {
            is Function1<*, *> -> (answer as (Array<Any?>) -> Any?)(args ?: emptyArray())
            else -> answer
        }
        method.name == "toString" -> "stand-in ${T::class.java.simpleName}"
        method.name == "hashCode" -> System.identityHashCode(proxy)
        method.name == "equals" -> proxy === args!![0]
        // Primitive returns need a value, since a null from the handler would fail when it is
        // unboxed.
        method.returnType == Boolean::class.javaPrimitiveType -> false
        method.returnType == Int::class.javaPrimitiveType -> 0
        method.returnType == Long::class.javaPrimitiveType -> 0L
        method.returnType == Void.TYPE -> null
        // A method whose JVM return type is Object, such as a generic one, gets Unit rather than
        // null.
        method.returnType == Object::class.java -> Unit
        else -> null
    }
} as T
