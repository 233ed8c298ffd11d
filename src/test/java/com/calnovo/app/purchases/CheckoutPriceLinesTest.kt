/*
 * Plain JUnit tests of the price lines that ProductPurchaseViewMapper.mapFromPurchasePriceInfo
 * builds for a one-off purchase, with and without a coupon. The default locale is set to US before
 * each test and restored afterwards, so amounts format as, for example, "$7.50".
 */
package com.calnovo.app.purchases

import issue.PriceView
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import purchasemapper.ProductPurchaseViewMapper

class CheckoutPriceLinesTest {

    private val mapper = ProductPurchaseViewMapper()
    private val locale = Locale.getDefault()

    @Before
    fun useUsFormats() = Locale.setDefault(Locale.US)

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    /** 10.00 plus 2.00 tax; a coupon takes 2.50 off before tax and 3.00 with it. */
    private val price = PriceView(
        displayPrice = 10.0, taxInclusiveDisplayPrice = 12.0,
        displayPriceAfterCoupon = 7.5, taxInclusiveDisplayPriceAfterCoupon = 9.0, currencyCode = "USD"
    )

    @Test
    fun aCouponPricesTheCheckoutAfterTheCoupon() {
        // With the coupon: price 7.50, tax 9.00 minus 7.50 = 1.50, total 9.00, and the same 9.00
        // after the coupon.
        val lines = mapper.mapFromPurchasePriceInfo(price, isSubscription = false, hasCoupon = true)

        assertEquals(listOf("$7.50", "$1.50", "$9.00", "$9.00"),
            listOf(lines.catalogPrice, lines.catalogPriceTitle, lines.catalogPriceSubtitle, lines.priceAfterCoupon))
    }

    @Test
    fun withoutACouponTheCatalogPriceIsPaid() {
        // Without the coupon: price 10.00, tax 12.00 minus 10.00 = 2.00, total 12.00.
        val lines = mapper.mapFromPurchasePriceInfo(price, isSubscription = false, hasCoupon = false)

        assertEquals(listOf("$10.00", "$2.00", "$12.00"), listOf(lines.catalogPrice, lines.catalogPriceTitle, lines.catalogPriceSubtitle))
    }
}
