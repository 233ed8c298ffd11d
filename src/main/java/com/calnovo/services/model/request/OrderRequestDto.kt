/*
 * Carries the fields shared by every kind of order sent to the backend, named in JSON by their
 * SerializedName keys. A caller fills one base instance and passes it to the copy constructor of
 * RegularOrderRequestDto, PromoOrderRequestDto or GoogleIapOrderRequestDto. That subclass adds its
 * own items list: Items, or DiscountItems for coupons.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The fields every order carries: who buys, where, through which payment handler and platform
 * (1 web/Braintree, 3 Google Play). The order kinds copy it and add their items.
 */
open class OrderRequestDto() {
    @SerializedName("user_id") var userId: Long = 0
    @SerializedName("newsstand_id") var newsstandId: Int = 0
    @SerializedName("source_project_id") var sourceProjectId: Int = 0
    @SerializedName("source_application_id") var sourceApplicationId: Int = 0
    @SerializedName("source_type") var sourceType: Int = 0
    @SerializedName("type") var type: Int = 0
    @SerializedName("distribution_platform") var distributionPlatform: Int = 0
    @SerializedName("payment_handler") var paymentHandler: String = ""
    @SerializedName("country_code") var countryCode: String = ""
    @SerializedName("state_code") var stateCode: String? = null
    @SerializedName("currency_code") var currencyCode: String = ""
    @SerializedName("transacted_date") var transactedDate: Date? = null
    @SerializedName("payment_method_nonce") var paymentMethodNonce: String? = null
    @SerializedName("device_data") var deviceData: String? = null

    /**
     * Copies each field by plain assignment, so a field added to this class must also be copied
     * here, or every order kind sends its default instead. transactedDate is shared by reference,
     * so a later change to that Date shows in both orders.
     */
    constructor(order: OrderRequestDto) : this() {
        userId = order.userId
        newsstandId = order.newsstandId
        sourceProjectId = order.sourceProjectId
        sourceApplicationId = order.sourceApplicationId
        sourceType = order.sourceType
        type = order.type
        distributionPlatform = order.distributionPlatform
        paymentHandler = order.paymentHandler
        countryCode = order.countryCode
        stateCode = order.stateCode
        currencyCode = order.currencyCode
        transactedDate = order.transactedDate
        paymentMethodNonce = order.paymentMethodNonce
        deviceData = order.deviceData
    }

    class Items {
        @SerializedName("price_id") var priceId: Int = 0
        @SerializedName("product_id") var productId: Int = 0
    }

    /**
     * Like Items, plus the coupon applied to that price; PromoOrderRequestDto sends a list of
     * these.
     */
    class DiscountItems {
        @SerializedName("price_id") var priceId: Int = 0
        @SerializedName("product_id") var productId: Int = 0
        @SerializedName("coupon_id") var couponId: Int = 0
    }
}
