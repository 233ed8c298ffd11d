package com.calnovo.payments.domain.interactors

import javax.inject.Inject
import user.session.UserSession

class UserManagerInteractor @Inject constructor(
        private val userManagerRepository: UserSession
) {

    suspend fun logout() = userManagerRepository.clearTrial()

    /**
     * Yields true whenever saveCredentials returns; the repository result is discarded and errors
     * propagate.
     */
    suspend fun saveCredentials(username: String, password: String) =
            userManagerRepository.saveCredentials(username, password)
            .run { true }
}
