/*
 * Supplies callers with an API token, returning the stored one while it is unexpired and otherwise
 * refreshing it under a lock shared by every instance. The stored token's type chooses the
 * refresh: V2 or no token runs tracking for a logged-in session and an anonymous fetch otherwise,
 * V3Anonymous fetches anonymously, and V3User fetches a user token. Session events go to the
 * callback held in TokenConfig, if one is set. A failed refresh is only logged, so the caller gets
 * the stale or null token.
 */
package com.calnovo.token.domain

import com.google.gson.Gson
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.token.data.TokenCallback
import com.calnovo.token.data.TokenConfig
import com.calnovo.token.domain.model.ApiToken
import com.calnovo.token.domain.model.ApiToken.Type.V2
import com.calnovo.token.domain.model.ApiToken.Type.V3Anonymous
import com.calnovo.token.domain.model.ApiToken.Type.V3User
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject

class TokenInteractor @Inject constructor(private val tokenRepository: TokenRepository) {

    companion object {
        /**
         * Lives in the companion object, so refreshes from separate interactor instances still run
         * one at a time.
         */
        private val mutex = Mutex()
    }

    private fun getSessionStore(): TokenCallback? {
        return TokenConfig.tokenCallback
    }

    fun getApiToken(): ApiToken? {
        var apiToken = tokenRepository.getApiToken()
        if (apiToken == null || apiToken.isExpired()) {
            // Blocks the calling thread, but only when the unlocked read found no valid token.
            runBlocking {
                mutex.withLock {
                    try {
                        // Another caller may have refreshed the token while waiting for the lock
                        apiToken = tokenRepository.getApiToken()
                        if (apiToken == null || apiToken?.isExpired() == true) {
                            // A missing token counts as V2, so the first refresh still checks the
                            // session for a logged-in user.
                            val newToken = when (apiToken?.type ?: V2) {
                                V2 -> {
                                    val sessionStore = getSessionStore()
                                    if (sessionStore != null && sessionStore.isUserLogged) {
                                        tracking(sessionStore.userId)
                                    } else {
                                        fetchAnonymousToken()
                                    }
                                }
                                V3Anonymous -> {
                                    fetchAnonymousToken()
                                }
                                V3User -> {
                                    fetchUserToken()
                                }
                            }
                            saveToken(newToken)
                            apiToken = newToken
                        }
                    } catch (exception: Exception) {
                        // Nothing is saved here, and the method returns whatever the re-read
                        // inside the lock gave, which may be expired or null.
                        Timber.w("Failed to update token: $exception")
                    }
                }
            }
        }
        return apiToken
    }

    private suspend fun fetchAnonymousToken(): ApiToken {
        val apiToken = tokenRepository.fetchAnonymousToken()
        // A null token type from the server defaults to "bearer"; the result is always typed
        // V3Anonymous.
        return ApiToken.create(apiToken.accessToken, apiToken.tokenType ?: "bearer", apiToken.expiresIn, V3Anonymous)
    }

    private suspend fun fetchUserToken(): ApiToken {
        return try {
            val apiToken = tokenRepository.fetchUserToken()
            ApiToken.create(apiToken.accessToken, apiToken.tokenType ?: "bearer", apiToken.expiresIn, V3User)
        } catch (error: HttpException) {
            val statusCode = error.code()
            // Any 4xx, such as a 401, notifies the session and falls back to an anonymous token.
            // Other statuses, such as a 500, are rethrown and end in the log call in getApiToken.
            val isUsersRequestError = statusCode in 400..499
            if (isUsersRequestError) {
                if (isForcedLogOutError(error)) {
                    notifyDeviceLimitLogOut()
                } else {
                    notifyUserTokenExpired()
                }
                return fetchAnonymousToken()
            } else {
                throw error
            }
        }
    }

    fun isForcedLogOutError(error: HttpException): Boolean {
        val errorBody = error.response()?.errorBody()
        // Reading the error body with string() consumes it. A body that parses to an error with
        // this code counts as a forced logout.
        return errorBody != null && Gson().fromJson(
            errorBody.string(),
            CalnovoErrorType.AuthenticationException::class.java
        ).code == 1020100051
    }

    //region session store
    suspend fun notifyDeviceLimitLogOut() {
        getSessionStore()?.onDeviceLimitForcedLogOut()
    }

    suspend fun notifyUserTokenExpired() {
        getSessionStore()?.onUserTokenPermanentlyExpired()
    }

    suspend fun notifyTrackingResult(responseCode: Int) {
        getSessionStore()?.onTrackingResult(responseCode)
    }

    private suspend fun tracking(actualUserId: Long): ApiToken {
        // The anonymous token is fetched first, so it can be returned if tracking fails. If this
        // fetch throws, the error propagates to getApiToken.
        val anonymousToken = fetchAnonymousToken()

        try {
            val apiToken = tokenRepository.tracking(actualUserId, anonymousToken.tokenType)
            // Reports 200 for any successful call, not the real response status.
            notifyTrackingResult(200)
            return ApiToken.create(
                apiToken.accessToken,
                apiToken.tokenType ?: "bearer",
                apiToken.expiresIn,
                V3User
            )
        } catch (error: HttpException) {
            notifyTrackingResult(error.code())
            return anonymousToken
        } catch (exception: Exception) {
            // Non-HTTP failures are reported as -1, so they stay apart from real HTTP codes.
            notifyTrackingResult(-1)
            return anonymousToken
        }
    }
    //endregion

    //region data management
    fun clearToken() {
        tokenRepository.clearToken()
    }

    fun saveToken(apiToken: ApiToken) {
        tokenRepository.saveToken(apiToken)
    }
    //endregion
}
