package com.calnovo.app.base.domain.model

import basemodel.BaseListItem

/** A titled list of items that a screen shows as one row or section. */
abstract class BaseItemList : BaseListItem {
    open var name: String? = null
    open var code: String? = null
    open var type: String? = null
    abstract val items: List<BaseRecyclerItem?>
}
