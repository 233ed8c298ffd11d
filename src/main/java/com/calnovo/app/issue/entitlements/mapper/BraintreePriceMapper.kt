package com.calnovo.app.issue.entitlements.mapper

import com.calnovo.payments.domain.mapper.PriceMapperImpl
import com.calnovo.services.model.response.PriceDto
import ddo.PriceDdo

/**
 * Prices paid through Braintree: the server's prices as they are, charged after any coupon.
 */
class BraintreePriceMapper : PriceMapperImpl() {

    override suspend fun mapToPriceDdo(dto: PriceDto): PriceDdo = super.mapToPriceDdo(dto).apply {
        isBaseTier = dto.tier == 0
        currencyCode = displayCurrency
        price = dto.taxInclusiveDisplayPriceAfterCoupon
    }

    override suspend fun mapToSubscriptionPriceDdo(dto: PriceDto): PriceDdo = mapToPriceDdo(dto)
}
