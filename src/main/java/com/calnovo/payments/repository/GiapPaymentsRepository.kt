/*
 * Fetches Google Play details for one SKU at a time through GiapManager and turns them into the
 * app's price and subscription models. Every price query goes through requestGooglePlayPrice,
 * which builds SkuDetailsParams, throws CalnovoErrorType errors when the response code is not OK
 * or the list is empty, and maps each result to SkuDetails2. The public getters then map a result
 * back to billing SkuDetails to derive a Price or SubscriptionDetails. Billing periods in ISO-8601
 * form are reduced to a day total and re-expressed in the largest unit that divides it evenly.
 * Acknowledge, consume and history calls delegate to GiapManager.
 */
package com.calnovo.payments.repository

import android.util.Log
import app.ui.util.TextUtils
import billing.GoogleBillingClient
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.payments.domain.GiapManager
import com.calnovo.payments.domain.mapper.formatPrice
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import config.AppConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import pricing.Price
import pricing.ProductTypes
import pricing.SkuDetails2
import pricing.SkuDetailsMapper
import pricing.SubscriptionDetails
import pricing.SubscriptionPeriod
import pricing.TimePeriods
import pricing.format
import resources.ResourceProvider

class GiapPaymentsRepository @Inject constructor(
  private val resourcesRepository: ResourceProvider,
  private val giapManager: GiapManager,
  private val configurationRepository: AppConfig
) : GoogleBillingClient {

  override val timePeriods = TimePeriods
  override val productTypes = ProductTypes

  private fun Date.formatDate(format: String): String {
    val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
    return simpleDateFormat.format(this)
  }

  private fun SkuDetails.toPrice(): Price {
    // Billing amounts are in micros, so 4990000 becomes 4.99.
    val amount = priceAmountMicros.toDouble() / 1_000_000
    val price = amount.toDouble()
    val formattedPrice = priceCurrencyCode.formatPrice(price)
    return Price(formattedPrice, price, priceCurrencyCode)
  }

  /**
   * SINGLE_ISSUE queries the one-time product type, and every other mode queries as a
   * subscription.
   */
  private fun PurchaseMode.getSkuType(): String {
    return when (this) {
      PurchaseMode.SINGLE_ISSUE -> productTypes.type
      else -> productTypes.subs
    }
  }

  private fun SkuDetails.toSubscriptionDetails(): SubscriptionDetails {
    // An empty trial period gives an empty string. Otherwise "P1W" parses to 7 days, which becomes
    // Week with count 1, giving "1 " plus the localized week label.
    fun formatFreeTrial(): String =
      freeTrialPeriod.let { formattedPeriod ->
        if (TextUtils.isEmpty(formattedPeriod)) {
          ""
        } else {
          val period = parseIso8601Duration(formattedPeriod)
          val number = period.second
          val time = period.first.format(resourcesRepository, period.second)
          "$number $time"
        }
      }

    fun String.introductoryPeriod(cycles: Int): Pair<String, Int> {
      val period = parseIso8601Duration(this)
      // The day length scales the unit count by the cycles. For "P1M" with 3 cycles: Month 1 gives
      // 1*3*30 = 90 days, and the label count is 3.
      val lengthInDays =
        period.second * cycles * when (period.first) {
          SubscriptionPeriod.Week -> 7
          SubscriptionPeriod.Month -> 30
          SubscriptionPeriod.Year -> 365
          else -> 1
        }
      val count = period.second * cycles
      val periodString = "$count ${period.first.format(resourcesRepository, count)}"
      return Pair(periodString, lengthInDays)
    }

    fun String.subscriptionPeriod(): Pair<String, Int> {
      val period = parseIso8601Duration(this)
      // Returns the localized unit label and the unit count, not a day length. For example, "P1Y"
      // gives the year label and 1.
      val lengthInDays = period.first.format(resourcesRepository, period.second)
      return Pair(lengthInDays, period.second)
    }

    val freeTrial = formatFreeTrial()
    val subscription = subscriptionPeriod.subscriptionPeriod()
    // A zero or negative amount maps to null. Otherwise micros are scaled by 1e-6.
    val introductoryPriceAmount = if (introductoryPriceAmountMicros > 0L)
      introductoryPriceAmountMicros.toDouble().times(0.000001) else null
    // An empty introductory period parses to 0 days, which is divisible by 365, so it becomes Year
    // with count 0 and 0 days.
    val introductory = introductoryPricePeriod.introductoryPeriod(introductoryPriceCycles)

    return SubscriptionDetails(
      sku = this.sku,
      title = title,
      productPrice = priceAmountMicros.toDouble().times(0.000001),
      introductoryPriceAmountMicros = introductoryPriceAmount,
      introductoryPricePeriod = introductory.component1(),
      introductoryPriceCycles = introductory.component2(),
      isMultiCycleIntroductoryPrice = introductoryPriceCycles > 1,
      currencyCode = priceCurrencyCode,
      freeTrialPeriod = freeTrial,
      subscriptionPeriod = subscription.component1(),
      subscriptionPeriodCount = subscription.component2()
    )
  }

  /**
   * Converts an ISO-8601 period (e.g. "P1M", "P2W3D") into a total number of days and returns
   * the largest unit (year, month, week or day) that divides it evenly, with its count.
   */
  fun parseIso8601Duration(iso8601: String): Pair<SubscriptionPeriod, Int> {
    var periodDays = 0
    // Splits after every non-digit, so "P2W3D" gives "2W", "3D" and a trailing empty piece, which
    // the filter drops.
    val periods = iso8601.removePrefix("P")
      .split(Regex("(?<=[^0-9])"))
      .filter(String::isNotEmpty)

    for (period in periods) {
      // The digits before the last character are the count. A segment without leading digits makes
      // toInt throw NumberFormatException.
      val n = period.substring(0, period.length - 1).toInt()

      // Units are approximated as a year of 365 days, a month of 30 and a week of 7. An unknown
      // letter adds nothing.
      val periodInDays = when (period.substring(period.length - 1)) {
        "Y" -> n * 365
        "W" -> n * 7
        "M" -> n * 30
        "D" -> n
        else -> 0
      }

      periodDays += periodInDays
    }

    // The order of checks matters. 0 days gives Year 0, "P2W" (14) gives Week 2, "P12M" (360)
    // gives Month 12 rather than Year, and "P10D" stays Day 10.
    return when {
      periodDays % 365 == 0 -> Pair(SubscriptionPeriod.Year, periodDays / 365)
      periodDays % 30 == 0 -> Pair(SubscriptionPeriod.Month, periodDays / 30)
      periodDays % 7 == 0 -> Pair(SubscriptionPeriod.Week, periodDays / 7)
      else -> Pair(SubscriptionPeriod.Day, periodDays)
    }
  }

  private suspend fun requestGooglePlayPrice(
    sku: String,
    skuType: String
  ): List<SkuDetails2> {
    // Only the one requested SKU is queried, but the result is still returned as a list.
    val skuList = listOf(sku)
    val params = SkuDetailsParams.newBuilder()
      .apply {
        setSkusList(skuList)
        setType(skuType)
      }
      .build()

    val skuDetailsResult = giapManager.queryPurchases(params)
    // Any response code other than OK is logged with the SKU and thrown as InternalError before
    // the list is read.
    skuDetailsResult.billingResult.responseCode.also { responseCode ->
      if (responseCode != BillingClient.BillingResponseCode.OK) {
        Log.e(TAG, "Unexpected error getting sku: $sku with BillingResponse: $responseCode")
        throw CalnovoErrorType.InternalError("GIAP error response code : $responseCode")
      }
    }

    skuDetailsResult.skuDetailsList.let {
      // A null or empty details list becomes EmptySku.
      if (it.isNullOrEmpty()) {
        throw CalnovoErrorType.EmptySku("GIAP error: Empty sku price")
      }

      return it.map { skuDetails -> SkuDetailsMapper.fromBilling(skuDetails) }
    }
  }

  private suspend fun requestSkuDetails(
    sku: String,
    skuType: String
  ): SkuDetails2 =
    requestGooglePlayPrice(sku, skuType).firstOrNull()
      ?: throw CalnovoErrorType.InternalError("Google IAP error: no sku details found")

  /**
   * The purchase mode decides which product type is queried.
   */
  override suspend fun getSkuDetails(sku: String, mode: PurchaseMode): SkuDetails2 {
    return requestSkuDetails(sku, mode.getSkuType())
  }

  override suspend fun getSubscriptionPrice(sku: String): SubscriptionDetails {
    // The query asks for the subscription type, and the first result is mapped back to billing
    // SkuDetails so its period and introductory fields can be read.
    requestGooglePlayPrice(sku, productTypes.subs)
      .firstOrNull()?.let { result ->
        val skuDetails = SkuDetailsMapper.toBilling(result)
        return skuDetails.toSubscriptionDetails()
      }
      ?: throw CalnovoErrorType.InternalError("Google IAP error: no sku details found")
  }

  override suspend fun getSinglePurchasePrice(sku: String): Price =
    requestGooglePlayPrice(sku, productTypes.type)
      .firstOrNull()?.let { skuDetails -> SkuDetailsMapper.toBilling(skuDetails)
        .toPrice() }
      ?: throw CalnovoErrorType.InternalError("Google IAP error: no sku details found")

  /**
   * The manager's result is returned unchanged.
   */
  override suspend fun acknowledgeProduct(purchaseToken: String): Any {
    return giapManager.acknowledgeProduct(purchaseToken)
  }

  override suspend fun getPurchasesList(skuType: String): List<GooglePurchase> {
    // A null record list throws InternalError, while an empty list maps to an empty result.
    val purchaseHistoryList = giapManager.queryPurchaseHistory(skuType)
      .purchaseHistoryRecordList
      ?: throw CalnovoErrorType.InternalError("Google purchase history result list is empty")

    // Each record contributes only its first SKU, so first() throws if a record lists none. The
    // purchase time is formatted with the device locale and default time zone.
    return purchaseHistoryList.map { purchaseHistory ->
      GooglePurchase(
        purchaseHistory.skus.first(),
        purchaseHistory.purchaseToken,
        Date(purchaseHistory.purchaseTime).formatDate("yyyy-MM-dd HH:mm:ss"),
        configurationRepository.getPackageName(),
        // A history record does not say whether the purchase renews.
        false
      )
    }
  }

  override suspend fun consumeProduct(productKey: String): Any {
    // The product key is passed straight to the manager, and its result is returned as is.
    return giapManager.consumeProduct(productKey)
  }
}
