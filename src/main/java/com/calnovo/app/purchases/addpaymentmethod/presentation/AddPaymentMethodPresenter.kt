package com.calnovo.app.purchases.addpaymentmethod.presentation

import app.environment.toUserPaymentProfileView
import com.braintreepayments.api.models.PaymentMethodNonce
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.payments.domain.interactors.AddPaymentMethodInteractor
import com.calnovo.payments.domain.interactors.ConfigurationInteractor
import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor
import com.calnovo.services.model.response.UserPaymentProfileBodyDto
import config.AppConfig
import config.ResourceLookup
import ddo.mapUserPaymentProfiles
import form.PaymentFormView
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import model.Region

/**
 * The add or edit payment method form: which methods the app takes (cards through Braintree
 * unless Google Play sells, PayPal with tablet pricing), the billing countries, the card's expiry
 * months and years, and the new method sent to the backend.
 */
class AddPaymentMethodPresenter @Inject constructor(
    private val view: AddPaymentMethodView,
    private val addPaymentMethodInteractor: AddPaymentMethodInteractor,
    private val countryCurrencyInteractor: CountryCurrencyInteractor,
    private val paymentMethodsInteractor: ConfigurationInteractor,
    private val configurationRepository: AppConfig,
    private val regionsRepository: ResourceLookup,
    @Named("projectId") private val projectId: Int,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter() {

    private var countries: List<Region> = emptyList()

    /** Cards go through Braintree, which needs its client token and the saved method to edit. */
    fun isPaymentMethodBraintreeSupported() {
        if (configurationRepository.isShareEnabled()) {
            view.hidePaymentMethodBraintree()
            return
        }
        view.showPaymentMethodBraintree()
        view.showExpirationYearSelector(expirationYears())
        view.showLoading()
        runTask(
            task = {
                val userId = addPaymentMethodInteractor.getCurrentUser().id
                val currency = countryCurrencyInteractor.getCurrencyCode(countryCurrencyInteractor.getCountryCode())
                addPaymentMethodInteractor.getBraintreeToken(userId, PAYMENT_HANDLER, currency) to
                    addPaymentMethodInteractor.getUserPaymentProfile(userId).toUserPaymentProfileView()
            },
            doOnSuccess = { (token, profile) ->
                view.hideLoading()
                view.onBrainTreeTokenReceived(token)
                view.onPaymentProfileReceived(profile)
            },
            doOnError = ::showError,
            dispatchers = coroutineDispatchers
        )
    }

    fun isPaymentMethodPaypalSupported() {
        if (paymentMethodsInteractor.isTabletPricingEnabled) view.showPaymentMethodPaypal() else view.hidePaymentMethodPaypal()
    }

    /** The billing countries, named in the device's language, with the user's own selected. */
    fun fetchRegions() {
        countries = loadCountries()
        view.showCountrySelector(countries.toTypedArray())
        val ownCountry = countryCurrencyInteractor.getCountryCode()
        countries.indexOfFirst { it.code == ownCountry }.takeIf { it >= 0 }?.let(view::setCountrySelectorAtPosition)
        updateProvinceSelector(countries.firstOrNull { it.code == ownCountry })
    }

    /** Each country's three-letter code by its position in the selector, as Braintree names card countries. */
    fun fetchRegionsAlphaThree() {
        if (countries.isEmpty()) countries = loadCountries()
        view.onCountryAlphaThreeCodesReceived(
            countries.mapIndexedNotNull { position, region ->
                runCatching { Locale("", region.code).isO3Country }.getOrNull()?.let { it to position }
            }.toMap()
        )
    }

    /** The app holds no province lists, so the province selector stays hidden for every country. */
    fun updateProvinceSelector(region: Region?) {
        view.setProvinceSelectorVisibility(false)
    }

    fun getSelectedCountryCode(): String =
        view.getRegionByPosition(view.countrySpinnerPositionSelected)?.code ?: countryCurrencyInteractor.getCountryCode()

    /**
     * The months a card expiring in [year] can still have: from this month in the current year,
     * all twelve later on. The month chosen before stays selected when the year offers it.
     */
    fun fetchExpirationMonths(year: String, selectedMonth: String?) {
        val now = Calendar.getInstance()
        val first = if (year.toIntOrNull() == now.get(Calendar.YEAR)) now.get(Calendar.MONTH) + 1 else 1
        val months = (first..12).map { "%02d".format(it) }.toTypedArray()
        view.showExpirationMonthSelector(months, months.indexOf(selectedMonth).coerceAtLeast(0))
    }

    /** A card's nonce from Braintree. */
    fun addPaymentMethod(nonce: PaymentMethodNonce?, paymentFormView: PaymentFormView, paymentProfileAction: String) {
        nonce?.let { addPaymentMethod(it.nonce, paymentFormView, paymentProfileAction, view.sourceScreen) }
            ?: view.onUnexpectedError()
    }

    /** Sends the method to the backend; the screen closes with it once it is saved. */
    fun addPaymentMethod(nonce: String, paymentFormView: PaymentFormView, paymentProfileAction: String, sourceScreen: String) {
        view.showLoading()
        runTask(
            task = {
                val body = UserPaymentProfileBodyDto(
                    userId = addPaymentMethodInteractor.getCurrentUser().id,
                    projectId = projectId,
                    paymentHandler = PAYMENT_HANDLER,
                    paymentMethodNonce = nonce,
                    countryCode = paymentFormView.countryCode
                )
                val saved = addPaymentMethodInteractor.addPaymentProfile(body, paymentProfileAction, sourceScreen)
                mapUserPaymentProfiles(listOf(saved)).first().toUserPaymentProfileView()
            },
            doOnSuccess = {
                view.hideLoading()
                view.onPaymentMethodUpdated(it)
            },
            doOnError = ::showError,
            dispatchers = coroutineDispatchers
        )
    }

    fun trackClickPaymentMethod(clickName: String, sourceScreen: String, paymentMethodType: String) =
        addPaymentMethodInteractor.trackPaymentProfileAction(clickName, sourceScreen, paymentMethodType)

    private fun showError(error: Throwable) {
        view.hideLoading()
        when {
            error.isNetworkError() -> view.onNetworkError()
            error is CalnovoErrorType.ApiError -> view.onError(error.errorCode.toString(), error.errorDescription)
            else -> view.onUnexpectedError()
        }
    }

    private fun loadCountries(): List<Region> =
        regionsRepository.getCountryCodes()
            .map { Region(it, Locale("", it).displayCountry) }
            .sortedBy { it.name }

    /** This year and the next fourteen, the years a card can still be valid in. */
    private fun expirationYears(): Array<String> {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        return (year until year + 15).map { it.toString() }.toTypedArray()
    }

    companion object {
        private const val PAYMENT_HANDLER = "braintree"
    }
}
