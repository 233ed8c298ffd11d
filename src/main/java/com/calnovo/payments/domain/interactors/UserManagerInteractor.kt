package com.calnovo.payments.domain.interactors

import javax.inject.Inject
import user.session.UserSession

class UserManagerInteractor @Inject constructor(
        private val userManagerRepository: UserSession
) {

    suspend fun logout() = userManagerRepository.clearTrial()

    /**
     * Yields true whenever savePaymentRegion returns; the repository result is discarded and errors
     * propagate.
     */
    suspend fun savePaymentRegion(countryCode: String, stateCode: String) =
            userManagerRepository.savePaymentRegion(countryCode, stateCode)
            .run { true }
}
