package issueviews

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.app.base.domain.model.BaseItemList
import com.calnovo.app.base.domain.model.BaseRecyclerItem
import issue.IssueView

/** A section of issues on an issue's profile (recent, special or recommended), named by its code. */
class IssueList(var issues: List<IssueView>? = null) : BaseItemList(), Parcelable {

    override val items: List<BaseRecyclerItem?> get() = issues.orEmpty()

    override fun describeContents() = 0

    /** The code, then the issues as TocStoryList writes its stories: a flag, the count, each one. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        val issues = this.issues
        if (issues == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(issues.size)
            issues.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<IssueList> {
        override fun createFromParcel(source: Parcel): IssueList {
            val code = source.readString()
            return IssueList(
                if (source.readInt() == 0) null
                else (0 until source.readInt()).map { IssueView.CREATOR.createFromParcel(source) }
            ).also { it.code = code }
        }

        override fun newArray(size: Int): Array<IssueList?> = arrayOfNulls(size)
    }
}
