package com.calnovo.app.base.domain.model

import android.os.Parcelable

/** A titled list of items that a screen shows as one row or section. */
abstract class BaseItemList : Parcelable {
    open var name: String? = null
    abstract val items: List<BaseRecyclerItem?>
}
