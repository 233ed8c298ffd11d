/*
 * Turns a one-argument currency callback into a three-argument one by adding the country and
 * province codes from a payment profile, read when it is invoked.
 */
package com.calnovo.app.purchases.confirmation.presentation

import paymentprofile.UserPaymentProfileView

class AddPaymentInfoToModelCallback(
        private val onSuccess: (String, String, String) -> Unit,
        private val paymentProfile: UserPaymentProfileView) :
        (String) -> Unit {

    override fun invoke(currencyCode: String) {
        onSuccess.invoke(paymentProfile.countryCode, paymentProfile.provinceCode, currencyCode)
    }
}
