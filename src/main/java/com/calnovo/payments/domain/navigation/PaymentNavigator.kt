/*
 * Starts a store billing flow through the payments manager inside the lambda given to the
 * navigation dispatcher, which supplies act. Purchase results and billing error codes are reported
 * through the two callbacks passed along.
 */
package com.calnovo.payments.domain.navigation

import payments.PaymentsManager
import com.calnovo.core.navigation.NavigationDispatcher
import com.calnovo.services.model.request.GooglePurchase
import java.util.Date
import javax.inject.Inject
import paymentmodel.StoreProduct

class PaymentNavigator @Inject constructor(
    private val navigationDispatcher: NavigationDispatcher
) {

    fun launchPurchaseFlow(
        paymentsManager: PaymentsManager,
        skuDetails: StoreProduct,
        onPurchaseUpdated: (GooglePurchase, Date) -> Unit,
        onBillingError: (Int) -> Unit
    ) {
        navigationDispatcher.emit { act ->
            paymentsManager.launchBillingFlow(act, skuDetails, onPurchaseUpdated, onBillingError)
        }
    }
}
