package com.calnovo.payments.domain.interactors

import app.network.AuthenticationService
import app.network.CommerceService
import billing.GoogleBillingClient
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.request.GoogleRestorePurchasesDto
import javax.inject.Inject

/**
 * Restores what a Google account bought on Google Play to the user registered for it.
 */
class GoogleInAppPurchaseInteractor @Inject constructor(
    private val authenticationService: AuthenticationService,
    private val commerceService: CommerceService,
    private val googleBillingClient: GoogleBillingClient
) {

    /** The id of the user registered for the Google account [email]. */
    suspend fun getAccountId(email: String): Long =
        authenticationService.getZenithAccountId(email).firstOrNull()?.userId
            ?: throw CalnovoErrorType.InternalError("No account registered for the Google account")

    /** Sends the store's one-time and subscription purchases to be granted again to [accountId]. */
    suspend fun restorePurchases(accountId: Long) {
        val productTypes = googleBillingClient.productTypes
        val purchases = googleBillingClient.getPurchasesList(productTypes.type) +
            googleBillingClient.getPurchasesList(productTypes.subs)
        commerceService.restoreGooglePurchases(GoogleRestorePurchasesDto(accountId, purchases))
    }
}
