package freetrial

import com.calnovo.app.purchases.main.domain.ProductPriceInteractor
import com.calnovo.services.model.request.PurchaseMode
import issue.PriceView
import user.session.UserSession
import javax.inject.Inject

/** What the free-trial page reads: the subscription's price once the trial ends, and the session. */
class FreeTrialInteractor @Inject constructor(
    private val productPriceInteractor: ProductPriceInteractor,
    private val userManagerRepository: UserSession
) {
    /** A free trial always leads into a subscription, so the product is priced as one. */
    suspend fun getFreeTrialProductPrice(productId: Long): PriceView =
        productPriceInteractor.getFreeTrialProductPrice(productId, PurchaseMode.SUBSCRIPTION)

    fun isUserLogged(): Boolean = userManagerRepository.isUserLogged()
}
