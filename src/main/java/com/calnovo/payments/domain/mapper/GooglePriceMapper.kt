/*
 * Extends the base price mapping with Google billing: one-time prices take the store's price and
 * currency for their SKU, while subscription prices only get the base-tier flag.
 */
package com.calnovo.payments.domain.mapper

import billing.GoogleBillingClient
import com.calnovo.services.model.response.PriceDto
import ddo.PriceDdo

class GooglePriceMapper(private val googleIapRepository: GoogleBillingClient) : PriceMapperImpl() {

    override suspend fun mapToPriceDdo(dto: PriceDto): PriceDdo {
        val price = super.mapToPriceDdo(dto)
        // Only tier 0 counts as the base tier; tier 1 or any other gives false.
        price.isBaseTier = dto.tier == 0
        // No SKU or a free price returns the server values unchanged, with no store query.
        if (price.sku == null || price.isFree) {
            return price
        }

        val skuInfo = googleIapRepository.getSinglePurchasePrice(price.sku!!)

        // A one-time product has no period; the server price keeps its own.
        with(price) {
            this.price = skuInfo.price
            currencyCode = skuInfo.currencyCode
        }

        return price
    }

    override suspend fun mapToSubscriptionPriceDdo(dto: PriceDto): PriceDdo {
        val price = super.mapToPriceDdo(dto)
        price.isBaseTier = dto.tier == 0
        return price
    }
}
