package order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A placed AYCR (bundle) order as the thank-you page and the purchase analytics report it: the
 * product, what was paid in which currency, and the subscription period.
 */
@Parcelize
data class BundleOrderResult(
    val productId: Int,
    val productName: String,
    val currency: String?,
    val price: Double,
    val period: String,
    val quantity: Int = 1
) : Parcelable
