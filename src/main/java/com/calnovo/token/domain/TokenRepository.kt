package com.calnovo.token.domain

import com.calnovo.token.domain.model.ApiToken
import token.TokenResponse

interface TokenRepository {
    /** The stored token, or null when none was saved. */
    fun getApiToken(): ApiToken?

    fun saveToken(apiToken: ApiToken)

    fun clearToken()

    /** A client-credentials token for a user who has not signed in. */
    suspend fun fetchAnonymousToken(): TokenResponse

    /** Renews the signed-in user's token with the one currently stored. */
    suspend fun fetchUserToken(): TokenResponse

    /** Exchanges an anonymous token for a token of the given (legacy V2) user. */
    suspend fun tracking(userId: Long, authorization: String): TokenResponse
}
