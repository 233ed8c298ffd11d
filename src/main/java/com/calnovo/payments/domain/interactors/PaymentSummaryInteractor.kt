package com.calnovo.payments.domain.interactors

import analytics.AnalyticsTracker
import app.network.CommerceService
import com.calnovo.core.domain.exception.CalnovoErrorType
import config.AppConfig
import config.ResourceLookup
import javax.inject.Inject
import javax.inject.Named
import repository.UserRepository

/**
 * The payment summary's work: the user's saved payment method (read through
 * BasePaymentInteractor), deleting it, and the clicks and deletions it reports.
 */
class PaymentSummaryInteractor @Inject constructor(
    commerceService: CommerceService,
    userRepository: UserRepository,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    paymentMethodsInteractor: ConfigurationInteractor,
    configurationRepository: AppConfig,
    regionsRepository: ResourceLookup,
    @Named("projectId") projectId: Int
) : BasePaymentInteractor(commerceService, userRepository, configurationRepository, paymentMethodsInteractor, regionsRepository, projectId) {

    /**
     * Deletes payment profile [profileId] and reports it with its [paymentProfileType]; a profile
     * the backend did not delete ends the call with an error.
     */
    suspend fun deletePaymentProfile(profileId: Long, paymentProfileType: String) {
        if (!getCommerceService().deletePaymentProfile(profileId)) {
            throw CalnovoErrorType.InternalError("Payment profile $profileId was not deleted")
        }
        calnovoAnalyticsRepository.trackAction(
            "PaymentMethodDeleted",
            mapOf("PaymentMethodType" to paymentProfileType)
        )
    }

    fun trackClickPaymentMethod(clickName: String, sourceScreen: String, paymentProfileType: String?) {
        val values = mutableMapOf<String, String?>("SourceScreen" to sourceScreen)
        paymentProfileType?.let { values["PaymentMethodType"] = it }
        calnovoAnalyticsRepository.trackClick(clickName, values)
    }
}
