/*
 * Formats an amount with the default locale's currency formatter, using the receiver's currency
 * code and its fraction digits when that code is non-empty.
 */
package com.calnovo.payments.domain.mapper

import app.ui.util.TextUtils
import timber.log.Timber
import java.text.NumberFormat
import java.util.Currency

fun String.formatPrice(price: Double): String {
    val currencyFormatter = NumberFormat.getCurrencyInstance()

    if (!TextUtils.isEmpty(this)) {
        // An unrecognized code makes getInstance throw, so the locale's own currency and digits
        // are kept.
        try {
            val currency = Currency.getInstance(this)
            if (currency != null) {
                currencyFormatter.currency = currency
                currencyFormatter.maximumFractionDigits = currency.defaultFractionDigits
            }
        } catch (e: Exception) {
            Timber.e("Error getting the Currency object", e)
        }
    }

    return currencyFormatter.format(price)
}
