/*
 * Every path starts with VERSION and, beginning with a slash, is resolved against the host's root.
 * Most calls wrap results in ApiResult; deletePaymentProfile returns a raw Response.
 */
package com.calnovo.services.api

import com.calnovo.services.model.request.GoogleIapOrderRequestDto
import com.calnovo.services.model.request.GoogleRestorePurchasesDto
import com.calnovo.services.model.request.PromoOrderRequestDto
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.response.BraintreeTokenDto
import com.calnovo.services.model.response.ExchangeRateDto
import com.calnovo.services.model.response.OrderResponseDto
import com.calnovo.services.model.response.UserPaymentProfileBodyDto
import com.calnovo.services.model.response.UserPaymentProfileDto
import response.ApiResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The commerce service: exchange rates, payment profiles, payment tokens, orders and restores. */
interface CommerceApi {

    /**
     * amount is an Int, so only whole amounts are sent; the answer is a list of ExchangeRateDto.
     */
    @GET("$VERSION/exchange-rates")
    suspend fun exchangeAmount(
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("amount") amount: Int,
    ): ApiResult<List<ExchangeRateDto>>

    @POST("$VERSION/payment-profiles")
    suspend fun addUserPaymentProfile(@Body body: UserPaymentProfileBodyDto): ApiResult<UserPaymentProfileDto>

    @GET("$VERSION/users/{user_id}/payment-profiles")
    suspend fun getUserPaymentProfiles(@Path("user_id") userId: Long): ApiResult<List<UserPaymentProfileDto>>

    /**
     * Returns Response<Unit>: there is no body to read, and Retrofit's Response does not throw on
     * an error status, so the caller must check it.
     */
    @DELETE("$VERSION/payment-profiles/{profile_id}")
    suspend fun deletePaymentProfile(@Path("profile_id") profileId: Long): Response<Unit>

    @GET("$VERSION/projects/{project_id}/users/{user_id}/payment-token")
    suspend fun getBraintreeToken(
        @Path("user_id") userId: Long,
        @Path("project_id") projectId: Int,
        @Query("payment_handler") paymentHandler: String,
        @Query("currency_code") currencyCode: String,
    ): ApiResult<BraintreeTokenDto>

    /**
     * Three order routes share the orders root, the Google in-app one, the plain one and the promo
     * one, and each answers OrderResponseDto.
     */
    @POST("$VERSION/orders/google-iap")
    suspend fun postGoogleIapOrder(@Body order: GoogleIapOrderRequestDto): ApiResult<OrderResponseDto>

    @POST("$VERSION/orders")
    suspend fun postOrder(@Body order: RegularOrderRequestDto): ApiResult<OrderResponseDto>

    @POST("$VERSION/orders/promo")
    suspend fun postPromoOrder(@Body order: PromoOrderRequestDto): ApiResult<OrderResponseDto>

    @POST("$VERSION/restores/google")
    suspend fun restoreGooglePurchases(@Body restore: GoogleRestorePurchasesDto): ApiResult<List<Any>>

    /**
     * VERSION is a compile-time constant, so changing it moves every path here.
     */
    companion object {
        const val VERSION = "/commerce/v2"
    }
}
