/*
 * Builds string-keyed parameter maps for purchases and thank-you screens and sends them to the
 * injected AnalyticsTracker as actions, clicks, screens and item events. Single-issue and
 * subscription purchases run in three steps. The price is first divided by an exchange rate. A
 * base map holding publication id, publication name, item type and formatted price is then
 * extended with entries for that purchase type. Last, trackPurchase sends a type-specific action,
 * a completion action with the same map, and a completion event carrying a PurchaseItem.
 * Access-bundle purchases make the same three calls inline with a smaller map, and thank-you
 * tracking shares one map of issue and publication ids.
 */
package app.analytics2

import analytics.AnalyticsTracker
import order.BundleOrderResult
import app.purchase.PurchaseItem
import com.calnovo.app.base.presentation.util.formatPrice
import com.calnovo.services.model.PromotionType
import javax.inject.Inject

class PurchaseAnalyticsTracker @Inject constructor(
    private val analytics: AnalyticsTracker
) {

    /**
     * Some of these strings are map keys, some are action, click or screen names, and
     * ParamSubscription, ParamSingleIssue and ParamAccessBundle are also used as item-type values;
     * ParamShop is passed as the first argument of trackScreen.
     */
    companion object {
        const val ParamPublicationId: String = "PublicationId"
        const val ClickThankYouGoToShop: String = "ClickThankYouGoToShop"
        const val ClickThankYouOpenIssue: String = "ClickThankYouOpenIssue"
        const val ScreenSubsPurchaseThanks: String = "ScreenSubsPurchaseThanks"
        const val ScreenIssuePurchaseThanks: String = "ScreenIssuePurchaseThanks"

        const val ParamShop = "Shop"

        const val ParamNumberOfIssues: String = "NumberOfIssues"
        const val ParamIssueId = "IssueId"
        const val ParamIssueName = "IssueName"

        const val ParamSubscription = "Subscription"
        const val ParamSingleIssue = "SingleIssue"
        const val ParamAccessBundle = "AccessBundle"

        const val ParamDeviceId = "DeviceId"
        const val ParamPrice: String = "Price"
        const val ParamItemType: String = "ItemType"
        const val ParamCampaignId = "CampaignId"
        const val ParamFreeTrialFlag = "FreeTrialFlag"
        const val ParamPublicationName: String = "PublicationName"

        const val ActionPurchaseIssue = "ActionPurchaseIssue"
        const val ActionPurchaseSubs = "ActionPurchaseSubs"
        const val ActionPurchaseComplete = "ActionPurchaseComplete"
        const val ActionPurchaseAccessBundle = "ActionPurchaseAccessBundle"
    }

    /**
     * Returns a mutable map so that getSinglePurchaseParams and getSubscriptionParams can add
     * their own keys to it. The price goes in as the string from formatPrice, not as the raw
     * Double.
     */
    private fun getPurchaseParams(
        publicationId: Int,
        publicationName: String,
        itemType: String,
        currency: String,
        price: Double
    ): MutableMap<String, String> {

        val formattedPrice = formatPrice(currency, price)

        return mutableMapOf(
            Pair(ParamPublicationId, publicationId.toString()),
            Pair(ParamPublicationName, publicationName),
            Pair(ParamItemType, itemType),
            Pair(ParamPrice, formattedPrice)
        )
    }

    /**
     * Unlike getPurchaseParams, this map holds only the formatted price and the free-trial flag,
     * with no publication fields; only trackAycrPurchase uses it.
     */
    private fun getTrackSubscriptionParams(
        currency: String,
        price: Double,
        type: PromotionType?
    ): MutableMap<String, String> {

        val params = mutableMapOf<String, String>(
            Pair(ParamPrice, formatPrice(currency, price))
        )

        setFreeTrialFlag(params, type)

        return params

    }

    private fun setFreeTrialFlag(params: MutableMap<String, String>, type: PromotionType?) {
        // The flag is "true" only for an instance of PromotionType.FreeTrialOffer; a null or any
        // other promotion gives "false", so the key is always written.
        val freeTrial = if (type is PromotionType.FreeTrialOffer) "true" else "false"
        params[ParamFreeTrialFlag] = freeTrial
    }

    /**
     * The same params map goes out twice, first under the purchase-specific action and then under
     * ActionPurchaseComplete, before the item-level event. itemId is turned into a string and
     * quantity is widened to Long for PurchaseItem.
     */
    private fun trackPurchase(
        params: Map<String, String>,
        action: String,
        itemName: String,
        itemId: Int,
        itemPrice: Double,
        currency: String,
        itemType: String,
        quantity: Int
    ) {
        // Track purchase action in analytics service.
        analytics.trackAction(action, params)

        // Track purchase completion in analytics service.
        analytics.trackAction(ActionPurchaseComplete, params)

        // Track purchase completion together with the purchased item.
        val purchaseItem = PurchaseItem(
            itemName = itemName,
            itemId = itemId.toString(),
            itemPrice = itemPrice,
            currency = currency,
            itemType = itemType,
            quantity = quantity.toLong()
        )


        analytics.trackEvent(
            ActionPurchaseComplete,
            purchaseItem
        )
    }

    /**
     * Starts from the base map with item type ParamSingleIssue and adds the issue id and issue
     * name, plus the device id when one is given.
     */
    internal fun getSinglePurchaseParams(
        issueId: Int,
        issueName: String,
        publicationId: Int,
        publicationName: String,
        price: Double,
        currency: String,
        deviceId: Long
    ): MutableMap<String, String> {

        val singleParams = getPurchaseParams(
            publicationId,
            publicationName,
            ParamSingleIssue,
            currency,
            price
        )
        singleParams[ParamIssueId] = issueId.toString()
        singleParams[ParamIssueName] = issueName

        // -1 marks "no device id": in that case the DeviceId key is left out rather than sent as
        // "-1".
        if (deviceId != -1L) {
            singleParams[ParamDeviceId] = deviceId.toString()
        }

        return singleParams
    }

    /**
     * Builds on the base map with item type ParamSubscription, then adds the issue count, the
     * free-trial flag, and the campaign and device ids when present.
     */
    internal fun getSubscriptionParams(
        publicationId: Int,
        publicationName: String,
        price: Double,
        currency: String,
        campaignId: String?,
        numberOfIssues: Int,
        type: PromotionType?,
        deviceId: Long
    ): MutableMap<String, String> {

        val subscriptionParams = getPurchaseParams(
            publicationId,
            publicationName,
            ParamSubscription,
            currency,
            price
        )

        subscriptionParams[ParamNumberOfIssues] = numberOfIssues.toString()

        setFreeTrialFlag(subscriptionParams, type)

        // CampaignId is added only when the value is neither null nor empty; the isNullOrEmpty
        // check lets campaignId be used as a non-null String.
        if (!campaignId.isNullOrEmpty()) subscriptionParams[ParamCampaignId] = campaignId

        // Same -1 rule as in getSinglePurchaseParams: the DeviceId key is omitted.
        if (deviceId != -1L) {
            subscriptionParams[ParamDeviceId] = deviceId.toString()
        }

        return subscriptionParams
    }

    /*
     * AYCR
     */

    fun trackAycrPurchase(
        order: BundleOrderResult,
        promotionType: PromotionType
    ) {
        // Each trackAction call builds its own map from getTrackSubscriptionParams. A null
        // currency becomes "" through orEmpty before formatting, and the order price is used as
        // is, with no exchange-rate division.
        analytics.trackAction(
            ActionPurchaseAccessBundle,
            getTrackSubscriptionParams(
                order.currency.orEmpty(),
                order.price,
                promotionType
            )
        )
        // Track purchase completion in analytics service.
        analytics.trackAction(
            ActionPurchaseComplete,
            getTrackSubscriptionParams(
                order.currency.orEmpty(),
                order.price,
                promotionType
            )
        )

        // Track purchase completion together with the purchased item.
        val purchaseItem = PurchaseItem(
            itemName = order.productName,
            itemId = order.productId.toString(),
            itemPrice = order.price,
            currency = order.currency.orEmpty(),
            itemType = ParamAccessBundle,
            quantity = order.quantity.toLong()
        )
        // The item event uses ParamAccessBundle as its item type, and the product name, id and
        // quantity come from the order.
        analytics.trackEvent(
            ActionPurchaseComplete,
            purchaseItem
        )
    }

    /**
     * Click on the thank-you "go to shop" button; it uses the same id map as the screen event.
     */
    fun trackBackToShop(issueId: Int, publicationId: Int) {
        analytics.trackClick(
            ClickThankYouGoToShop,
            trackingThankYouButtonsParams(issueId, publicationId)
        )
    }

    fun trackClickOpenIssue(issueId: Int, publicationId: Int) {
        analytics.trackClick(
            ClickThankYouOpenIssue,
            trackingThankYouButtonsParams(issueId, publicationId)
        )
    }

    /**
     * isIssue picks the issue or the subscription thank-you screen name; both branches send
     * ParamShop and the same id map.
     */
    fun trackScreen(issueId: Int, publicationId: Int, isIssue: Boolean) {
        if (isIssue) {
            analytics.trackScreen(
                ParamShop,
                ScreenIssuePurchaseThanks,
                trackingThankYouButtonsParams(issueId, publicationId)
            )
        } else {
            analytics.trackScreen(
                ParamShop,
                ScreenSubsPurchaseThanks,
                trackingThankYouButtonsParams(issueId, publicationId)
            )
        }
    }

    /**
     * The converted amount is used both for the formatted Price param and for the PurchaseItem
     * price. The item name and id come from the issue, and the quantity is fixed at 1.
     */
    fun trackSingleIssuePurchase(
        issueId: Int,
        issueName: String,
        publicationId: Int,
        publicationName: String,
        price: Double,
        targetCurrency: String,
        exchangeRate: Double,
        deviceId: Long
    ) {
        val currencyConversion: Double = exchangeAmount(exchangeRate, price)

        val params = getSinglePurchaseParams(
            issueId,
            issueName,
            publicationId,
            publicationName,
            currencyConversion,
            targetCurrency,
            deviceId
        )

        trackPurchase(
            params,
            ActionPurchaseIssue,
            issueName,
            issueId,
            currencyConversion,
            targetCurrency,
            ParamSingleIssue,
            1
        )
    }

    /**
     * The converted amount feeds both the params and the item. The item takes the publication name
     * and id, and its quantity is numberOfIssues.
     */
    fun trackSubscriptionPurchase(
        publicationId: Int,
        publicationName: String,
        price: Double,
        targetCurrency: String,
        campaignId: String?,
        numberOfIssues: Int,
        type: PromotionType?,
        exchangeRate: Double,
        deviceId: Long
    ) {
        val currencyConversion: Double = exchangeAmount(exchangeRate, price)

        val params = getSubscriptionParams(
            publicationId,
            publicationName,
            currencyConversion,
            targetCurrency,
            campaignId,
            numberOfIssues,
            type,
            deviceId
        )

        trackPurchase(
            params,
            ActionPurchaseSubs,
            publicationName,
            publicationId,
            currencyConversion,
            targetCurrency,
            ParamSubscription,
            numberOfIssues
        )
    }

    internal fun trackingThankYouButtonsParams(
        issueId: Int,
        publicationId: Int
    ): Map<String, String> {
        return mapOf(
            Pair(ParamIssueId, issueId.toString()),
            Pair(ParamPublicationId, publicationId.toString())
        )
    }

    /**
     * Divides rather than multiplies, so a price of 10.0 at rate 2.0 gives 5.0. Double division
     * does not throw: a rate of 0.0 gives Infinity for a positive amount and NaN for an amount of
     * 0.0.
     */
    internal fun exchangeAmount(exchangeRate: Double, amount: Double): Double {
        return amount / exchangeRate
    }
}
