/*
 * Adds a payment profile through the commerce service and records analytics for payment-profile
 * actions. addPaymentProfile posts the request and tracks the added profile. It then requires a
 * country code before passing country and province to PaymentProfileMatchCountryInteractor, and
 * returns the service response. Click tracking and added-profile tracking both send
 * PaymentMethodType and SourceScreen attributes. Most constructor arguments are passed through to
 * BasePaymentInteractor, which supplies the commerce service.
 */
package com.calnovo.payments.domain.interactors

import analytics.AnalyticsTracker
import com.calnovo.services.model.response.UserPaymentProfileBodyDto
import com.calnovo.services.model.response.UserPaymentProfileDto
import config.AppConfig
import config.ResourceLookup
import javax.inject.Inject
import javax.inject.Named
import app.network.CommerceService
import repository.UserRepository

class AddPaymentMethodInteractor @Inject constructor(
    commerceService: CommerceService,
    userRepository: UserRepository,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val paymentProfileMatchCountryInteractor: PaymentProfileMatchCountryInteractor,
    paymentMethodsInteractor: ConfigurationInteractor,
    configurationRepository: AppConfig,
    regionsRepository: ResourceLookup,
    @Named("projectId") projectId: Int
) : BasePaymentInteractor(commerceService, userRepository, configurationRepository, paymentMethodsInteractor, regionsRepository, projectId) {

    suspend fun addPaymentProfile(paymentProfileRequest: UserPaymentProfileBodyDto, paymentProfileActionName: String,
                                  paymentProfileType: String): UserPaymentProfileDto {
        val response = getCommerceService().addUserPaymentProfile(paymentProfileRequest)
        // Tracking runs before the country check, so the addition is recorded even when the method
        // then throws. paymentProfileType fills the SourceScreen attribute here.
        trackPaymentProfileAdded(response, paymentProfileActionName, paymentProfileType)
        // A null country code fails the call with a plain Throwable after the service call has
        // already returned.
        if (response.countryCode == null) {
            throw Throwable("Unexpected error when adding payment profile. CountryCode is null")
        }
        paymentProfileMatchCountryInteractor.matchCountry(response.countryCode ?: "", response.provinceCode)
        return response
    }

    fun trackPaymentProfileAction(paymentProfileAction: String, sourceScreen: String, paymentProfileType: String) {
        calnovoAnalyticsRepository.trackClick(paymentProfileAction, mutableMapOf(
                "PaymentMethodType" to paymentProfileType,
                "SourceScreen" to sourceScreen))
    }

    private fun trackPaymentProfileAdded(paymentProfile: UserPaymentProfileDto, paymentProfileActionName: String,
                                         sourceScreen: String) {
        // PaymentMethodType falls back from type to provider to an empty string; for example, a
        // null type with provider "PayPal" gives "PayPal".
        calnovoAnalyticsRepository.trackAction(paymentProfileActionName, mutableMapOf(
                "PaymentMethodType" to (paymentProfile.type ?: paymentProfile.provider ?: ""),
                "SourceScreen" to sourceScreen))
    }
}
