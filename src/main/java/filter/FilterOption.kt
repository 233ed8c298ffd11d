/*
 * A Parcelable pair of a FilterType and a FilterObject, flattened by each part writing itself into
 * the same parcel one after the other.
 */
package filter

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.app.issue.filter.domain.model.FilterType

data class FilterOption(
    val type: FilterType,
    var value: FilterObject
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        type.writeToParcel(out, flags)
        value.writeToParcel(out, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterOption> = FilterOptionCreator()
    }

    class FilterOptionCreator : Parcelable.Creator<FilterOption> {
        override fun createFromParcel(parcel: Parcel) =
            FilterOption(FilterType.CREATOR.createFromParcel(parcel), FilterObject.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<FilterOption>(size)
    }
}
