package com.calnovo.payments.domain.mapper

import com.calnovo.services.model.response.SubscriptionDto
import ddo.SubscriptionDdo

interface SubscriptionMapper {

    /**
     * Suspending, so it must be called from a coroutine. The currency that free plans are priced in
     * is passed alongside the list.
     */
    suspend fun mapToSubscriptionDdos(
        subscriptionDtos: List<SubscriptionDto>,
        currencyCode: String?
    ): List<SubscriptionDdo>
}
