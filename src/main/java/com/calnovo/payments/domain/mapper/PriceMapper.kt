/*
 * Contract for converting server price DTOs to display models and back, with subscription prices
 * mapped separately.
 */
package com.calnovo.payments.domain.mapper

import com.calnovo.services.model.response.PriceDto
import ddo.PriceDdo

interface PriceMapper {
    suspend fun mapToPriceDdo(dto: PriceDto): PriceDdo
    suspend fun mapToSubscriptionPriceDdo(dto: PriceDto): PriceDdo
    fun mapToPriceDto(priceDdo: PriceDdo): PriceDto
}
