/*
 * Holds a single exchange rate as a Double, with data-class equality and copy.
 */
package app.exchangerate

data class ExchangeRate(val exchangeRate: Double)
