package order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A placed order as the thank-you page shows it: a single issue or a subscription (then the issue
 * named is the latest one), how many issues it gives and what was paid.
 */
@Parcelize
data class OrderResult(
    val isSinglePurchase: Boolean,
    val publicationId: Int,
    val issueId: Int,
    val legacyIssueId: Int,
    val publicationName: String?,
    val issueName: String?,
    val coverImage: String?,
    val numberOfIssues: Int,
    val orderAmount: Double,
    val currencyCode: String
) : Parcelable
