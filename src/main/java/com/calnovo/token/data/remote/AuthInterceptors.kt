/*
 * Supplies OkHttp hooks that put the current token from TokenInteractor on requests. One
 * interceptor always adds it, another skips OAuth paths, and an authenticator retries failed
 * authentication with the token header applied again. When no token exists, requests go on
 * unchanged.
 */
package com.calnovo.token.data.remote

import com.calnovo.token.domain.TokenInteractor
import com.calnovo.token.domain.model.ApiToken
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@Singleton
internal class AuthInterceptors @Inject constructor(private val tokenInteractor: TokenInteractor) {
    /**
     * header replaces any existing User-Agent and Authorization values; the Authorization value is
     * the token's tokenType.
     */
    private fun Request.withAuthHeader(token: ApiToken): Request = newBuilder()
        .header("User-Agent", "Android/Sdk/1.58.0")
        .header("Authorization", token.tokenType)
        .method(method, body)
        .build()
    inner class TokenAuthenticator : Authenticator {
        override fun authenticate(route: Route?, response: Response): Request? {
            // Counting prior responses caps retries at two: the first failure has 0 prior
            // responses, the retried one has 1, and the next has 2, which returns null.
            if (response.countPriorResponses() > 1) return null
            return tokenInteractor.getApiToken()?.let { response.request.withAuthHeader(it) } ?: response.request
        }
    }
    inner class AuthHeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            return (tokenInteractor.getApiToken()?.let { chain.request().withAuthHeader(it) } ?: chain.request())
                .let(chain::proceed)
        }
    }
    inner class OauthAwareInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // A path such as /oauth/v2/tokens contains the segment oauth, so the token request
            // goes out without a token header.
            if (chain.request().url.pathSegments.contains("oauth")) {
                return chain.proceed(chain.request())
            }
            return (tokenInteractor.getApiToken()?.let { chain.request().withAuthHeader(it) } ?: chain.request())
                .let(chain::proceed)
        }
    }
}

private fun Response.countPriorResponses(): Int {
    var result = 0
    if (this.priorResponse == null) return result
    var priorResponse = this.priorResponse
    while (priorResponse != null) {
        result++
        priorResponse = priorResponse.priorResponse
    }
    return result
}
