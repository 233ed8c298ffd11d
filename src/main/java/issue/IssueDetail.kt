/*
 * Moves an issue's profile data through a Parcel. writeToParcel flattens the fields in constructor
 * order with two private helpers and hands nested PriceView, ProductView, Subscription and
 * IssueView objects to their own writeToParcel. IssueDetailCreator, exposed as CREATOR, rebuilds
 * the object with matching read helpers and the nested types' CREATORs. Category has no creator
 * here, so each category travels as four plain values.
 */
package issue

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.app.issue.main.presentation.view.ProductView
import sh.Category
import subscription.Subscription

/**
 * An issue with what its profile page shows: the issue's own fields and price, the publication's
 * description, origin and subscriptions, its latest issue, its recent and special issues and its
 * categories.
 */
class IssueDetail(
    var issueId: Int = 0,
    var issueName: String = "",
    var issueDescription: String = "",
    var coverImage: String? = null,
    var type: Int = 0,
    var issueLegacyId: Int = 0,
    var price: PriceView? = null,
    var productView: ProductView? = null,
    var publicationId: Int = 0,
    var publicationName: String = "",
    var country: String? = null,
    var language: String? = null,
    var frequency: String = "",
    var publisher: String? = null,
    var shareUrl: String? = null,
    var subscriptions: List<Subscription> = emptyList(),
    var defaultSubscription: Subscription? = null,
    var numIssues: Int = 0,
    var latestIssueId: Int = 0,
    var latestIssueName: String? = null,
    var latestIssueCover: String? = null,
    var isCheckout: Boolean = false,
    var specialIssueList: List<IssueView> = emptyList(),
    var recentIssueList: List<IssueView> = emptyList(),
    var categories: List<Category> = emptyList(),
    var isPaymentCountryRestricted: Boolean = false
) : Parcelable {

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Write order is the read order of IssueDetailCreator. Nullable parcelables follow a 0/1
     * presence flag; lists follow their size.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(issueId)
        writeString(issueName)
        writeString(issueDescription)
        writeString(coverImage)
        writeInt(type)
        writeInt(issueLegacyId)
        // A null price writes only the int 0. A present one writes 1 and then the PriceView's own
        // fields, which is what readOptional on the other side consumes.
        writeOptional(price, flags)
        writeOptional(productView, flags)
        writeInt(publicationId)
        writeString(publicationName)
        writeString(country)
        writeString(language)
        writeString(frequency)
        writeString(publisher)
        writeString(shareUrl)
        // Two subscriptions write 2 followed by each one's fields; an empty list writes just 0 and
        // reads back as an empty list, never null.
        writeList(subscriptions, flags)
        writeOptional(defaultSubscription, flags)
        writeInt(numIssues)
        writeInt(latestIssueId)
        writeString(latestIssueName)
        writeString(latestIssueCover)
        // Booleans travel as ints; the reader treats any nonzero value as true.
        writeInt(if (isCheckout) 1 else 0)
        writeList(specialIssueList, flags)
        writeList(recentIssueList, flags)
        // Each category is written as id, name, imageUrl and icon, the positional order in which
        // the creator passes them to the Category constructor.
        writeInt(categories.size)
        categories.forEach {
            writeInt(it.id)
            writeString(it.name)
            writeString(it.imageUrl)
            writeString(it.icon)
        }
        writeInt(if (isPaymentCountryRestricted) 1 else 0)
    }

    private fun Parcel.writeOptional(value: Parcelable?, flags: Int) {
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested value writes itself with the same flags, right after its presence flag.
            value.writeToParcel(this, flags)
        }
    }

    private fun Parcel.writeList(values: List<Parcelable>, flags: Int) {
        // The count goes first so readList knows how many items to build; items carry no null flag
        // of their own.
        writeInt(values.size)
        values.forEach { it.writeToParcel(this, flags) }
    }

    class IssueDetailCreator : Parcelable.Creator<IssueDetail> {
        /**
         * Kotlin evaluates named arguments in the order written, so the order of these lines is
         * the read order. A null string read for issueName, issueDescription, publicationName or
         * frequency becomes an empty string.
         */
        override fun createFromParcel(parcel: Parcel) = IssueDetail(
            issueId = parcel.readInt(),
            issueName = parcel.readString().orEmpty(),
            issueDescription = parcel.readString().orEmpty(),
            coverImage = parcel.readString(),
            type = parcel.readInt(),
            issueLegacyId = parcel.readInt(),
            price = parcel.readOptional(PriceView.CREATOR),
            productView = parcel.readOptional(ProductView.CREATOR),
            publicationId = parcel.readInt(),
            publicationName = parcel.readString().orEmpty(),
            country = parcel.readString(),
            language = parcel.readString(),
            frequency = parcel.readString().orEmpty(),
            publisher = parcel.readString(),
            shareUrl = parcel.readString(),
            subscriptions = parcel.readList(Subscription.CREATOR),
            defaultSubscription = parcel.readOptional(Subscription.CREATOR),
            numIssues = parcel.readInt(),
            latestIssueId = parcel.readInt(),
            latestIssueName = parcel.readString(),
            latestIssueCover = parcel.readString(),
            isCheckout = parcel.readInt() != 0,
            specialIssueList = parcel.readList(IssueView.CREATOR),
            recentIssueList = parcel.readList(IssueView.CREATOR),
            categories = List(parcel.readInt()) {
                // List(n) runs its initializer for indexes 0 to n-1 in turn, so categories are
                // read back in the order written.
                Category(parcel.readInt(), parcel.readString().orEmpty(), parcel.readString(), parcel.readString())
            },
            isPaymentCountryRestricted = parcel.readInt() != 0
        )

        /**
         * Flag 0 returns null without reading further; any other value means the object follows.
         */
        private fun <T> Parcel.readOptional(creator: Parcelable.Creator<T>): T? =
            if (readInt() == 0) null else creator.createFromParcel(this)

        private fun <T> Parcel.readList(creator: Parcelable.Creator<T>): List<T> =
            List(readInt()) { creator.createFromParcel(this) }

        override fun newArray(size: Int) = arrayOfNulls<IssueDetail>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssueDetail> = IssueDetailCreator()
    }
}
