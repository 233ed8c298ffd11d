/*
 * Reports purchase clicks from issue and subscription flows as analytics click events whose
 * parameters are collected in one mutable map. Each public method starts from the issue and
 * publication ids and sends a screen-specific click. It may then add keys to the same map and send
 * a generic ClickPurchase event. Because that one map instance is passed to both calls, the second
 * event carries every key of the first plus the additions.
 */
package purchase

import analytics.AnalyticsTracker
import com.calnovo.app.issue.magazineprofile.domain.interactor.MagazineProfileInteractor
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.response.SubscriptionDto
import javax.inject.Inject

class PurchaseTracker @Inject constructor(private val analytics: AnalyticsTracker) {

    private fun getInitTrackParams(issueId: Int, publicationId: Int): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        map [ParamIssueId] = issueId.toString()
        map [ParamPublicationId] = publicationId.toString()

        return map
    }

    /**
     * Adds a PromotionType value for the three known offer kinds. Any other type, or null, leaves
     * the key out, and the ClickPurchase event is sent either way.
     */
    private fun trackClickPurchase(promotionType: PromotionType?, map: MutableMap<String, String>) {
        if (promotionType == PromotionType.FreeTrialOffer)
            map [ParamPromotionType] = ValueFreeTrial
        else if (promotionType == PromotionType.SinglePaymentIntroductoryOffer)
            map [ParamPromotionType] = ValueSinglePayment
        else if (promotionType == PromotionType.RecurrentPaymentIntroductoryOffer)
            map [ParamPromotionType] = ValueRecurrentPayment

        analytics.trackClick(ClickPurchase, map)
    }

    /**
     * Sends the issue-profile click with only the two ids. It then adds item type SingleIssue and
     * the source screen to the same map for ClickPurchase.
     */
    fun trackOnClickSingleIssueEvents (issueId: Int, publicationId: Int, sourceScreen:String) {
        val map = getInitTrackParams(issueId, publicationId)

        analytics.trackClick(ClickPurchaseIssueIssueProfile, map)

        map [ParamItemType] = ValueSingleIssue
        map [ParamSourceScreen] = sourceScreen
        analytics.trackClick(ClickPurchase, map)
    }

    fun trackOnClickSubscriptionEvents (
        issueId: Int,
        publicationId: Int,
        subscriptionDto: SubscriptionDto?,
        campaignId: String?,
        frequency: String,
        sourceScreen: String,
        usePromotionType: Boolean
    ) {
        val map = getInitTrackParams(issueId, publicationId)
        var campaignCode: String?
        map [ParamItemType] = ValueSubscription
        map [ParamSourceScreen] = sourceScreen

        // An explicit, non-empty campaign id wins. In that case no product details are added, even
        // when a subscription is given.
        if(!campaignId.isNullOrEmpty()){
            map [ParamCampaignId] = campaignId
        } else {
            subscriptionDto?.let {
                // Takes the coupon campaign code from the first price only, and first() throws if
                // prices is empty.
                campaignCode = subscriptionDto.prices.first().couponDto?.campaignCode
                if ( !campaignCode.isNullOrEmpty())
                    map [ParamCampaignId] = campaignCode!!

                with(subscriptionDto.product) {
                    map [ParamSubscriptionName] = name ?: ""
                    map[ParamSubscriptionType] = MagazineProfileInteractor.SubscriptionType.getType(type).name
                    map [ParamRenewalFrequency] = frequency
                    // Missing credits count as one issue: credits 12 gives "12", and null gives
                    // "1".
                    map [ParamNumberOfIssues] = credits?.toString() ?: "1"
                }
            }
        }

        analytics.trackClick(ClickPurchaseSubsIssueProfile, map)
        // With usePromotionType, the generic ClickPurchase event follows, carrying all keys above
        // plus any promotion type. Otherwise only the subscription issue-profile click is sent.
        if (usePromotionType) {
            trackClickPurchase(subscriptionDto?.promotionType, map)
        }
    }

    companion object {
        private const val ParamIssueId = "IssueId"
        private const val ParamPublicationId = "PublicationId"
        private const val ParamItemType = "ItemType"
        private const val ParamSourceScreen = "SourceScreen"
        const val ClickPurchaseIssueIssueProfile = "ClickPurchaseIssueIssueProfile"
        const val ClickPurchaseSubsIssueProfile = "ClickPurchaseSubsIssueProfile"
        const val ClickPurchase = "ClickPurchase"
        private const val ParamSubscriptionName = "SubscriptionName"
        private const val ParamPromotionType = "PromotionType"
        private const val ParamCampaignId = "CampaignId"
        private const val ParamSubscriptionType = "SubscriptionType"
        private const val ParamRenewalFrequency = "RenewalFrequency"
        private const val ParamNumberOfIssues = "NumberOfIssues"
        private const val ValueSingleIssue = "SingleIssue"
        private const val ValueSubscription = "Subscription"
        private const val ValueSinglePayment = "SinglePayment"
        private const val ValueFreeTrial = "FreeTrial"
        private const val ValueRecurrentPayment = "RecurrentPayment"
    }
}
