// Stand-in for Braintree: the requests the app builds and the nonces it reads.
package com.braintreepayments.api.models

/**
 * Nothing in this stub reads the values set here, unlike Braintree, whose builder puts them into
 * the card's tokenization request.
 */
class CardBuilder {
    private var number: String? = null
    private var cvv: String? = null
    private var firstName: String? = null
    private var lastName: String? = null
    private var expirationMonth: String? = null
    private var expirationYear: String? = null

    fun cardNumber(number: String?) = apply { this.number = number }
    fun cvv(cvv: String?) = apply { this.cvv = cvv }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun expirationMonth(month: String?) = apply { expirationMonth = month }
    fun expirationYear(year: String?) = apply { expirationYear = year }
}

class PayPalRequest {
    private var localeCode: String? = null

    fun localeCode(localeCode: String?) = apply { this.localeCode = localeCode }
}

class PostalAddress(
    val streetAddress: String? = null,
    val postalCode: String? = null,
    val locality: String? = null,
    val countryCodeAlpha2: String? = null
)

abstract class PaymentMethodNonce(val nonce: String)

class PayPalAccountNonce(
    nonce: String,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val billingAddress: PostalAddress?
) : PaymentMethodNonce(nonce)

class ThreeDSecurePostalAddress {
    private var givenName: String? = null
    private var surname: String? = null
    private var streetAddress: String? = null
    private var locality: String? = null
    private var countryCodeAlpha2: String? = null
    private var postalCode: String? = null

    fun givenName(givenName: String?) = apply { this.givenName = givenName }
    fun surname(surname: String?) = apply { this.surname = surname }
    fun streetAddress(streetAddress: String?) = apply { this.streetAddress = streetAddress }
    fun locality(locality: String?) = apply { this.locality = locality }
    fun countryCodeAlpha2(countryCodeAlpha2: String?) = apply { this.countryCodeAlpha2 = countryCodeAlpha2 }
    fun postalCode(postalCode: String?) = apply { this.postalCode = postalCode }
}

/**
 * Nothing reads these values here either, while Braintree's request gives them through getters and
 * sends them with the 3D Secure lookup.
 */
class ThreeDSecureRequest {
    private var nonce: String? = null
    private var amount: String? = null
    private var email: String? = null
    private var billingAddress: ThreeDSecurePostalAddress? = null
    private var versionRequested: String? = null

    fun nonce(nonce: String?) = apply { this.nonce = nonce }
    fun amount(amount: String?) = apply { this.amount = amount }
    fun email(email: String?) = apply { this.email = email }
    fun billingAddress(billingAddress: ThreeDSecurePostalAddress?) = apply { this.billingAddress = billingAddress }
    fun versionRequested(versionRequested: String?) = apply { this.versionRequested = versionRequested }
}
