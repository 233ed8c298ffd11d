package issue

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.app.base.domain.model.BaseRecyclerItem

/**
 * An issue as the lists and cards show it: its ids, names and cover, the followed-item id when it
 * comes from the followed list, the recommendation id when it comes from a recommendation, and
 * whether it is selected in bulk mode.
 */
class IssueView(
    override var issueId: Int = 0,
    override var publicationId: Int = 0,
    var issueName: String? = null,
    var coverImage: String? = null,
    var publicationName: String? = null,
    var followItemId: String? = null,
    var isSelected: Boolean = false,
    var recommendationId: String? = null
) : BaseRecyclerItem(issueId, publicationId), Parcelable {

    override fun describeContents() = 0

    /** Write order is the read order of IssueViewCreator; change both together. */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(issueId)
        writeInt(publicationId)
        writeString(issueName)
        writeString(coverImage)
        writeString(publicationName)
        writeString(followItemId)
        writeInt(if (isSelected) 1 else 0)
        writeString(recommendationId)
    }

    override fun equals(other: Any?) =
        other is IssueView && other.issueId == issueId && other.publicationId == publicationId

    override fun hashCode() = 31 * issueId + publicationId

    class IssueViewCreator : Parcelable.Creator<IssueView> {
        override fun createFromParcel(parcel: Parcel) = IssueView(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<IssueView>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssueView> = IssueViewCreator()

        /** A card with no issue behind it, for placeholders. */
        val empty = IssueView()
    }
}
