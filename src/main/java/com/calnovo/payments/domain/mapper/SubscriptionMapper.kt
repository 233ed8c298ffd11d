package com.calnovo.payments.domain.mapper

import com.calnovo.services.model.response.SubscriptionDto
import zh.SubscriptionDdo

interface SubscriptionMapper {

    /**
     * Suspending, so it must be called from a coroutine. The country code is passed alongside the
     * list.
     */
    suspend fun mapToSubscriptionDdos(
        subscriptionDtos: List<SubscriptionDto>,
        countryCode: String
    ): List<SubscriptionDdo>
}
