/*
 * Defines the issue classification codes and derives a publication's subscription type from its
 * first subscription's product type.
 */
package com.calnovo.app.issue.entitlements.mapper

import com.calnovo.payments.domain.model.SubscriptionType
import com.calnovo.services.model.response.PublicationDetailsDto

const val CODE_RECENT_ISSUES = 0
const val CODE_SPECIAL_ISSUES = 1
const val CODE_RECOMMENDATIONS = 2
const val CODE_STORY = 3

private const val ISSUE_DETAIL_PLACEHOLDER = "Please type the description of the issue"

/**
 * Only the first subscription decides the type, and an empty list yields UNKNOWN.
 */
fun PublicationDetailsDto.mapToSubscriptionType(): SubscriptionType {
  return subscriptionDtos.map {
    SubscriptionType.fromValue(it.product.type)
  }.firstOrNull()
    ?: SubscriptionType.UNKNOWN
}
