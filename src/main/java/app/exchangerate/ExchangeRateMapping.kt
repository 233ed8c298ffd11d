/*
 * Maps the exchange-rate response DTO to the domain ExchangeRate, copying its one rate unchanged.
 */
package app.exchangerate

import com.calnovo.services.model.response.ExchangeRateDto

fun ExchangeRateDto.toExchangeRate(): ExchangeRate {
    return ExchangeRate(
        exchangeRate = this.exchangeRate,
    )
}
