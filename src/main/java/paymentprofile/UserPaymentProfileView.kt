package paymentprofile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A saved payment method as the purchase screens show it: the card (provider and last four digits)
 * or PayPal account, the billing address, and what a 3-D Secure check of it needs (nonce and BIN).
 * An empty profile (id 0) means the user has none yet.
 */
@Parcelize
data class UserPaymentProfileView(
    val id: Long = 0L,
    val provider: String? = null,
    val paymentMethod: String? = null,
    val last4: String? = null,
    val email: String? = null,
    val emailPaypal: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val address: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    val countryCode: String = "",
    val countryName: String? = null,
    val provinceCode: String = "",
    val stateName: String? = null,
    val paymentMethodNonce: String? = null,
    val paymentBin: String? = null,
    val isDefault: Boolean = false
) : Parcelable {

    fun isValid() = id != 0L
}
