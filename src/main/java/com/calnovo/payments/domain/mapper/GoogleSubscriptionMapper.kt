/*
 * Maps server subscriptions to display models, then fills each one's price from Google billing.
 * Free entries are zeroed in the passed currency. Entries with a SKU take store subscription
 * details, falling back to one-time product details when the store raises EmptySku. Entries
 * without a SKU, and InternalError failures, are logged and keep their server-mapped values; other
 * errors propagate.
 */
package com.calnovo.payments.domain.mapper

import billing.GoogleBillingClient
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.response.SubscriptionDto
import java.util.Currency
import timber.log.Timber
import ddo.SubscriptionDdo

class GoogleSubscriptionMapper(
        priceMapper: PriceMapper,
        private val googleIapRepository: GoogleBillingClient
) : SubscriptionMapperImpl(priceMapper) {

    /**
     * currencyCode is used only for free entries; paid entries take the store's currency.
     */
    override suspend fun mapToSubscriptionDdos(
            subscriptions: List<SubscriptionDto>, currencyCode: String?
    ): List<SubscriptionDdo> {
        // All entries are mapped first, then enriched in order; because map is inline, the suspend
        // store calls run one SKU at a time.
        val subscriptionPlans = subscriptions
                .map { mapToSubscriptionDdo(it) }
                .map {
                    // The OR sends free entries here even when they have a SKU, so free plans
                    // never query the store.
                    if (it.price.sku == null || it.price.isFree) {
                        if (it.price.isFree) {
                            with(it.price) {
                                this.currencyCode = currencyCode
                                price = 0.0
                                basePrice = 0.0
                                listPrice = 0.0
                                listPrice = 0.0
                            }
                            // A null currencyCode leaves formattedPrice null through the safe
                            // call.
                            it.formattedPrice = currencyCode?.formatPrice(0.0)
                            // No store lookup happens here, so the price copies the period from
                            // the server-mapped subscription.
                            it.price.period = it.period
                            it.price.introPrice = 0.0
                        } else {
                            Timber.e("subscription price doesn't contain a valid sku")
                        }
                    } else{
                        try {
                            val subscriptionDdo = googleIapRepository.getSubscriptionPrice(it.price.sku!!)

                            with(it) {
                                // An empty store title only marks the plan invalid; the remaining
                                // fields are still copied.
                                isValid = subscriptionDdo.title.isNotEmpty()
                                title = subscriptionDdo.title
                                period = subscriptionDdo.subscriptionPeriod
                                amount = subscriptionDdo.introductoryPriceAmountMicros
                                introductoryPeriod = subscriptionDdo.introductoryPricePeriod
                                isMultiCycleIntroductoryPrice = subscriptionDdo.isMultiCycleIntroductoryPrice
                                currencySymbol = Currency.getInstance(subscriptionDdo.currencyCode).symbol
                                subtitle = subscriptionDdo.freeTrialPeriod
                                termUnit = subscriptionDdo.subscriptionPeriodCount

                                price.currencyCode = subscriptionDdo.currencyCode
                                // introPrice and price.price keep the raw store price; amount is
                                // the introductory one.
                                price.introPrice = subscriptionDdo.productPrice

                                formattedPrice = subscriptionDdo.currencyCode.formatPrice(subscriptionDdo.productPrice)
                                price.price = subscriptionDdo.productPrice
                            }
                        } catch (error: CalnovoErrorType.EmptySku) {
                            // The SKU is not a subscription, use the product details instead
                            val productDdo = googleIapRepository.getSinglePurchasePrice(it.price.sku!!)

                            with(it.price) {
                                this.currencyCode = productDdo.currencyCode
                                price = productDdo.price
                                basePrice = productDdo.price
                                discountPrice = productDdo.price
                                listPrice = productDdo.price
                            }
                            it.formattedPrice = productDdo.currencyCode.formatPrice(productDdo.price)
                            // As with free entries, the period comes from the server-mapped
                            // subscription.
                            it.price.period = it.period
                            it.price.introPrice = productDdo.price
                        } catch (error: CalnovoErrorType.InternalError) {
                            Timber.e("subscription price doesn't contain a valid sku")
                        }
                    }
                    it
                }

        return subscriptionPlans
    }
}
