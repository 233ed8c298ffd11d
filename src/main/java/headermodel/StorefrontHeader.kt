/*
 * A StorefrontList subtype with no fields of its own, so it parcels exactly as its parent; the
 * creator passes this class's constructor to StorefrontList.read so the rebuilt list keeps this
 * type.
 */
package headermodel

import android.os.Parcel
import android.os.Parcelable
import app.model.newsstand.StorefrontList
import com.calnovo.app.base.domain.model.BaseRecyclerItem

/** The list the storefront opens with (the backend's "header" lists). */
class StorefrontHeader(
    code: String?,
    name: String?,
    type: String?,
    items: List<BaseRecyclerItem?>,
) : StorefrontList(code, name, type, items) {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StorefrontHeader> {
            override fun createFromParcel(parcel: Parcel) = StorefrontList.read(parcel, ::StorefrontHeader)

            override fun newArray(size: Int): Array<StorefrontHeader?> = arrayOfNulls(size)
        }
    }
}
