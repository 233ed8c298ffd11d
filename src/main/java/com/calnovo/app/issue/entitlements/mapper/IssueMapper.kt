/*
 * Declares the mapping contract: a suspending conversion of issue and publication response DTOs
 * into an IssueDetail, and a conversion of a Subscription back into a SubscriptionDto.
 */
package com.calnovo.app.issue.entitlements.mapper

import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.PublicationDetailsDto
import com.calnovo.services.model.response.SubscriptionDto
import issue.IssueDetail
import subscription.Subscription

interface IssueMapper {
  suspend fun mapToIssueDetailView(issueDetails: IssueDetailsDto, publicationDetails: PublicationDetailsDto): IssueDetail
  fun mapToSubscriptionDto(subscription: Subscription): SubscriptionDto
}
