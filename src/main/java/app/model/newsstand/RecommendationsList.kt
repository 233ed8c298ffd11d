/*
 * Wraps an optional list of IssueView recommendations as a recycler item list and parcels it. The
 * parcel holds a presence flag and, when the list exists, its size followed by each IssueView
 * written back to back. CREATOR reads the same layout and rebuilds the object through the
 * constructor, so a null list and an empty list stay distinct after a round trip.
 */
package app.model.newsstand

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.app.base.domain.model.BaseItemList
import com.calnovo.app.base.domain.model.BaseRecyclerItem
import issue.IssueView

class RecommendationsList(var recommendations: List<IssueView>? = null) : BaseItemList() {

    /**
     * Set once at construction from the constructor argument: a null list becomes an empty items
     * list, and later reassigning recommendations does not update items.
     */
    override var items: List<BaseRecyclerItem?> = (recommendations ?: emptyList()) as List<BaseRecyclerItem>

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 stands for a null list; flag 1 means a size and that many items follow.
        if (recommendations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(recommendations!!.size)
            for (item in recommendations!!) {
                // Items are written back to back with no per-item header. The reader must call
                // IssueView.CREATOR exactly size times, in this order.
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendationsList?> =
            object : Parcelable.Creator<RecommendationsList?> {
                override fun createFromParcel(parcel: Parcel): RecommendationsList? {
                    val recommendations: ArrayList<IssueView>? =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            // The count sizes the ArrayList and drives exactly that many IssueView
                            // reads, so it has to equal the size that was written for later reads
                            // to line up.
                            val length = parcel.readInt()
                            val list = ArrayList<IssueView>(length)
                            for (i in 0 until length) {
                                list.add(IssueView.CREATOR.createFromParcel(parcel))
                            }
                            list
                        }
                    // Passing the rebuilt list to the constructor makes items derive from it
                    // again.
                    return RecommendationsList(recommendations)
                }

                override fun newArray(size: Int): Array<RecommendationsList?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
