/*
 * Suspend calls to the commerce service. Payment profiles are added, listed per user and deleted.
 * A Braintree token is fetched for a user, project, payment handler and currency. Orders go out as
 * Google in-app, regular or promo requests, and each is answered by an OrderResponseDto. Google
 * purchases can be restored and exchange rates fetched for a currency.
 */
package app.network

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.request.GoogleIapOrderRequestDto
import com.calnovo.services.model.request.GoogleRestorePurchasesDto
import com.calnovo.services.model.request.PromoOrderRequestDto
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.response.BraintreeTokenDto
import com.calnovo.services.model.response.ExchangeRateDto
import com.calnovo.services.model.response.OrderResponseDto
import com.calnovo.services.model.response.UserPaymentProfileBodyDto
import com.calnovo.services.model.response.UserPaymentProfileDto

/**
 * The commerce service: payment profiles, Braintree tokens, orders and restores, exchange rates.
 */
interface CommerceService {
    suspend fun fetchExchangeRates(currency: String): List<ExchangeRateDto>

    /**
     * This is the only call here that declares CalnovoException, so Java callers must catch it for
     * this call alone.
     */
    @Throws(CalnovoException::class)
    suspend fun addUserPaymentProfile(bodyDto: UserPaymentProfileBodyDto): UserPaymentProfileDto

    suspend fun getUserPaymentProfile(userId: Long): List<UserPaymentProfileDto>

    /**
     * The Boolean carries the outcome of the delete for the caller to check.
     */
    suspend fun deletePaymentProfile(profileId: Long): Boolean

    suspend fun getBraintreeToken(userId: Long, projectId: Int, paymentHandler: String, currencyCode: String): BraintreeTokenDto

    suspend fun postGoogleIapOrder(dto: GoogleIapOrderRequestDto): OrderResponseDto

    suspend fun postOrder(orderRequestDto: RegularOrderRequestDto): OrderResponseDto

    suspend fun postPromoOrder(orderRequestDto: PromoOrderRequestDto): OrderResponseDto

    suspend fun restoreGooglePurchases(dto: GoogleRestorePurchasesDto): List<Any>
}
