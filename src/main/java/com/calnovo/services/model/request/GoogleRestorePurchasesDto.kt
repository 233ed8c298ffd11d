package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/** Asks the backend to grant again what a user's Google Play purchases paid for. */
class GoogleRestorePurchasesDto(
    @SerializedName("user_id") var userId: Long = 0,
    @SerializedName("purchases") var purchases: List<GooglePurchase> = emptyList(),
) {
    @SerializedName("source_project_id") var sourceProjectId: Int = 0
    @SerializedName("source_application_id") var sourceApplicationId: Int = 0
}
