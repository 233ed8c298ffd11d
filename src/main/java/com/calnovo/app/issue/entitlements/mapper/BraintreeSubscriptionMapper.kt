package com.calnovo.app.issue.entitlements.mapper

import com.calnovo.payments.domain.mapper.PriceMapper
import com.calnovo.payments.domain.mapper.SubscriptionMapperImpl
import com.calnovo.payments.domain.mapper.formatPrice
import com.calnovo.services.model.response.SubscriptionDto
import ddo.SubscriptionDdo

/**
 * Subscriptions paid through Braintree keep the server's prices, shown in their display currency
 * or, without one, in [currencyCode].
 */
class BraintreeSubscriptionMapper(priceMapper: PriceMapper) : SubscriptionMapperImpl(priceMapper) {

    override suspend fun mapToSubscriptionDdos(
        subscriptionDtos: List<SubscriptionDto>,
        currencyCode: String?
    ): List<SubscriptionDdo> = subscriptionDtos.map { dto ->
        mapToSubscriptionDdo(dto).also {
            it.formattedPrice = (it.price.displayCurrency ?: currencyCode)?.formatPrice(it.price.price)
        }
    }
}
