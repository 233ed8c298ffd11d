package app.environment

import com.calnovo.app.issue.main.presentation.view.ProductView
import com.calnovo.services.model.PaymentInfoForm
import com.calnovo.services.model.response.LibraryIssueItemDto
import ddo.PriceDdo
import ddo.ProductDdo
import ddo.ProductOffer
import ddo.PurchaseDdo
import ddo.SubscriptionDdo
import ddo.SubscriptionInfo
import ddo.UserPaymentProfileDdo
import issue.IssueDetail
import issue.PriceView
import java.util.Date
import sh.LibraryIssue
import form.PaymentFormView
import paymentprofile.UserPaymentProfileView
import purchase.ProductPurchase
import subscription.Subscription

/**
 * Field-for-field copy. toCouponView mirrors it, so the two must change together.
 */
fun PriceView.CouponView.toCouponDdo() =
    PriceDdo.CouponDdo(
        id = id,
        campaignCode = campaignCode,
        campaignId = campaignId,
        name = name,
        type = type,
        amountOne = amountOne,
        amountTwo = amountTwo,
        priceCurrency = priceCurrency
    )

fun PriceDdo.CouponDdo.toCouponView() =
    PriceView.CouponView(
        id = id,
        campaignCode = campaignCode,
        campaignId = campaignId,
        name = name,
        type = type,
        amountOne = amountOne,
        amountTwo = amountTwo,
        priceCurrency = priceCurrency
    )

/**
 * Each nested part is converted only when present: a null price or subscription view gives a null
 * field on the PurchaseDdo. A subscription renews at the frequency of its publication.
 */
fun ProductPurchase.toDdo() = PurchaseDdo(
    productType = type,
    issueId = issueId,
    publicationId = publicationId,
    publicationName = publicationName,
    price = price?.toPriceDdo(),
    subscriptionInfo = subscriptionPurchaseView?.let {
        SubscriptionInfo(it.subscription.toSubscriptionDdo(), it.frequency)
    }
)

/**
 * What the issue offers for sale: its single-issue product and price, when present, and its
 * subscriptions, converted element by element.
 */
fun IssueDetail.toIssueDetailDdo(): ProductOffer {
    val detail = this
    return object : ProductOffer {
        override val product = detail.productView?.toProductDdo()
        override val price = detail.price?.toPriceDdo()
        override val subscriptions = detail.subscriptions.map { it.toSubscriptionDdo() }
    }
}

/**
 * Missing ids become 0, missing names become empty and missing dates become Date(0), the 1970
 * epoch. Integer flags count as true only when exactly 1, so null or any other number gives false.
 */
fun LibraryIssueItemDto.toLibraryIssue() =
    LibraryIssue(
        id = id,
        legacyIssueId = legacyIssueId,
        entitlementId = entitlement?.id?.toInt() ?: 0,
        checkoutId = checkout?.id?.toInt() ?: 0,
        publicationId = publication?.id ?: 0,
        publicationName = publication?.name ?: "",
        name = name ?: "",
        allow = allow ?: false,
        coverImage = coverImage,
        coverDate = coverDate ?: Date(0),
        addedAt = addedAt ?: Date(0),
        publishDate = publishDate ?: Date(0),
        hasXml = hasXml == 1,
        hasPdf = hasPdf == 1,
        allowPdf = publication?.allowPdf == 1,
        allowXml = publication?.allowXml == 1,
        isBinding = binding == 1,
        // Access type 1 takes the archived flag from the entitlement, any other from the checkout
        archived = if (accessType != 1)
            checkout?.archived == 1
        else
            entitlement?.archived == 1,
        accessType = accessType ?: 0,
        status = status,
        entitlementStatus = entitlement?.status ?: 0,
        isSelected = true
    )

/**
 * Straight field copy from the payment form; no value is checked, and the expiry month and year
 * become their plain numbers as text.
 */
fun PaymentFormView.toPaymentInfoForm() =
    PaymentInfoForm(
        firstName = firstName,
        lastName = lastName,
        address = address,
        postalCode = postalCode,
        countryCode = countryCode,
        cardNumber = cardNumber,
        cvv = cvv,
        zipCode = zipCode,
        state = state,
        paypalEmail = paypalEmail,
        city = city,
        expirationMonth = expirationMonth?.toString(),
        expirationYear = expirationYear?.toString()
    )

/**
 * The coupon is converted through toCouponDdo, so a null coupon stays null. The regular price is
 * the amount charged, and the currency is both the price's and its display currency. toPriceView
 * must list the same fields.
 */
