package validation

/**
 * What a 3-D Secure check of a card payment sends: the card's nonce and BIN, the amount to
 * verify, and the card holder's name, address and email.
 */
class PaymentValidationView(
    var nonce: String? = null,
    var bin: String? = null,
    var amount: String = "",
    var userName: String = "",
    var userLastName: String = "",
    var userAddress: String = "",
    var userCity: String = "",
    var userCountryCode: String = "",
    var userPostalCode: String = "",
    var userEmail: String = ""
)
