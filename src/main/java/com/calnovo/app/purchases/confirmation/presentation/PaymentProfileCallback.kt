/*
 * Runs once country, state and currency codes are known. In order, it stores the view's purchase
 * and the country, refreshes the price if asked, shows product info, then fetches the payment
 * token for the currency.
 */
package com.calnovo.app.purchases.confirmation.presentation

class PaymentProfileCallback(
        private val presenter: PurchaseConfirmationPresenter,
        private val updatePrice: Boolean) : (String, String, String) -> Unit {

    override fun invoke(countryCode: String, stateCode: String, currencyCode: String) {
        presenter.productPurchase = presenter.view.productPurchase
        presenter.countryCode = countryCode

        if (updatePrice) {
            presenter.updatePrice(countryCode, stateCode)
        }

        presenter.showProductInfo(countryCode)
        presenter.getUserPaymentToken(currencyCode)
    }
}
