/*
 * Builds subscription-page content. The perk lists are string resources split on blank lines. The
 * AycrView takes its period, price and free-trial flag from the issue's default subscription and
 * the subscription state.
 */
package app.zalritia

import com.dennis.theweek.us.R
import com.calnovo.app.issue.entitlements.validation.subscription.BundleAccessType
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import config.AppConfig
import issue.IssueDetail
import javax.inject.Inject
import aycrpresentation.AycrView
import resources.ResourceProvider
import purchasemodel.getPeriodLabel
import purchasemodel.toSubscriptionPeriod

class AycrPerksMapper @Inject constructor(
    private val resources: ResourceProvider,
    private val configurationRepository: AppConfig,
) {

    fun subscriptionPerks(): List<String> = resources
        .getString(R.string.aycr_subscription_page_description)
        .split("\n\n")

    fun shouldHandleGooglePurchase(): Boolean = configurationRepository.isShareEnabled()

    /**
     * The three arguments fill the resource's format slots in order, and splitting on two newlines
     * yields one list entry per paragraph.
     */
    fun freeTrialPerks(period: String, price: String, perPeriod: String): List<String> =
        resources.getString(R.string.aycr_subscription_page_description_free_trial, period, price, perPeriod)
            .split("\n\n")

    fun mapIssueViewToAycrView(
        issueDetail: IssueDetail,
        subscriptionState: SubscriptionState,
    ): AycrView {
        // A missing subscription, product or term amount gives 0, so the period then reads as "0"
        // followed by the label.
        val subPeriod = issueDetail.defaultSubscription?.product?.termAmount ?: 0
        // The period type stays null when the term units are absent, and getPeriodLabel receives
        // that null.
        val type = issueDetail.defaultSubscription?.product?.termUnits?.let { toSubscriptionPeriod(it) }
        val time = getPeriodLabel(type, resources, subPeriod)
        // Throws ClassCastException unless subscriptionState is SubscriptionState.Aycr.
        val isFreeTrial = (subscriptionState as SubscriptionState.Aycr).typeBundle == BundleAccessType.FreeTrial
        // For example, a termAmount of 3 gives "3 " plus the label for freeTrialPeriod, while
        // subscriptionPeriod gets only the label.
        val period = "$subPeriod $time"
        // A missing subscription or price text falls back to an empty string.
        val price = issueDetail.defaultSubscription?.priceText.orEmpty()
        return AycrView(
            isFreeTrial = isFreeTrial,
            freeTrialPeriod = period,
            subscriptionPeriod = time,
            subscriptionPrice = price,
        )
    }
}
