/*
 * A Parcelable holding an id and a display name, written and read as two strings in a fixed order.
 */
package filter

import android.os.Parcel
import android.os.Parcelable

data class FilterObject(
    val id: String,
    val displayName: String,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(displayName)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterObject> = FilterObjectCreator()
    }

    class FilterObjectCreator : Parcelable.Creator<FilterObject> {
        override fun createFromParcel(parcel: Parcel) =
            FilterObject(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<FilterObject>(size)
    }
}
