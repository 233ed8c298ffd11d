package checkout

/**
 * The outcome of checking out (lending) an issue: [checkout] is true when the user holds it now,
 * [issueExists] when a copy of it is stored on the device.
 */
data class CheckoutState(
    val issueId: Int,
    val publicationId: Int,
    val checkout: Boolean,
    val issueExists: Boolean = false,
)
