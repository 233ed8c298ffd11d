/*
 * Pairs a country code with a province code that may be null.
 */
package com.calnovo.payments.domain.interactors

data class CountryData constructor(val countryCode: String, val provinceCode: String?)
