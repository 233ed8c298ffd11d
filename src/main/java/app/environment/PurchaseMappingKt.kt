package app.environment

import com.calnovo.app.issue.main.presentation.view.ProductView
import com.calnovo.services.model.PaymentInfoForm
import com.calnovo.services.model.response.LibraryIssueItemDto
import ddo.BundlePurchaseDdo
import ddo.IssueDdo
import ddo.IssueDetailDdo
import ddo.IssuePurchaseDdo
import ddo.PriceDdo
import ddo.ProductDdo
import ddo.PurchaseDdo
import ddo.SubscriptionDdo
import ddo.SubscriptionPurchaseDdo
import ddo.UserPaymentProfileDdo
import issue.IssueDetail
import issue.IssueView
import issue.PriceView
import java.util.Date
import sh.LibraryIssue
import payment.PaymentFormView
import profile.UserPaymentProfileView
import purchase.BundlePurchaseView
import purchase.IssuePurchaseView
import purchase.ProductPurchase
import purchase.SubscriptionPurchaseView
import subscription.Subscription

/**
 * A null coupon stays null instead of being replaced by a default one.
 */
fun BundlePurchaseView.toBundlePurchaseDdo() = BundlePurchaseDdo(
    coupon = this.coupon?.toCouponDdo(),
    isFreeTrial = isFreeTrial
)

/**
 * Inverse of toBundlePurchaseDdo; a field added to either type must be mapped in both directions.
 */
fun BundlePurchaseDdo.toBundlePurchaseView() =
    BundlePurchaseView(
        coupon = this.coupon?.toCouponView(),
        isFreeTrial = isFreeTrial
    )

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
 * Each nested part is converted only when present. A null price, issue, subscription or bundle
 * view gives a null field on the PurchaseDdo.
 */
fun ProductPurchase.toDdo() = PurchaseDdo(
    type = type,
    productId = productId,
    issueId = issueId,
    issueLegacyId = issueLegacyId,
    publicationId = publicationId,
    publicationName = publicationName,
    priceDdo = price?.toPriceDdo(),
    issuePurchaseDdo = issuePurchaseView?.toIssuePurchaseDdo(),
    subscriptionPurchaseDdo = subscriptionPurchaseView?.toSubscriptionPurchaseDdo(),
    bundlePurchaseDdo = bundlePurchaseView?.toBundlePurchaseDdo()
)

fun IssueView.toIssueDdo() =
    IssueDdo(
        issueId = issueId,
        publicationId = publicationId,
        issueName = issueName,
        coverImage = coverImage,
        publicationName = publicationName,
        followItemId = followItemId,
        isSelected = isSelected
    )

/**
 * Lists are converted element by element, so an empty list stays empty. The default subscription,
 * price and product view stay null when absent.
 */
fun IssueDetail.toIssueDetailDdo() =
    IssueDetailDdo(
        issueName = issueName,
        publicationId = publicationId,
        publicationName = publicationName,
        issueDescription = issueDescription,
        coverImage = coverImage,
        country = country,
        language = language,
        frequency = frequency,
        publisher = publisher,
        shareUrl = shareUrl,
        subscriptions = subscriptions.map { it.toSubscriptionDdo() },
        defaultSubscription = defaultSubscription?.toSubscriptionDdo(),
        numIssues = numIssues,
        price = price?.toPriceDdo(),
        productView = productView?.toProductDdo(),
        latestIssueId = latestIssueId,
        latestIssueCover = latestIssueCover,
        latestIssueName = latestIssueName,
        type = type,
        isCheckout = isCheckout,
        issueId = issueId,
        issueLegacyId = issueLegacyId,
        specialIssueList = specialIssueList.map { it.toIssueDdo() },
        recentIssueList = recentIssueList.map { it.toIssueDdo() },
        categories = categories,
        isPaymentCountryRestricted = isPaymentCountryRestricted
    )

/**
 * Only the cover and name are carried, matching toIssuePurchaseView below.
 */
fun IssuePurchaseView.toIssuePurchaseDdo() =
    IssuePurchaseDdo(
        coverImage = coverImage,
        issueName = issueName
    )

fun IssuePurchaseDdo.toIssuePurchaseView() =
    IssuePurchaseView(
        coverImage = coverImage,
        issueName = issueName
    )

/**
 * Missing ids become 0, missing names become empty and missing dates become Date(0), the 1970
 * epoch. Integer flags count as true only when exactly 1, so null or any other number gives false.
 */
fun LibraryIssueItemDto.toLibraryIssue() =
    LibraryIssue(
        id = id,
        legacyIssueId = legacyIssueId,
        entitlementId = entitlement?.id ?: 0,
        checkoutId = checkout?.id ?: 0,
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
 * Straight field copy from the payment form; no value is checked or reformatted.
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
        expirationMonth = expirationMonth,
        expirationYear = expirationYear
    )

/**
 * The coupon is converted through toCouponDdo, so a null coupon stays null. toPriceView must list
 * the same fields.
 */
fun PriceView.toPriceDdo(): PriceDdo =
    PriceDdo(
        id = id,
        publicationId = publicationId,
        productId = productId,
        productType = productType,
        defaultProduct = defaultProduct,
        regularPrice = regularPrice,
        displayPrice = displayPrice,
        priceText = priceText,
        hasVat = hasVat,
        isFree = isFree,
        taxInclusiveDisplayPrice = taxInclusiveDisplayPrice,
        displayPriceAfterCoupon = displayPriceAfterCoupon,
        taxInclusiveDisplayPriceAfterCoupon = taxInclusiveDisplayPriceAfterCoupon,
        currencyCode = currencyCode,
        distributionPlatform = distributionPlatform,
        taxRate = taxRate,
        coupon = coupon?.toCouponDdo(),
        sku = sku
    )

