/*
 * Describes one issue in the user's library, with the entitlement or checkout that grants it and
 * the publication it belongs to. Gson fills the fields and parses the dates into java.util.Date by
 * its own date handling.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * An issue of the user's library. accessType 1 is an entitlement, 2 a checkout.
 */
data class LibraryIssueItemDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("legacy_issue_id") val legacyIssueId: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("allow") val allow: Boolean? = null,
    @SerializedName("cover_image") val coverImage: String = "",
    @SerializedName("cover_date") val coverDate: Date? = null,
    @SerializedName("entitled_at") val addedAt: Date? = null,
    @SerializedName("publish_date") val publishDate: Date? = null,
    @SerializedName("has_xml") val hasXml: Int = 0,
    @SerializedName("has_pdf") val hasPdf: Int = 0,
    @SerializedName("binding") val binding: Int = 0,
    @SerializedName("access_type") val accessType: Int? = null,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("entitlement") val entitlement: LibraryEntitlementDto? = null,
    @SerializedName("checkout") val checkout: LibraryCheckoutDto? = null,
    @SerializedName("publication") val publication: LibraryPublicationDto? = null,
) {
    /**
     * Compares with the enum ordinal, so AccessTypeDto must keep the order NONE, ENTITLEMENT,
     * CHECKOUT. CHECKOUT is 2, so accessType 2 gives true, while 1 or null gives false.
     */
    val isCheckout: Boolean
        get() = accessType == AccessTypeDto.CHECKOUT.ordinal
}
