package payments

import android.app.Activity
import billing.GoogleBillingClient
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import java.util.Date
import paymentmodel.StoreProduct

/**
 * The store's purchase flow: looks up a product and launches its purchase, whose outcome arrives
 * later through the two callbacks.
 */
interface PaymentsManager {

    fun getGoogleBillingClient(): GoogleBillingClient

    fun launchBillingFlow(
        activity: Activity,
        skuDetails: StoreProduct,
        onPurchaseUpdated: (purchase: GooglePurchase, purchaseDate: Date) -> Unit,
        onBillingError: (error: Int) -> Unit
    )

    suspend fun getSkuDetails(skuId: String, status: PurchaseMode): StoreProduct
}
