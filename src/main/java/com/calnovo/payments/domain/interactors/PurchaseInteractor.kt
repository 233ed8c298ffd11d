/*
 * Builds and posts purchase orders to the commerce service, loads issue and publication details
 * for a product page, polls the newsstand service until an entitlement is granted, and sends
 * purchase-related analytics clicks. Every order starts as an OrderRequestDto filled with the user
 * id, country, payment state code and currency. It is then wrapped as a regular, promo or Google
 * in-app request. The post methods stamp the current newsstand id on the request just before
 * sending it. A Google in-app order goes through postGoogleIapOrder, which consumes or
 * acknowledges the purchase token only after the commerce service has returned a response.
 */
package com.calnovo.payments.domain.interactors

import billing.GoogleBillingClient
import analytics.AnalyticsTracker
import app.network.CommerceService
import app.network.NewsstandsService
import config.AppConfig
import config.ResourceLookup
import com.calnovo.services.model.exception.CalnovoVerificationException
import com.calnovo.services.model.request.GoogleIapOrderRequestDto
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.OrderRequestDto
import com.calnovo.services.model.request.PromoOrderRequestDto
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.response.MagazineProfileDto
import com.calnovo.services.model.response.OrderResponseDto
import kotlinx.coroutines.delay
import repository.NewsstandsRepository
import repository.UserRepository
import user.session.UserSession
import ddo.PriceDdo
import ddo.ProductDdo
import ddo.ProductOffer
import ddo.ProductType
import ddo.PurchaseDdo
import java.util.Date
import javax.inject.Inject
import javax.inject.Named

/**
 * Most constructor arguments are handed to BasePaymentInteractor, and getCommerceService() is
 * inherited from it. The remaining dependencies are kept as private properties for the methods
 * below.
 */
