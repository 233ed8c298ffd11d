/*
 * Holds the final steps shared by login flows: FhLoginInteractor calls decorateSignIn to record
 * the signed-in user and then storeToken to save the access token. decorateSignIn spreads the user
 * id across the user repository, the SDK's auth, the session and both analytics trackers.
 */
package com.calnovo.auth.domain

import analytics.AnalyticsTracker
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager
import com.calnovo.configuration.domain.repository.user.UserAuthentication
import com.calnovo.sdk.CalnovoPro
import com.calnovo.token.domain.TokenInteractor
import com.calnovo.token.domain.model.ApiToken
import config.AppConfig
import token.TokenResponse
import javax.inject.Inject
import user.UserInformation
import repository.UserRepository
import user.session.UserSession

class CommonLoginInteractor @Inject constructor(
    private val tokenInteractor: TokenInteractor,
    private val configurationRepository: AppConfig,
    private val userRepository: UserRepository,
    private val userManagerRepository: UserSession,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val analyticsTrackerManager: AnalyticsTrackerManager
) {

    /**
     * The user information is saved before the SDK sign-in, and the authentication type, remote
     * identifier and analytics ids follow in sequence. Whatever string the caller passes as
     * deviceToken becomes the session's remote identifier.
     */
    suspend fun decorateSignIn(userInformation: UserInformation, deviceToken: String) {
        userRepository.updateUserInformation(userInformation)
        CalnovoPro.sdk().auth.signIn(userInformation.id)
        userManagerRepository.saveAuthentication(UserAuthentication.USER)
        userManagerRepository.setRemoteIdentifier(deviceToken)
        calnovoAnalyticsRepository.setUserId(userInformation.id)

        analyticsTrackerManager.login(userInformation.id)
    }

    fun storeToken(response: TokenResponse) {
        // A missing token type falls back to "bearer", and every stored token is typed V3User
        // whatever the response says.
        val token = ApiToken.create(
            response.accessToken, response.tokenType ?: "bearer",
            response.expiresIn, ApiToken.Type.V3User
        )
        tokenInteractor.saveToken(token)
    }
}
