/*
 * Wraps a currency-code handler and passes each string on unchanged.
 */
package com.calnovo.app.purchases.confirmation.presentation

class CountryDefaultCurrencyCallback(
        private val onSuccess: (String) -> Unit) : (String) -> Unit {

    override fun invoke(it: String) {
        onSuccess.invoke(it)
    }
}
