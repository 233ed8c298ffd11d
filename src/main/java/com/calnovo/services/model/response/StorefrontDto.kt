package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * The storefront of a newsstand: its lists in display order.
 */
data class StorefrontDto(
    @SerializedName("newsstand_id") val newsstandId: Int = 0,
    @SerializedName("lists") val lists: List<CompactListItemDto<List<CompactListItemDto<Any>>>> = emptyList(),
)