class PurchaseInteractor
@Inject constructor(
    commerceService: CommerceService,
    userRepository: UserRepository,
    private val newsstandsService: NewsstandsService,
    private val newsstandsRepository: NewsstandsRepository,
    private val userManagerRepository: UserSession,
    configurationRepository: AppConfig,
    private val countryCurrencyInteractor: CountryCurrencyInteractor,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    regionsRepository: ResourceLookup,
    paymentMethodsInteractor: ConfigurationInteractor,
    private val giapRepository: GoogleBillingClient,
    @Named("projectId") projectId: Int,
    @Named("applicationId") private val applicationId: Int
) : BasePaymentInteractor(
    commerceService,
    userRepository,
    configurationRepository, paymentMethodsInteractor, regionsRepository, projectId
) {

    // Stored again here because these constructor parameters are not declared with val, so without
    // these lines the methods could not reach them.
    private val configurationRepository: AppConfig = configurationRepository
    private val regionsRepository: ResourceLookup = regionsRepository
    private val distributionPlatform by lazy { this.configurationRepository.getDistributionPlatform() }

    // Returns the configuration's login-required flag unchanged.
    fun isOptionEnabled() = configurationRepository.isLoginRequired()

    // Base for Google Play orders: it sets the same platform 3 and "google_play" handler that
    // makePurchase uses in its Google branch, with the same type 2 and source type 1. The currency
    // code is set only when both the price and its currency code are non-null; otherwise the
    // request keeps whatever default OrderRequestDto gives it.
    private fun createBaseOrder(price: PriceDdo?, date: Date): OrderRequestDto {
        val orderRequestDto = OrderRequestDto()
        orderRequestDto.userId = userManagerRepository.getUserId()
        orderRequestDto.countryCode = countryCurrencyInteractor.getCountryCode()
        orderRequestDto.stateCode = userManagerRepository.getPaymentStateCode()
        orderRequestDto.sourceApplicationId = applicationId
        orderRequestDto.type = 2
        orderRequestDto.sourceType = 1
        orderRequestDto.transactedDate = date
        orderRequestDto.distributionPlatform = 3
        orderRequestDto.paymentHandler = "google_play"
        price?.currencyCode?.let {
            orderRequestDto.currencyCode = it
        }
        return orderRequestDto
    }

    private suspend fun executeGetIssueAndPublication(
        issueId: Int,
        publicationId: Int,
        countryCode: String,
        regionCode: String
    ): MagazineProfileDto {

        val newsstandId = newsstandsRepository.getCurrentNewsstandId()
        // An empty payment state code is sent as null rather than as an empty string.
        val stateCode = userManagerRepository.getPaymentStateCode().ifEmpty { null }
        val currencyCode = getCurrencyCode(countryCode)

        // Both requests run one after the other, publication first, with the same newsstand, state
        // and currency. A product without an issue (0) reads the publication's latest issue.
        val pubDetails = newsstandsService.getPublication(
            newsstandId = newsstandId,
            publicationId = publicationId,
            distributionPlatform = configurationRepository.getDistributionPlatform(),
            countryCode = countryCode,
            stateCode = stateCode,
            displayCurrencyCode = currencyCode,
            campaignCode = regionCode
        )

        val issueDetails =
            newsstandsService.getIssue(
                newsstandId = newsstandId,
                issueId = issueId.takeIf { it != 0 } ?: pubDetails.latestIssue.id,
                distributionPlatform = configurationRepository.getDistributionPlatform(),
                countryCode = countryCode,
                stateCode = stateCode,
                displayCurrencyCode = currencyCode,
                campaignCode = regionCode
            )
        // The issue details go first and the publication second in the profile's constructor.
        return MagazineProfileDto(issueDetails, pubDetails)
    }

    // A null regionCode becomes an empty string and reaches both requests as their campaignCode.
    suspend fun getIssueAndPublication(
        issueId: Int,
        publicationId: Int,
        countryCode: String,
        regionCode: String? = null
    ): MagazineProfileDto {
        return executeGetIssueAndPublication(
            issueId,
            publicationId,
            countryCode,
            regionCode ?: ""
        )
    }

    // Sends nothing unless the purchase exists and carries subscription info. Campaign id and
    // number of issues are added only when the caller passes them.
    fun trackApplyCoupon(campaignId: String?, numberOfIssues: Int?, purchase: PurchaseDdo?) {
        if (purchase != null && purchase.subscriptionInfo != null) {
            val params: MutableMap<String, String?> = mutableMapOf()
            params[IssueId] = purchase.issueId.toString()
            params[PublicationId] = purchase.publicationId.toString()
            campaignId?.let { params[CampaignId] = it }
            numberOfIssues?.let { params[NumberOfIssues] = it.toString() }
            calnovoAnalyticsRepository.trackClick(
                ClickApplyCoupon,
                params
            )
        }
    }

    // A null response, or one whose isAllow is not true, counts as a failed attempt. There is no
    // wait after the fourth attempt, so a user who is never allowed waits through three delays (30
    // seconds plus request time) before CalnovoVerificationException is thrown. If access shows up
    // on the third attempt, the method returns true after 20 seconds of waiting.
    suspend fun verifyEntitlement(issueId: Int, publicationId: Int): Boolean {
        // Up to 4 attempts, 10 seconds apart
        val userId = userManagerRepository.getUserId()
        for (tryCount in 0 until 4) {
            val entitlementVerification = newsstandsService.getEntitlementVerification(userId, issueId, publicationId)
            if (entitlementVerification?.isAllow == true)
                return true
            else {
                // Wait 10 seconds to check if we have access
                if (tryCount != 3)
                    delay(10000)
            }
        }
        throw CalnovoVerificationException()
    }

    // Delegates to CountryCurrencyInteractor, always with an empty string as the second argument.
    // Both the issue/publication lookup and makePurchase get their currency through this method.
    suspend fun getCurrencyCode(country: String): String = countryCurrencyInteractor.getCurrencyCode(
        country, ""
    )

    // True only when some restriction's country code equals userCountryCode exactly. For example,
    // restrictions for "US" and "CA" with user "CA" give true, while an empty list gives false.
    suspend fun isPublicationForPaymentCountryRestricted(
        publicationId: Int,
        userCountryCode: String
    ): Boolean =
        newsstandsService.getCountryRestrictions(
            publicationId,
            userCountryCode
        ).let { restrictions ->
            restrictions.isNotEmpty() && restrictions.map { it.country.code }.contains(userCountryCode)
        }

    /**
     * Builds a Braintree order, or a Google Play order when [isGooglePlay] is set, and posts it.
     * A Braintree order with a [coupon] is posted as a promo order.
     */
    suspend fun makePurchase(
        productId: Int,
        priceId: Int,
        coupon: PriceDdo.CouponDdo? = null,
        paymentMethodNonce: String? = null,
        deviceData: String? = null,
        isGooglePlay: Boolean = false
    ): OrderResponseDto {

        // All three branches share these fields, which are first set up as a Braintree order. The
        // nonce and device data are copied only when non-null, and they stay on the request in the
        // Google branch as well.
        val countryCode = countryCurrencyInteractor.getCountryCode()
        val currencyCode = getCurrencyCode(countryCode)
        val orderRequestDto = OrderRequestDto()
        orderRequestDto.distributionPlatform = 1
        orderRequestDto.paymentHandler = "braintree"
        orderRequestDto.sourceApplicationId = applicationId
        orderRequestDto.type = 2
        orderRequestDto.sourceType = 1
        orderRequestDto.userId = userManagerRepository.getUserId()
        orderRequestDto.countryCode = countryCode
        orderRequestDto.stateCode = userManagerRepository.getPaymentStateCode()
        orderRequestDto.transactedDate = Date()
        orderRequestDto.currencyCode = currencyCode
        paymentMethodNonce?.let { orderRequestDto.paymentMethodNonce = it }
        deviceData?.let { orderRequestDto.deviceData = it }

        // IF it's a Google Play purchase:
        if (isGooglePlay) {
            // Overrides the Braintree platform and handler. This branch is checked first, so a
            // coupon passed together with isGooglePlay is ignored. The total is set to 0.0 for
            // this request.
            orderRequestDto.distributionPlatform = 3
            orderRequestDto.paymentHandler = "google_play"
            val purchase = RegularOrderRequestDto(orderRequestDto)
            val items = ArrayList<OrderRequestDto.Items>(1)
            items.add(OrderRequestDto.Items().apply {
                this.priceId = priceId
                this.productId = productId
            })
            purchase.items = items
            purchase.total = 0.0
            return postOrder(purchase)
        } else if (coupon != null) {
            // A coupon order uses DiscountItems, which carry the coupon id next to the price and
            // product ids, and is posted through the promo endpoint.
            val purchase = PromoOrderRequestDto(orderRequestDto)

            val discountItems = ArrayList<OrderRequestDto.DiscountItems>(1)
            discountItems.add(OrderRequestDto.DiscountItems().apply {
                this.priceId = priceId
                this.productId = productId
                this.couponId = coupon.id
            })
            purchase.items = discountItems
            return postPromoOrder(purchase)
        } else {
            // Plain Braintree order with a single item.
            val purchase = RegularOrderRequestDto(orderRequestDto)

            val items = ArrayList<OrderRequestDto.Items>(1)
            items.add(OrderRequestDto.Items().apply {
                this.priceId = priceId
                this.productId = productId
            })

            purchase.items = items
            return postOrder(purchase)
        }
    }

    // The newsstand id and project id both come from the current newsstand and overwrite any
    // values already on the dto. After the post, only the first returned item decides the
    // follow-up: a consumable item has its token consumed, and anything else is acknowledged. If
    // the response has no items or the purchase has no token, neither call is made. If the post
    // throws, the token is left untouched.
    suspend fun postGoogleIapOrder(dto: GoogleIapOrderRequestDto): OrderResponseDto {
        val newsstandInfo = newsstandsRepository.getCurrentNewsstand()
        dto.newsstandId = newsstandInfo.newsstandId
        dto.sourceProjectId = newsstandInfo.projectId
        val orderResponse = getCommerceService().postGoogleIapOrder(dto)
        orderResponse.items?.firstOrNull()?.let { firstItem ->
            dto.googlePurchase?.purchaseToken?.let { token ->
                if (firstItem.isConsumable) {
                    giapRepository.consumeProduct(token)
                } else {
                    giapRepository.acknowledgeProduct(token)
                }
            }
        }
        return orderResponse
    }

    // Any newsstand id the caller set is replaced by the current one before posting.
    suspend fun postOrder(dto: RegularOrderRequestDto): OrderResponseDto {
        dto.newsstandId = newsstandsRepository.getCurrentNewsstandId()
        return getCommerceService().postOrder(dto)
    }

    // Same stamping as postOrder, but the request goes to the promo endpoint.
    suspend fun postPromoOrder(dto: PromoOrderRequestDto): OrderResponseDto {
        dto.newsstandId = newsstandsRepository.getCurrentNewsstandId()
        return getCommerceService().postPromoOrder(dto)
    }

    // Stores the publication/issue pair in the user session.
    fun saveLastIssueToPurchase(publicationId: Int, issueId: Int) {
        userManagerRepository.setLastIssueToPurchase(publicationId, issueId)
    }

    // The order total is the price's amount. The single item pairs the price id with the given
    // product id, and the Google purchase is attached before the order is posted.
    suspend fun postGoogleIapOrderWithPrice(
        transactedDate: Date,
        googlePurchase: GooglePurchase,
        productId: Int,
        price: PriceDdo
    ): OrderResponseDto {
        val orderRequestDto = createBaseOrder(
            price,
            transactedDate
        ).let {
            GoogleIapOrderRequestDto(it, price.price).also { dto ->
                dto.items = listOf(OrderRequestDto.Items().apply {
                    priceId = price.id
                    this.productId = productId
                })
                dto.googlePurchase = googlePurchase
            }
        }
        return postGoogleIapOrder(orderRequestDto)
    }

    // For SINGLE_ISSUE the offer's own product and price are used. Every other mode picks the
    // first subscription whose price SKU equals the purchase's SKU. When no subscription matches,
    // product and price are null, so the order goes out with a total of 0.0, no currency code and
    // an item whose ids keep their defaults.
    suspend fun postGoogleIapOrderForPurchaseMode(
        transactedDate: Date,
        googlePurchase: GooglePurchase,
        purchaseMode: PurchaseMode,
        offer: ProductOffer
    ): OrderResponseDto {

        var selectedProduct: ProductDdo? = null
        var selectedPrice: PriceDdo? = null

        when (purchaseMode) {
            PurchaseMode.SINGLE_ISSUE -> {
                selectedProduct = offer.product
                selectedPrice = offer.price?.apply {
                    this.price = offer.price?.price ?: 0.0
                }
            }

            else -> {
                val selectedSubscription = offer.subscriptions.firstOrNull {
                    it.price.sku == googlePurchase.sku
                }
                selectedProduct = selectedSubscription?.product
                selectedPrice = selectedSubscription?.price
            }
        }

        val orderRequestDto = createBaseOrder(
            selectedPrice,
            transactedDate
        ).let {
            // The total is 0 when no price was selected.
            GoogleIapOrderRequestDto(it, selectedPrice?.price ?: 0.0).also { dto ->
                dto.items = listOf(OrderRequestDto.Items().apply {
                    // Each id is set only when its selection is non-null; otherwise the Items
                    // default stays.
                    selectedPrice?.let { priceDdo ->
                        priceId = priceDdo.id
                    }
                    selectedProduct?.let { productDdo ->
                        productId = productDdo.id
                    }
                })
                dto.googlePurchase = googlePurchase
            }
        }
        return postGoogleIapOrder(orderRequestDto)
    }

    // Does nothing for a null purchase. Otherwise it sends two events built from the same mutable
    // map: first a type-specific click, then ClickConfirmPurchase. The second event also carries
    // the fields added by the second when block and the final FreeTrialFlag.
    fun trackConfirmPurchase(
        isFreeTrial: Boolean?,
        purchase: PurchaseDdo?,
        sku: String?
    ) {
        purchase?.let {
            val params: MutableMap<String, String?> = mutableMapOf()
            it.publicationId?.let { pubId -> params[PublicationId] = pubId.toString() }
            it.issueId?.let { issueId -> params[IssueId] = issueId.toString() }
            when (it.productType) {
                ProductType.IssueType -> {
                    calnovoAnalyticsRepository.trackClick(
                        ClickConfirmPurchaseIssue,
                        params
                    )
                }

                ProductType.SubscriptionPurchaseType -> {
                    params[PublicationName] = it.publicationName
                    // A non-blank SKU overwrites the coupon's campaign id under the same key. For
                    // example, campaign id 42 with SKU "abc" is sent as CampaignId "abc".
                    it.price?.coupon?.campaignId?.let { id -> params[CampaignId] = id.toString() }
                    sku?.let { skuString ->
                        if(!skuString.isNullOrBlank()) {
                            params[CampaignId] = skuString
                        }
                    }
                    calnovoAnalyticsRepository.trackClick(
                        ClickConfirmPurchaseSubs,
                        params
                    )
                }

                ProductType.BundlePurchaseType -> {
                    isFreeTrial?.let { isFreeTrial ->
                        params[FreeTrialFlag] = isFreeTrial.toString()
                    }
                    calnovoAnalyticsRepository.trackClick(
                        ClickConfirmPurchaseAccessBundle,
                        params
                    )
                }
            }

            // Adds the bundle or subscription details that go only into the general
            // ClickConfirmPurchase event; issue purchases add nothing here.
            when (it.productType) {
                is ProductType.BundlePurchaseType -> {
                    params[BundleId] = it.price?.coupon?.id?.toString()
                    params[BundleName] = it.price?.coupon?.name
                }

                is ProductType.SubscriptionPurchaseType -> {
                    val subscription = it.subscriptionInfo?.subscription
                    params[SubscriptionName] = subscription?.product?.name
                    params[RenewalFrequency] = it.subscriptionInfo?.renewalFrequency
                    // toString on the nullable chain produces the text "null" when the
                    // subscription, product or credits is missing.
                    params[NumberOfIssues] =
                        subscription?.product?.credits.toString()
                }

                else -> {}
            }
            params[FreeTrialFlag] = isFreeTrial?.toString() ?: "false"
            calnovoAnalyticsRepository.trackClick(
                ClickConfirmPurchase,
                params
            )
        }
    }

    // Event names and parameter keys for the analytics tracker; each key's value equals its own
    // name.
    companion object {
        private const val IssueId = "IssueId"
        private const val PublicationId = "PublicationId"
        private const val ClickApplyCoupon = "ClickApplyCoupon"
        private const val ClickConfirmPurchase = "ClickConfirmPurchase"
        private const val ClickConfirmPurchaseIssue = "ClickConfirmPurchaseIssue"
        private const val ClickConfirmPurchaseSubs = "ClickConfirmPurchaseSubs"
        private const val ClickConfirmPurchaseAccessBundle = "ClickConfirmPurchaseAccessBundle"
        private const val RenewalFrequency = "RenewalFrequency"
        private const val NumberOfIssues = "NumberOfIssues"
        private const val SubscriptionName = "SubscriptionName"
        private const val PublicationName = "PublicationName"
        private const val BundleId = "BundleId"
        private const val BundleName = "BundleName"
        private const val CampaignId = "CampaignId"
        private const val FreeTrialFlag = "FreeTrialFlag"
    }
}
