/*
 * Carries the storefront's category row through a Parcel by hand. writeToParcel writes a count and
 * then four fields per category, and CREATOR reads them back in that same order. A null list is
 * written as -1 and read back as null, so a missing list and an empty one stay distinct.
 */
package app.model.newsstand

import android.os.Parcel
import android.os.Parcelable
import basemodel.BaseListItem
import sh.Category

/** The row of categories on the storefront. */
class StorefrontCategories(val categories: List<Category>?) : BaseListItem {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // -1 stands for a null list; two categories write 2 and then eight fields.
        dest.writeInt(categories?.size ?: -1)
        categories?.forEach {
            dest.writeInt(it.id)
            dest.writeString(it.name)
            dest.writeString(it.imageUrl)
            dest.writeString(it.icon)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StorefrontCategories> {
            override fun createFromParcel(parcel: Parcel): StorefrontCategories {
                val size = parcel.readInt()
                val categories = if (size < 0) null else List(size) {
                    // The reads must follow the write order of id, name, imageUrl and icon; a name
                    // read as null becomes an empty string.
                    Category(parcel.readInt(), parcel.readString().orEmpty(), parcel.readString(), parcel.readString())
                }
                return StorefrontCategories(categories)
            }

            override fun newArray(size: Int): Array<StorefrontCategories?> = arrayOfNulls(size)
        }
    }
}
