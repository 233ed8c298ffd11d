/*
 * Mutable product record that Gson fills through the no-argument constructor; missing numbers stay
 * zero and missing text stays null.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A sellable product: a single issue or a subscription (type 2 count, 3 time, 4 access).
 */
class ProductDto {
    @SerializedName("id") var id: Long = 0L
    @SerializedName("description") var description: String? = null
    @SerializedName("code") var code: String? = null
    @SerializedName("type") var type: Int = 0
    @SerializedName("name") var name: String? = null
    @SerializedName("publication_id") var publicationId: Int = 0
    @SerializedName("issue_id") var issueId: Int = 0
    @SerializedName("status") var status: Int = 0
    @SerializedName("availability_date") var availabilityDate: String? = null
    /**
     * credits and the term pair are kept as sent; termUnits is free text, so no unit is checked
     * here.
     */
    @SerializedName("credits") var credits: Int = 0
    @SerializedName("term_amount") var termAmount: Int = 0
    @SerializedName("term_units") var termUnits: String? = null
}
