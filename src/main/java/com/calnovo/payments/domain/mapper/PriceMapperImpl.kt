/*
 * Converts prices field by field between the service model PriceDto and the domain model PriceDdo,
 * in both directions. Each direction also converts the nested coupon with its own helper. Going to
 * the domain model, it works out isFree; going back to the dto, it rebuilds the currency object
 * from its code.
 */
package com.calnovo.payments.domain.mapper

import com.calnovo.services.model.response.CouponDto
import com.calnovo.services.model.response.CurrencyDto
import com.calnovo.services.model.response.PriceDto
import ddo.PriceDdo

abstract class PriceMapperImpl : PriceMapper {

    /**
     * Fills a new PriceDdo inside with and returns it through the trailing this.
     */
    override suspend fun mapToPriceDdo(dto: PriceDto): PriceDdo = with(PriceDdo()) {
        id = dto.id
        publicationId = dto.publicationId
        productId = dto.productId
        productType = dto.productType
        defaultProduct = dto.defaultProduct
        tier = dto.tier
        displayPrice = dto.displayPrice
        // Free only when the price is exactly zero and there is no sku. For example, 0.0 with a
        // null or empty sku gives true, but 0.0 with sku "abc" gives false.
        isFree = dto.displayPrice == 0.0 && dto.sku.isNullOrEmpty()
        taxInclusiveDisplayPrice = dto.taxInclusiveDisplayPrice
        displayPriceAfterCoupon = dto.displayPriceAfterCoupon
        taxInclusiveDisplayPriceAfterCoupon = dto.taxInclusiveDisplayPriceAfterCoupon
        // Only the currency code is kept, and a missing currency gives null.
        displayCurrency = dto.displayCurrency?.code
        distributionPlatform = dto.distributionPlatform
        taxRate = dto.taxRate
        coupon = dto.couponDto?.mapToPriceViewCoupon()
        sku = dto.sku
        this
    }

    private fun CouponDto.mapToPriceViewCoupon() = PriceDdo.CouponDdo().also { coupon ->
        coupon.id = id
        coupon.name = name
        coupon.type = type
        coupon.amountOne = amountOne
        coupon.amountTwo = amountTwo
        coupon.priceCurrency = priceCurrency
        coupon.campaignId = campaignId
        coupon.campaignCode = campaignCode
    }

    /**
     * defaultProduct, tier and isFree are not written to the dto here.
     */
    override fun mapToPriceDto(priceDdo: PriceDdo): PriceDto = PriceDto().also { priceDto ->
        priceDto.id = priceDdo.id
        priceDto.publicationId = priceDdo.publicationId
        priceDto.productId = priceDdo.productId
        priceDto.productType = priceDdo.productType
        priceDto.displayPrice = priceDdo.displayPrice
        priceDto.taxInclusiveDisplayPrice = priceDdo.taxInclusiveDisplayPrice
        priceDto.displayPriceAfterCoupon = priceDdo.displayPriceAfterCoupon
        priceDto.taxInclusiveDisplayPriceAfterCoupon = priceDdo.taxInclusiveDisplayPriceAfterCoupon
        // A CurrencyDto is created even when the code is null.
        priceDto.displayCurrency = CurrencyDto(code = priceDdo.displayCurrency)
        priceDto.distributionPlatform = priceDdo.distributionPlatform
        priceDto.taxRate = priceDdo.taxRate
        priceDto.couponDto = priceDdo.coupon?.let { mapToPriceDtoCoupon(it) }
        priceDto.sku = priceDdo.sku
    }

    /**
     * Open, so a subclass can change how coupons map to the dto. The other direction uses the
     * private extension above, which cannot be overridden.
     */
    open fun mapToPriceDtoCoupon(couponDdo: PriceDdo.CouponDdo) = CouponDto().also { couponDto ->
        couponDto.id = couponDdo.id
        couponDto.name = couponDdo.name
        couponDto.type = couponDdo.type
        couponDto.amountOne = couponDdo.amountOne
        couponDto.amountTwo = couponDdo.amountTwo
        couponDto.priceCurrency = couponDdo.priceCurrency
        couponDto.campaignId = couponDdo.campaignId
        couponDto.campaignCode = couponDdo.campaignCode
    }
}
