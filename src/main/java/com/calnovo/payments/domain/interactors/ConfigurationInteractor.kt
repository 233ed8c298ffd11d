/*
 * Exposes three boolean flags, each read from the injected AppConfig on every access:
 * supportsBraintree, supportsPaypal and isBraintreeCountryIgnored, in that order.
 */
package com.calnovo.payments.domain.interactors

import config.AppConfig
import javax.inject.Inject

class ConfigurationInteractor @Inject constructor(
        private val configurationRepository: AppConfig
) {

    val isRegionalPricingEnabled: Boolean
        get() = configurationRepository.supportsBraintree()

    val isTabletPricingEnabled: Boolean
        get() = configurationRepository.supportsPaypal()

    val isPromotionsEnabled: Boolean
        get() = configurationRepository.isBraintreeCountryIgnored()

}
