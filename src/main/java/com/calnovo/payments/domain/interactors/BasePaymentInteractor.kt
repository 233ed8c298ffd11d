/*
 * Shared base for payment interactors. It holds the commerce service, user repository,
 * configuration and region lookup, and offers Braintree token and payment-profile lookups.
 * getUserPaymentProfile either throws a ConfigurationError, when sharing is enabled and regional
 * pricing is not, or it fetches the user's profiles. Fetched profiles are mapped, the first usable
 * one is picked, and its country and province names are filled in. Subclasses reach the service
 * through getCommerceService.
 */
package com.calnovo.payments.domain.interactors

import com.calnovo.core.domain.exception.CalnovoErrorType.ConfigurationError
import com.calnovo.core.presentation.coroutine.safeApiCall
import config.AppConfig
import config.ResourceLookup
import app.network.CommerceService
import ddo.UserPaymentProfileDdo
import ddo.mapUserPaymentProfiles
import repository.UserRepository

abstract class BasePaymentInteractor constructor(
    private val commerceService: CommerceService,
    private val userRepository: UserRepository,
    private val configurationRepository: AppConfig,
    private val paymentMethodsInteractor: ConfigurationInteractor,
    private val regionsRepository: ResourceLookup,
    private val projectId: Int
) {

    /**
     * Mutates and returns the same profile. Names are filled only when it has a region, and the
     * province lookup is keyed by both province and country code.
     */
    private fun applyRegionPricing(paymentProfile: UserPaymentProfileDdo) = paymentProfile.apply {
        if (hasRegion()) {
            countryName = regionsRepository.getCountryName(countryCode)
            provinceName = regionsRepository.getProvinceName(provinceCode, countryCode)
        }
    }

    /**
     * Only the first profile is considered. It is used unless it is PayPal (case-insensitive) and
     * tablet pricing is disabled. A null or empty list, or a rejected PayPal first entry, yields
     * an empty UserPaymentProfileDdo; for example, [PayPal, Visa] with tablet pricing off gives an
     * empty profile.
     */
    private fun pickUsableProfile(paymentProfiles: List<UserPaymentProfileDdo>?): UserPaymentProfileDdo {
        return if (paymentProfiles?.isNotEmpty() == true && (paymentProfiles[0].provider.equals("PayPal",
                ignoreCase = true).not() || paymentMethodsInteractor.isTabletPricingEnabled)) {
            paymentProfiles[0]
        } else UserPaymentProfileDdo()
    }

    /**
     * projectId comes from the constructor; only the token field of the response is returned.
     */
    suspend fun getBraintreeToken(userId: Long, paymentHandler: String, currencyCode: String) =
        commerceService.getBraintreeToken(userId, projectId, paymentHandler, currencyCode).token

    protected fun getCommerceService() = commerceService

    /**
     * !! throws NullPointerException when getCurrentUser returns null.
     */
    fun getCurrentUser() = userRepository.getCurrentUser()!!

    suspend fun getUserPaymentProfile(userId: Long) = when {
        // With only Google IAP supported (no Braintree) this always throws, and the service is never called.
        configurationRepository.isShareEnabled() && !paymentMethodsInteractor.isRegionalPricingEnabled -> throw ConfigurationError("Google IAP is supported")
        else ->
            safeApiCall {
                // Mapping, selection and name lookup all run inside safeApiCall together with the
                // fetch.
                mapUserPaymentProfiles(getCommerceService().getUserPaymentProfile(userId)).let { paymentProfile ->
                    applyRegionPricing(pickUsableProfile(paymentProfile))
                }
            }
    }
}