/**
 * Inverse of toPriceDdo, including the nested coupon.
 */
fun PriceDdo.toPriceView() =
    PriceView(
        id = id,
        publicationId = publicationId,
        productId = productId,
        productType = productType,
        defaultProduct = defaultProduct,
        regularPrice = regularPrice,
        displayPrice = displayPrice,
        priceText = priceText,
        hasVat = hasVat,
        isFree = isFree,
        taxInclusiveDisplayPrice = taxInclusiveDisplayPrice,
        displayPriceAfterCoupon = displayPriceAfterCoupon,
        taxInclusiveDisplayPriceAfterCoupon = taxInclusiveDisplayPriceAfterCoupon,
        currencyCode = currencyCode,
        distributionPlatform = distributionPlatform,
        taxRate = taxRate,
        coupon = coupon?.toCouponView(),
        sku = sku
    )

/**
 * Field-for-field copy. toProductView must list the same fields.
 */
fun ProductView.toProductDdo(): ProductDdo =
    ProductDdo(
        id = id,
        code = code,
        type = type,
        rpp = rpp,
        name = name,
        rppCurrencyCode = rppCurrencyCode,
        description = description,
        publicationId = publicationId,
        issueId = issueId,
        status = status,
        availabilityDate = availabilityDate,
        createdAt = createdAt,
        modifiedAt = modifiedAt,
        termAmount = termAmount,
        termUnits = termUnits,
        credits = credits
    )

fun ProductDdo.toProductView(): ProductView =
    ProductView(
        id = id,
        code = code,
        type = type,
        rpp = rpp,
        name = name,
        rppCurrencyCode = rppCurrencyCode,
        description = description,
        publicationId = publicationId,
        issueId = issueId,
        status = status,
        availabilityDate = availabilityDate,
        createdAt = createdAt,
        modifiedAt = modifiedAt,
        termAmount = termAmount,
        termUnits = termUnits,
        credits = credits
    )

/**
 * Product and price are converted without a null check, unlike the optional fields elsewhere in
 * this file.
 */
fun Subscription.toSubscriptionDdo() =
    SubscriptionDdo(
        productId = productId,
        defaultProduct = defaultProduct,
        isAllowFreeTrial = isAllowFreeTrial,
        product = product.toProductDdo(),
        price = price.toPriceDdo(),
        isSelected = isSelected,
        freeTrialPeriod = freeTrialPeriod,
        subscriptionPeriod = subscriptionPeriod,
        subscriptionDuration = subscriptionDuration,
        introductoryPrice = introductoryPrice,
        introductoryOfferPeriod = introductoryOfferPeriod,
        introductoryOfferDuration = introductoryOfferDuration,
        isRecurrentPaymentOffer = isRecurrentPaymentOffer,
        discountPrice = discountPrice,
        priceText = priceText,
        discountPriceText = discountPriceText,
        hasVat = hasVat
    )

/**
 * The nested subscription is rebuilt through toSubscriptionView. The other fields are copied as
 * they are.
 */
fun SubscriptionPurchaseDdo.toSubscriptionPurchaseView() =
    SubscriptionPurchaseView(
        subscription = subscription.toSubscriptionView(),
        latestIssueId = latestIssueId,
        frequency = frequency,
        latestIssueCover = latestIssueCover,
        latestIssueName = latestIssueName,
        campaignCode = campaignCode,
        numberOfIssues = numberOfIssues
    )

/**
 * Inverse of toSubscriptionPurchaseView; keep both field lists in step.
 */
fun SubscriptionPurchaseView.toSubscriptionPurchaseDdo() =
    SubscriptionPurchaseDdo(
        subscription = subscription.toSubscriptionDdo(),
        latestIssueId = latestIssueId,
        frequency = frequency,
        latestIssueCover = latestIssueCover,
        latestIssueName = latestIssueName,
        campaignCode = campaignCode,
        numberOfIssues = numberOfIssues
    )

/**
 * Builds a Subscription. The arguments are named, so their order differs from toSubscriptionDdo
 * without swapping any values.
 */
fun SubscriptionDdo.toSubscriptionView(): Subscription =
    Subscription(
        productId = productId,
        defaultProduct = defaultProduct,
        isAllowFreeTrial = isAllowFreeTrial,
        product = product.toProductView(),
        price = price.toPriceView(),
        isSelected = isSelected,
        freeTrialPeriod = freeTrialPeriod,
        subscriptionDuration = subscriptionDuration,
        subscriptionPeriod = subscriptionPeriod,
        introductoryPrice = introductoryPrice,
        introductoryOfferPeriod = introductoryOfferPeriod,
        introductoryOfferDuration = introductoryOfferDuration,
        isRecurrentPaymentOffer = isRecurrentPaymentOffer,
        discountPrice = discountPrice,
        priceText = priceText,
        discountPriceText = discountPriceText,
        hasVat = hasVat
    )

/**
 * Straight copy of every profile field into the view.
 */
fun UserPaymentProfileDdo.toUserPaymentProfileView() =
    UserPaymentProfileView(
        id = id,
        isPrimary = isPrimary,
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
        expirationMonth = expirationMonth,
        expirationYear = expirationYear,
        cardType = cardType,
        nickname = nickname,
        token = token,
        paymentMethod = paymentMethod,
        createdAt = createdAt,
        updatedAt = updatedAt,
        isExpired = isExpired,
        isDefault = isDefault,
        lastFourDigits = lastFourDigits,
        isValid = isValid,
        description = description
    )
