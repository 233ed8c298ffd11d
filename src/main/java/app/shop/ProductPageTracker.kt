/*
 * Reports a product page view under the shop screen group, passing the product id as a text
 * parameter.
 */
package app.shop

import analytics.AnalyticsTracker

import javax.inject.Inject

class ProductPageTracker @Inject constructor(
    private val analytics: AnalyticsTracker
) {

    fun trackScreen(productId: Long) {
        // The id is sent as text, so 42 becomes "42".
        val params = mapOf(ParamProductId to productId.toString())
        analytics.trackScreen(ScreenGroupShop, ScreenProductPage, params)
    }

    companion object {
        const val ScreenGroupShop = "Shop"
        const val ScreenProductPage = "ScreenProductPage"
        const val ParamProductId = "ProductId"
    }
}
