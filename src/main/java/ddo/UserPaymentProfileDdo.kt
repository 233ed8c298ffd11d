package ddo

import com.calnovo.services.model.response.UserPaymentProfileDto

/** A saved payment method, with its country and province names once they are looked up. */
class UserPaymentProfileDdo(
    var id: Long = 0L,
    var provider: String? = null,
    var paymentMethod: String? = null,
    var lastFourDigits: String? = null,
    var email: String? = null,
    var isDefault: Boolean = false,
    var countryCode: String = "",
    var provinceCode: String = ""
) {
    var countryName: String? = null
    var provinceName: String? = null

    fun hasRegion() = countryCode.isNotEmpty()
}

fun mapUserPaymentProfiles(profiles: List<UserPaymentProfileDto>): List<UserPaymentProfileDdo> = profiles.map {
    UserPaymentProfileDdo(
        id = it.id,
        provider = it.provider,
        paymentMethod = it.type,
        lastFourDigits = it.lastFour,
        email = it.email,
        isDefault = it.isDefault,
        countryCode = it.countryCode.orEmpty()
    )
}
