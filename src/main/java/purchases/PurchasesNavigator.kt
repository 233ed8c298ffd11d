package purchases

import android.app.Application
import com.calnovo.app.base.navigator.BaseNavigator
import com.calnovo.app.purchases.addpaymentmethod.presentation.view.AddPaymentMethodActivity
import com.calnovo.app.purchases.confirmation.presentation.view.PurchaseConfirmationActivity
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryActivity
import com.calnovo.app.purchases.thankyou.presentation.ThankYouActivity
import com.calnovo.core.navigation.NavigationDispatcher
import com.calnovo.services.model.PromotionType
import javax.inject.Inject
import order.BundleOrderResult
import order.OrderResult
import purchase.ProductPurchase

/**
 * Opens the purchase screens (checkout, payment method, payment summary, thank-you page) through
 * the dispatcher, from the Application context.
 */
class PurchasesNavigator @Inject constructor(
    private val application: Application,
    private val dispatcher: NavigationDispatcher
) : BaseNavigator(dispatcher) {

    /** The Braintree checkout of [productPurchase]; it finishes with RESULT_OK once bought. */
    fun navigateToPurchaseSummary(productPurchase: ProductPurchase) {
        dispatcher.navigateForResult(
            PurchaseConfirmationActivity.getCallingIntent(application, productPurchase),
            PurchaseConfirmationActivity.REQUEST_CODE_PURCHASE_CONFIRMATION
        )
    }

    /** Adds or edits the payment method; the caller hears back under REQUEST_CODE_PAYMENT_INFO. */
    fun navigateToPaymentInformationForResult(paymentProfileAction: String, sourceScreen: String) {
        dispatcher.navigateForResult(
            AddPaymentMethodActivity.getCallingIntent(application, paymentProfileAction, sourceScreen),
            AddPaymentMethodActivity.REQUEST_CODE_PAYMENT_INFO
        )
    }

    fun navigateToPaymentSummary(sourceScreen: String = "") {
        dispatcher.navigateForResult(
            PaymentSummaryActivity.getCallingIntent(application, sourceScreen),
            AddPaymentMethodActivity.REQUEST_CODE_PAYMENT_INFO
        )
    }

    fun navigateToThankYouPage(
        orderResult: OrderResult,
        campaignCode: String? = null,
        promotionType: PromotionType? = null
    ) {
        dispatcher.navigateForResult(
            ThankYouActivity.getCallingIntent(application, orderResult, campaignCode, promotionType),
            ThankYouActivity.REQUEST_CODE_THANK_YOU
        )
    }

    fun navigateToAycrThankYouPage(bundleOrderResult: BundleOrderResult, promotionType: PromotionType?) {
        dispatcher.navigateForResult(
            ThankYouActivity.getCallingIntentAycr(application, bundleOrderResult, promotionType),
            ThankYouActivity.REQUEST_CODE_THANK_YOU
        )
    }
}
