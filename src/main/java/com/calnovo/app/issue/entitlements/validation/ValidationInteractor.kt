package com.calnovo.app.issue.entitlements.validation

import app.network.NewsstandsService
import com.calnovo.app.issue.entitlements.validation.issue.IssueEntitlementValidation
import com.calnovo.app.issue.entitlements.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.app.issue.entitlements.validation.subscription.BundleAccessType
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import com.calnovo.payments.domain.model.SubscriptionType
import com.calnovo.services.model.response.AccessTypeDto
import issue.IssueDetail
import user.session.UserSession
import javax.inject.Inject

/**
 * Tells what the user may do with an issue and with its publication's subscriptions: the
 * library says which issues they hold, the entitlement check which subscriptions.
 */
class ValidationInteractor @Inject constructor(
    private val userManagerRepository: UserSession,
    private val newsstandsService: NewsstandsService,
    private val accessSubscriptionValidationInteractor: AccessSubscriptionValidationInteractor
) {

    /**
     * Owned when the issue is bought or still checked out; Checkout when an access subscription
     * that is still active can lend it; otherwise it has to be bought.
     */
    suspend fun getSingleIssueState(issueId: Int, publicationId: Int): IssueEntitlementValidation {
        if (!userManagerRepository.isUserLogged()) return IssueEntitlementValidation.PayToAccess
        val library = accessSubscriptionValidationInteractor.getLibrary()
        val held = library.firstOrNull { it.id == issueId }
        return when {
            held != null && (held.accessType == AccessTypeDto.ENTITLEMENT.ordinal ||
                held.checkout?.isCheckedOut == true) -> IssueEntitlementValidation.Owned
            library.any { it.isCheckout && it.checkout?.isCheckedOut == true &&
                it.publication?.id == publicationId } -> IssueEntitlementValidation.Checkout
            else -> IssueEntitlementValidation.PayToAccess
        }
    }

    suspend fun hasAccessToSingleIssue(issueId: Int, publicationId: Int): Boolean =
        getSingleIssueState(issueId, publicationId) == IssueEntitlementValidation.Owned

    suspend fun hasAccessToSubscription(subscriptionType: SubscriptionType, publicationId: Int, issueId: Int): Boolean =
        getSubscriptionState(subscriptionType, publicationId, issueId, null) == SubscriptionState.Owned

    suspend fun getSubscriptionState(issueDetail: IssueDetail): SubscriptionState =
        getSubscriptionState(
            issueDetail.defaultSubscription?.product?.type ?: SubscriptionType.UNKNOWN,
            issueDetail.publicationId,
            issueDetail.issueId,
            issueDetail.defaultSubscription?.price?.coupon?.campaignId,
            issueDetail.defaultSubscription?.isAllowFreeTrial ?: false
        )

    /**
     * Owned when the entitlement check lets the user read the issue through the publication;
     * otherwise the type on sale. Access subscriptions are offered as a free trial when
     * the subscription allows one, no coupon is applied and the user never had access before.
     */
    suspend fun getSubscriptionState(
        productType: SubscriptionType,
        publicationId: Int,
        issueId: Int,
        couponId: Int?,
        allowFreeTrial: Boolean = false
    ): SubscriptionState {
        if (productType == SubscriptionType.UNKNOWN) return SubscriptionState.Included
        if (userManagerRepository.isUserLogged() && ownsSubscription(publicationId, issueId)) {
            return SubscriptionState.Owned
        }
        return when (productType) {
            SubscriptionType.CLASSIC_SUBSCRIPTION -> SubscriptionState.Classic
            SubscriptionType.TIME_SUBSCRIPTION -> SubscriptionState.TimeBased
            else -> {
                val firstTime = accessSubscriptionValidationInteractor.getBundleStatuses()?.isEmpty() ?: true
                SubscriptionState.Aycr(
                    if (allowFreeTrial && couponId == null && firstTime) BundleAccessType.FreeTrial else BundleAccessType.Paid
                )
            }
        }
    }

    /** The entitlement check allows the issue through the publication's subscriptions. */
    private suspend fun ownsSubscription(publicationId: Int, issueId: Int): Boolean =
        newsstandsService.verification(userManagerRepository.getUserId(), issueId, publicationId)?.isAllow == true
}
