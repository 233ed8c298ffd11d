package com.calnovo.payments.domain.interactors

import app.network.NewsstandsService
import javax.inject.Inject
import user.session.UserSession

/**
 * Keeps the country and province that prices and orders are asked in (the session's region and
 * state) in step with the user's payment profile.
 */
class PaymentProfileMatchCountryInteractor @Inject constructor(
    private val newsstandsService: NewsstandsService,
    private val userManagerRepository: UserSession
) {

    /**
     * For a signed-in user the backend's match of their payment profile wins; without one (or for
     * a guest) [countryCode] and [provinceCode] are kept. An empty country changes nothing.
     */
    suspend fun matchCountry(countryCode: String, provinceCode: String?) {
        val matched = if (userManagerRepository.isUserLogged()) {
            newsstandsService.checkMatchCountry(userManagerRepository.getUserId().toString())
                .firstOrNull { !it.countryCode.isNullOrEmpty() }
        } else {
            null
        }
        val country = matched?.countryCode ?: countryCode
        if (country.isEmpty()) return
        userManagerRepository.savePaymentRegion(country, matched?.provinceCode ?: provinceCode.orEmpty())
    }
}
