package aycrpresentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the AYCR subscription page shows of its offer: whether it starts with a free trial, that
 * trial's length, the period a payment covers and the price per period (all ready to read).
 */
@Parcelize
data class AycrView(
    val isFreeTrial: Boolean,
    val freeTrialPeriod: String,
    val subscriptionPeriod: String,
    val subscriptionPrice: String,
) : Parcelable
