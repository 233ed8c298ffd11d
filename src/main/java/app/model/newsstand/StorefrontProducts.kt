/*
 * A StorefrontList that keeps its own class across a Parcel. It inherits writing, and CREATOR
 * passes this constructor to StorefrontList.read, so the parcel rebuilds a StorefrontProducts and
 * not a plain list.
 */
package app.model.newsstand

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.app.base.domain.model.BaseRecyclerItem

/** A storefront list of what can be bought (the backend's "products" lists). */
class StorefrontProducts(
    code: String?,
    name: String?,
    type: String?,
    items: List<BaseRecyclerItem?>,
) : StorefrontList(code, name, type, items) {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StorefrontProducts> {
            // Reads the fields in the order StorefrontList.writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel) = StorefrontList.read(parcel, ::StorefrontProducts)

            override fun newArray(size: Int): Array<StorefrontProducts?> = arrayOfNulls(size)
        }
    }
}
