package com.calnovo.app.base.presentation.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.dennis.theweek.us.R
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import timber.log.Timber

/**
 * Close keyboard from given field
 *
 * @param view
 *            [View]
 */
fun Context.closeKeyBoard(view: View?) {
    if (view != null) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * Formats [price] in the currency [currencyCode]; no code formats it in the default locale's
 * currency.
 */
@JvmName("formatPriceIn")
fun formatPrice(currencyCode: String?, price: Double): String = currencyCode.orEmpty().formatPrice(price)

/**
 * Formats the price with the currency whose code is this string, if that currency exists.
 */
fun String.formatPrice(price: Double): String {
    val format = NumberFormat.getCurrencyInstance()
    // An empty code skips the lookup, so the price is formatted in the default locale's currency.
    if (isNotEmpty()) {
        try {
            // An unknown code throws here. It is logged and the default locale's currency is kept.
            val currency = Currency.getInstance(this)
            if (currency != null) {
                format.currency = currency
                // Uses the currency's usual number of decimals, e.g. 2 for USD.
                format.maximumFractionDigits = currency.defaultFractionDigits
            }

        } catch (e: Exception) {
            Timber.w("Error getting the Currency object", e)
        }
    }
    return format.format(price)
}

/**
 * Locks the current orientation but still lets the sensor flip to its reversed variant.
 */
fun Activity.blockRotation() {
    requestedOrientation =
        if ((resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
}

fun Activity.restoreRotation() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
}

/**
 * Receives error Code and tries to get resource for it, if it cannot find the resource
 * then it returns the default error message.
 *
 * @param identifier error code
 * @param defaultMessage default error message if the resource is not found
 * @return the corresponding error message
 */
fun Context.getErrorFromResource(identifier: String, defaultMessage: String): String {
    // Looks up a string named "E_" plus the code, e.g. "42" gives "E_42". The result is 0 when no
    // such resource exists.
    val stringResId = resources.getIdentifier(
        "E_$identifier", "string", packageName)
    return getResourceOrDefaultString(this, defaultMessage, stringResId)
}

@SuppressLint("DiscouragedApi")
fun Context.getFlagImageResource(countryCode: String, languageCode: String): Int {
    // Get the resource id for the country + language image
    val trimCountry = if (isValidCountry(countryCode)) countryCode else ""
    // Tries "<country>_<language>" first, e.g. "us_en", then just "us". The world icon is used if
    // neither exists.
    val resId = if (trimCountry.isNotEmpty()) {
        var tempResId = resources.getIdentifier(
            "${countryCode.lowercase(Locale.getDefault())}_${languageCode.lowercase(Locale.getDefault())}",
            "drawable",
            packageName
        )
        if (tempResId == 0) {
            tempResId = resources.getIdentifier(
                countryCode.lowercase(Locale.getDefault()), "drawable", packageName)
        }
        tempResId
    } else {
        0
    }
    // If it cannot find it then return the world image
    return if (resId == 0) R.drawable.ic_world else resId
}

/**
 * Set view text field with substring bold
 *
 * @param infoText
 *            string substring for get bold
 */
fun TextView.setTextViewWithSubstringBold(infoText: String) {
    try {
        val spannable = SpannableString(text)
        // This is -1 when the substring is absent, so setSpan throws. The catch below then leaves
        // the text unchanged.
        val start = text.indexOf(infoText)
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            start + infoText.length,
            Spanned.SPAN_COMPOSING
        )
        text = spannable
    } catch (e: Exception) {
        Timber.w("Exception in setTextViewWithSubstringBold: $e")
    }
}

private fun getResourceOrDefaultString(
    context: Context,
    defaultMessage: String,
    stringIdentifier: Int
): String {
    return if (stringIdentifier != 0) {
        // real resource exists
        context.getString(stringIdentifier)
    } else if (defaultMessage.isNotEmpty()) {
        // Strips spaces and control characters from both ends.
        defaultMessage.trim { it <= ' ' }
    } else {
        ""
    }
}

private fun isValidCountry(country: String): Boolean {
    // The word "unknown", matched ignoring case, also counts as invalid.
    return !(country.isEmpty()
            || "unknown".equals(country, ignoreCase = true))
}

fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
        clickable(
            interactionSource = remember {
                MutableInteractionSource()
            },
            indication = null,
            onClick = { onClick() }
        )
    }

fun String.maskEmail(): String =
    if (isEmpty()) this else replace("(?<=.{2}).(?=.*.@)".toRegex(), "*")