fun PriceView.toPriceDdo(): PriceDdo =
    PriceDdo(
        id = id,
        publicationId = publicationId,
        productId = productId,
        productType = productType,
        defaultProduct = defaultProduct,
        displayPrice = displayPrice,
        isFree = isFree,
        taxInclusiveDisplayPrice = taxInclusiveDisplayPrice,
        displayPriceAfterCoupon = displayPriceAfterCoupon,
        taxInclusiveDisplayPriceAfterCoupon = taxInclusiveDisplayPriceAfterCoupon,
        displayCurrency = currencyCode,
        currencyCode = currencyCode,
        distributionPlatform = distributionPlatform,
        taxRate = taxRate,
        coupon = coupon?.toCouponDdo(),
        sku = sku
    ).also { it.price = regularPrice }

/**
 * Inverse of toPriceDdo, including the nested coupon. A price without a store currency shows its
 * display currency.
 */
fun PriceDdo.toPriceView() =
    PriceView(
        id = id,
        publicationId = publicationId,
        productId = productId,
        productType = productType,
        defaultProduct = defaultProduct,
        regularPrice = price,
        displayPrice = displayPrice,
        isFree = isFree,
        taxInclusiveDisplayPrice = taxInclusiveDisplayPrice,
        displayPriceAfterCoupon = displayPriceAfterCoupon,
        taxInclusiveDisplayPriceAfterCoupon = taxInclusiveDisplayPriceAfterCoupon,
        currencyCode = currencyCode ?: displayCurrency,
        distributionPlatform = distributionPlatform,
        taxRate = taxRate,
        coupon = coupon?.toCouponView(),
        sku = sku
    )

/**
 * Copies the fields the product DDO holds. toProductView must list the same fields.
 */
fun ProductView.toProductDdo(): ProductDdo =
    ProductDdo().also {
        it.id = id
        it.code = code
        it.type = type
        it.name = name
        it.description = description
        it.publicationId = publicationId
        it.issueId = issueId
        it.status = status
        it.availabilityDate = availabilityDate
        it.termAmount = termAmount
        it.termUnits = termUnits
        it.credits = credits ?: 0
    }

fun ProductDdo.toProductView(): ProductView =
    ProductView(
        id = id,
        code = code,
        type = type,
        name = name,
        description = description,
        publicationId = publicationId,
        issueId = issueId,
        status = status,
        availabilityDate = availabilityDate,
        termAmount = termAmount,
        termUnits = termUnits,
        credits = credits
    )

/**
 * Product and price are converted without a null check. The store's period, its count, the
 * introductory amount, period and cycles, the free-trial period (the DDO's subtitle) and the
 * formatted price travel with it; toSubscriptionView must list the same fields.
 */
fun Subscription.toSubscriptionDdo() =
    SubscriptionDdo(
        productId = productId,
        defaultProduct = defaultProduct,
        isAllowFreeTrial = isAllowFreeTrial,
        product = product.toProductDdo(),
        price = price.toPriceDdo()
    ).also {
        it.period = subscriptionPeriod
        it.termUnit = subscriptionDuration ?: 0
        it.amount = introductoryPrice
        it.introductoryPeriod = introductoryOfferPeriod
        it.isMultiCycleIntroductoryPrice = isRecurrentPaymentOffer
        it.subtitle = freeTrialPeriod
        it.formattedPrice = priceText
    }

/**
 * Builds a Subscription from the fields toSubscriptionDdo writes.
 */
fun SubscriptionDdo.toSubscriptionView(): Subscription =
    Subscription(
        productId = productId,
        defaultProduct = defaultProduct,
        isAllowFreeTrial = isAllowFreeTrial,
        product = product.toProductView(),
        price = price.toPriceView(),
        freeTrialPeriod = subtitle,
        subscriptionDuration = termUnit,
        subscriptionPeriod = period,
        introductoryPrice = amount,
        introductoryOfferPeriod = introductoryPeriod,
        isRecurrentPaymentOffer = isMultiCycleIntroductoryPrice,
        priceText = formattedPrice
    )

/**
 * Straight copy of every profile field into the view; a PayPal profile's email is its PayPal
 * account.
 */
fun UserPaymentProfileDdo.toUserPaymentProfileView() =
    UserPaymentProfileView(
        id = id,
        provider = provider,
        paymentMethod = paymentMethod,
        last4 = lastFourDigits,
        email = email,
        emailPaypal = email.takeIf { provider.equals("PayPal", ignoreCase = true) },
        countryCode = countryCode,
        countryName = countryName,
        provinceCode = provinceCode,
        stateName = provinceName,
        isDefault = isDefault
    )
