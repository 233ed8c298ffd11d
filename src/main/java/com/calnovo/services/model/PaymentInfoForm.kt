package com.calnovo.services.model

/**
 * A payment method as the add-payment form collects it: the card (or the PayPal account's email)
 * and the billing address. Fields the form leaves empty are null.
 */
data class PaymentInfoForm(
    val firstName: String? = null,
    val lastName: String? = null,
    val address: String? = null,
    val postalCode: String? = null,
    val countryCode: String? = null,
    val cardNumber: String? = null,
    val cvv: String? = null,
    val zipCode: String? = null,
    val state: String? = null,
    val paypalEmail: String? = null,
    val city: String? = null,
    val expirationMonth: String? = null,
    val expirationYear: String? = null,
)
