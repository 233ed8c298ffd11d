package app.model.newsstand

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.app.base.domain.model.BaseItemList
import com.calnovo.app.base.domain.model.BaseRecyclerItem

/**
 * A list of the storefront as the backend names it (its code, title and card type) with the
 * issues or stories it shows.
 */
open class StorefrontList(
    override var code: String?,
    override var name: String?,
    override var type: String?,
    override val items: List<BaseRecyclerItem?>,
) : BaseItemList() {

    override fun describeContents(): Int = 0

    /** Each item is written with its class, so issues and stories come back as what they were. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(type)
        dest.writeInt(items.size)
        items.forEach { dest.writeParcelable(it as? Parcelable, flags) }
    }

    companion object {
        internal fun <T : StorefrontList> read(parcel: Parcel, build: (String?, String?, String?, List<BaseRecyclerItem?>) -> T): T {
            val code = parcel.readString()
            val name = parcel.readString()
            val type = parcel.readString()
            val items = List(parcel.readInt()) {
                parcel.readParcelable<Parcelable>(StorefrontList::class.java.classLoader) as? BaseRecyclerItem
            }
            return build(code, name, type, items)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<StorefrontList> {
            override fun createFromParcel(parcel: Parcel) = read(parcel, ::StorefrontList)

            override fun newArray(size: Int): Array<StorefrontList?> = arrayOfNulls(size)
        }
    }
}
