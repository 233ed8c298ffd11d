/*
 * Adapts the commerce HTTP API, built once from the Retrofit adapter, to the CommerceService
 * interface for exchange rates, payment profiles, Braintree tokens, orders and Google purchase
 * restores. Each method forwards to the matching CommerceApi call and unwraps the response, except
 * deletion, which returns only a success flag. Order and restore methods first stamp the injected
 * ids onto the request DTO.
 */
package com.calnovo.services.service

import com.calnovo.sdk.base.data.api.RetrofitAdapter
import response.unwrap
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.safeApiCall
import com.calnovo.services.api.CommerceApi
import com.calnovo.services.model.request.GoogleIapOrderRequestDto
import com.calnovo.services.model.request.GoogleRestorePurchasesDto
import com.calnovo.services.model.request.PromoOrderRequestDto
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.response.BraintreeTokenDto
import com.calnovo.services.model.response.ExchangeRateDto
import com.calnovo.services.model.response.OrderResponseDto
import com.calnovo.services.model.response.UserPaymentProfileBodyDto
import com.calnovo.services.model.response.UserPaymentProfileDto
import javax.inject.Inject
import javax.inject.Named
import app.network.CommerceService

class CommerceServiceImpl @Inject constructor(
    retrofitAdapter: RetrofitAdapter,
    @Named("projectId")
    private val projectId: Int,
    @Named("applicationId")
    private val applicationId: Int
) : CommerceService {

    private val api: CommerceApi = retrofitAdapter.createCommerceApi()

    /**
     * Always sends "USD" and 1 with the caller's currency, so only the currency argument varies
     * between calls.
     */
    override suspend fun fetchExchangeRates(currency: String): List<ExchangeRateDto> =
        api.exchangeAmount("USD", currency, 1).unwrap()

    @Throws(CalnovoException::class)
    override suspend fun addUserPaymentProfile(bodyDto: UserPaymentProfileBodyDto): UserPaymentProfileDto =
        safeApiCall { api.addUserPaymentProfile(bodyDto) }.unwrap()

    override suspend fun getUserPaymentProfile(userId: Long): List<UserPaymentProfileDto> =
        api.getUserPaymentProfiles(userId).unwrap()

    /**
     * Checks only the response status, so a failed delete yields false here rather than going
     * through unwrap.
     */
    override suspend fun deletePaymentProfile(profileId: Long): Boolean =
        api.deletePaymentProfile(profileId).isSuccessful()

    /**
     * The projectId parameter shadows the injected field, so the caller's value is sent, not the
     * one injected into this class.
     */
    override suspend fun getBraintreeToken(
        userId: Long,
        projectId: Int,
        paymentHandler: String,
        currencyCode: String
    ): BraintreeTokenDto =
        safeApiCall { api.getBraintreeToken(userId, projectId, paymentHandler, currencyCode) }
            .unwrap()

    /**
     * Writes into the caller's DTO in place, replacing any sourceProjectId it already held; the
     * caller's object keeps the injected value afterwards.
     */
    override suspend fun postGoogleIapOrder(dto: GoogleIapOrderRequestDto): OrderResponseDto {
        dto.sourceProjectId = projectId
        return api.postGoogleIapOrder(dto).unwrap()
    }

    override suspend fun postOrder(orderRequestDto: RegularOrderRequestDto): OrderResponseDto {
        orderRequestDto.sourceProjectId = projectId
        return safeApiCall { api.postOrder(orderRequestDto) }.unwrap()
    }

    override suspend fun postPromoOrder(orderRequestDto: PromoOrderRequestDto): OrderResponseDto {
        orderRequestDto.sourceProjectId = projectId
        return safeApiCall { api.postPromoOrder(orderRequestDto) }.unwrap()
    }

    /**
     * Sets both source ids before sending, where the order methods set only the project id.
     */
    override suspend fun restoreGooglePurchases(dto: GoogleRestorePurchasesDto): List<Any> {
        dto.sourceProjectId = projectId
        dto.sourceApplicationId = applicationId
        return api.restoreGooglePurchases(dto).unwrap()
    }
}
