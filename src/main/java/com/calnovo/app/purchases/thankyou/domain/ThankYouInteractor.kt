/*
 * Wraps commerce and session calls for the thank-you step: it clears the stored last issue to
 * purchase, reads the device-based guest user id and turns the first exchange rate fetched for a
 * currency into a Double.
 */
package com.calnovo.app.purchases.thankyou.domain

import app.network.CommerceService
import app.exchangerate.toExchangeRate
import javax.inject.Inject
import timber.log.Timber
import user.session.UserSession

class ThankYouInteractor @Inject constructor(
    private val commerceService: CommerceService,
    private val userManagerRepository: UserSession,
) {

    fun cleanUpLastIssueProfileToPurchaseData() {
        userManagerRepository.clearLastIssueToPurchase()
    }

    suspend fun getExchangeRate(
        targetCurrency: String
    ): Double? {
        val list = commerceService.fetchExchangeRates(targetCurrency)
        // Only the first entry is used; an empty list is logged and gives null.
        if (list.isNotEmpty()) {
            return list[0].toExchangeRate().exchangeRate
        }

        Timber.e("Unable to get exchangedRateList. Target currency: $targetCurrency")
        return null
    }

    fun getGuestUserId(): Long {
        return userManagerRepository.getDeviceId()
    }
}
