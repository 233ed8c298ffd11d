package viewstate

/** What the issue profile's presenter asks its screen to show. */
sealed class MagazineProfileViewState {

    /** A blocking progress while a purchase, checkout or reader step runs. */
    data class Shimmer(val cancelable: Boolean = true) : MagazineProfileViewState()

    /** The step finished: the progress goes away. */
    object Loading : MagazineProfileViewState()

    /** A failure; the ids name the issue it concerns when it concerns one. */
    data class Error(
        val error: MagazineProfileError,
        val publicationId: Int? = null,
        val issueId: Int? = null
    ) : MagazineProfileViewState()

    /**
     * The single-issue button: [title] is read, add to library, buy or get free (null hides the
     * button), with the issue's price when it is on sale.
     */
    data class PurchaseButton(
        val title: String?,
        val price: String? = null,
        val hasVat: Boolean? = null,
        val isFree: Boolean? = null
    ) : MagazineProfileViewState()

    /**
     * The subscription button and its prices. With an offer ([isFreeTrial]) [period] and [price]
     * give the regular price and [disclaimerAlt] and [introductoryPrice] the offer; otherwise
     * [price] (after any coupon, [originalPrice] before it), the issues it covers and
     * [periodText], the price per issue. A null [title] hides the button.
     */
    data class SubscriptionInfo(
        val title: String? = null,
        val price: String? = null,
        val period: String? = null,
        val periodText: String? = null,
        val issues: Int? = null,
        val disclaimer: String? = null,
        val disclaimerAlt: String? = null,
        val hasVat: Boolean? = null,
        val originalPrice: String? = null,
        val isFreeTrial: Boolean? = null,
        val introductoryPrice: String? = null
    ) : MagazineProfileViewState()

    /** The reader-clause (ePaper) button instead of the purchase buttons. */
    data class ReaderClause(val isUserLogged: Boolean) : MagazineProfileViewState()
}

/** The failures the issue profile tells apart. */
enum class MagazineProfileError {
    Generic,
    Unknown,
    NoConnection,
    IssueNotFound,
    Login,
    Checkout,
    Purchase,
    BillingUnavailable,
    BillingSetup,
    BillingCancelled
}
