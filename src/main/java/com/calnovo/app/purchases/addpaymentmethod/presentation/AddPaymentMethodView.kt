package com.calnovo.app.purchases.addpaymentmethod.presentation

import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.models.PayPalAccountNonce
import com.calnovo.app.base.presentation.view.BaseView
import form.PaymentFormView
import model.Region
import paymentprofile.UserPaymentProfileView

/** The add or edit payment method form: card or PayPal, billing address and expiry selectors. */
interface AddPaymentMethodView : BaseView {

    /** Where the form was opened from, for the analytics of its buttons. */
    val sourceScreen: String

    val countrySpinnerPositionSelected: Int

    /** The three-letter country codes that Braintree reports, by the two-letter code they map to. */
    val alphaThreeCountryCodes: Map<String, Int>?

    /** Sets up Braintree with the client token; null when the token is refused. */
    fun onBrainTreeTokenReceived(token: String?): BraintreeFragment?

    fun showPaymentMethodPaypal()
    fun hidePaymentMethodPaypal()
    fun showPaymentMethodBraintree()
    fun hidePaymentMethodBraintree()

    /** The months still open in the selected year, with [defaultOption] selected. */
    fun showExpirationMonthSelector(months: Array<String>, defaultOption: Int)
    fun showExpirationYearSelector(years: Array<String>)

    fun onPaymentMethodUpdated(userPaymentProfile: UserPaymentProfileView)
    fun onCountryAlphaThreeCodesReceived(alphaThreeCountriesCodes: Map<String, Int>)
    fun onUnexpectedError()
    fun onNetworkError()
    fun onError(errorCode: String, errorMessage: String)
    fun updatePaypalInfo(nonce: PayPalAccountNonce)

    /** The saved method to edit, or null (or an empty one) when a first method is added. */
    fun onPaymentProfileReceived(userPaymentProfile: UserPaymentProfileView?)

    fun getPaymentInfoFormView(paypal: Boolean, payPalAccount: PayPalAccountNonce? = null): PaymentFormView

    fun showCountrySelector(countries: Array<Region>)
    fun showProvincesSelector(provinces: Array<Region>)
    fun setCountrySelectorAtPosition(position: Int)
    fun setProvinceSelectorAtPosition(position: Int)
    fun setProvinceSelectorVisibility(visible: Boolean)

    /** The card was issued in another country than the billing address names. */
    fun showDifferentCountryOfIssuanceDialog()
    fun getRegionByPosition(position: Int): Region?
}
