package com.calnovo.payments.domain.navigation

import bi.PaymentsManager
import com.calnovo.core.navigation.NavigationDispatcher
import com.calnovo.services.model.request.GooglePurchase
import java.util.Date
import javax.inject.Inject
import zh.SkuDetails2

class PaymentNavigator @Inject constructor(
    private val navigationDispatcher: NavigationDispatcher
) {

    fun launchPurchaseFlow(
        paymentsManager: PaymentsManager,
        skuDetails: SkuDetails2,
        onPurchaseUpdated: (GooglePurchase, Date) -> Unit,
        onBillingError: (Int) -> Unit
    ) {
        // Launching is deferred to the dispatcher, which supplies act. Nothing is launched here
        // until it runs this lambda.
        navigationDispatcher.emit { act ->
            paymentsManager.launchPurchaseFlow(act, skuDetails, onPurchaseUpdated, onBillingError)
        }
    }
}
