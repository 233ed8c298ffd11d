package form

/**
 * What the add-payment form holds when it is sent: the card or the PayPal account's email, and
 * the billing address. A field the form does not fill stays null.
 */
class PaymentFormView {
    var firstName: String? = null
    var lastName: String? = null
    var address: String? = null
    var postalCode: String? = null
    var zipCode: String? = null
    var city: String? = null
    var state: String? = null
    var countryCode: String? = null
    var cardNumber: String? = null
    var cvv: String? = null
    var expirationMonth: Int? = null
    var expirationYear: Int? = null
    var paypalEmail: String? = null
}
