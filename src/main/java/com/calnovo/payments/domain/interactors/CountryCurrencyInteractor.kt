package com.calnovo.payments.domain.interactors

import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import repository.NewsstandsRepository
import user.session.UserSession

/**
 * The country the user pays from and the currency prices are asked in.
 */
class CountryCurrencyInteractor @Inject constructor(
    private val newsstandsRepository: NewsstandsRepository,
    private val userManagerRepository: UserSession
) {

    /** The user's region when the session has one, else the device's country. */
    fun getCountryCode(): String =
        userManagerRepository.getPaymentCountryCode().ifEmpty { Locale.getDefault().country }

    /**
     * The country of the session that [token] names: the session's own country while [token] is
     * this device's token, else the device's country.
     */
    fun getCountryCodeForToken(token: String): String =
        if (token.isNotEmpty() && token == userManagerRepository.getRemoteIdentifier()) getCountryCode()
        else Locale.getDefault().country

    /**
     * The currency of [countryCode]; for a country without one, [fallbackCurrencyCode], or when that
     * is empty the current newsstand's currency.
     */
    suspend fun getCurrencyCode(countryCode: String, fallbackCurrencyCode: String = ""): String =
        currencyOf(countryCode)
            ?: fallbackCurrencyCode.ifEmpty { newsstandsRepository.getCurrentNewsstand().currencyCode }

    private fun currencyOf(countryCode: String): String? =
        if (countryCode.length != 2) null
        else try {
            Currency.getInstance(Locale("", countryCode))?.currencyCode
        } catch (e: IllegalArgumentException) {
            null
        }
}
