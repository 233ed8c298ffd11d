package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * An issue to archive or unarchive: the entitlement (type 1) or checkout (type 2) holding it.
 */
data class ArchiveIssueDto(
    @SerializedName("entitlement_id") val entitlementId: Long = 0L,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("issue_id") val issueId: Long = 0L,
    @SerializedName("archived") val archived: Int = 0,
)
