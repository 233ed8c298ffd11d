/*
 * Converts a server subscription into a SubscriptionDdo by mapping its first price through the
 * injected PriceMapper and copying its product field by field. GoogleSubscriptionMapper extends
 * this class and calls mapToSubscriptionDdo for each entry before adding store prices, so the
 * price here holds only server values.
 */
package com.calnovo.payments.domain.mapper

import com.calnovo.payments.domain.model.SubscriptionType
import com.calnovo.services.model.response.PriceDto
import com.calnovo.services.model.response.ProductDto
import com.calnovo.services.model.response.SubscriptionDto
import ddo.PriceDdo
import ddo.ProductDdo
import ddo.SubscriptionDdo

abstract class SubscriptionMapperImpl(
        private val priceMapper: PriceMapper
) : SubscriptionMapper {

    private fun getDefaultPrice(prices: List<PriceDto>): PriceDto? {
        // Only the first price is used; an empty list yields null.
        if (prices.isEmpty()) return null
        return prices.first()
    }

    private fun mapToProductDdo(dto: ProductDto): ProductDdo {
        val productDdo = ProductDdo()
        productDdo.id = dto.id.toInt()
        productDdo.description = dto.description
        productDdo.code = dto.code
        productDdo.type = SubscriptionType.fromValue(dto.type)
        productDdo.name = dto.name
        productDdo.publicationId = dto.publicationId
        productDdo.issueId = dto.issueId
        productDdo.status = dto.status
        productDdo.availabilityDate = dto.availabilityDate
        productDdo.credits = dto.credits
        productDdo.termAmount = dto.termAmount
        productDdo.termUnits = dto.termUnits

        return productDdo
    }

    suspend fun mapToSubscriptionDdo(dto: SubscriptionDto): SubscriptionDdo {
        val price = getDefaultPrice(dto.prices)?.let {
            priceMapper.mapToSubscriptionPriceDdo(it)
        } ?: PriceDdo()

        val allowFreeTrial = dto.isAllowFreeTrial
        return SubscriptionDdo(
                dto.productId.toInt(),
                price.tier == 1,
                allowFreeTrial,
                mapToProductDdo(dto.product),
                price
        )
    }
}
