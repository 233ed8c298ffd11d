package com.calnovo.recommendations_yusp.data

import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The Yusp recommender service: the events it learns from and the recommendations it answers. */
interface YuspApi {

    @POST("events")
    suspend fun addEvent(@Body event: YuspEvent): Response<Unit>

    /** The items that [scenario] recommends for [itemId] to this user on this device; page is 1-based. */
    @GET("recommendations")
    suspend fun getRecommendations(
        @Query("scenario") scenario: String,
        @Query("item_id") itemId: Int,
        @Query("user_id") userId: Long,
        @Query("device_id") deviceId: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
    ): YuspRecommendation
}

/** One event of the user on the device; only the fields of its type are set. */
data class YuspEvent(
    @SerializedName("type") val type: String,
    @SerializedName("user_id") val userId: Long,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("publication_id") val publicationId: Int? = null,
    @SerializedName("issue_id") val issueId: Int? = null,
    @SerializedName("product_type") val productType: Int? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("currency_code") val currencyCode: String? = null,
    @SerializedName("credits") val credits: Int? = null,
    @SerializedName("scenario") val scenario: String? = null,
    @SerializedName("recommendation_id") val recommendationId: String? = null,
    @SerializedName("publication_ids") val publicationIds: List<Int>? = null,
)

/** A recommender's answer: its id, which a click on one of its items reports back, and the items. */
data class YuspRecommendation(
    @SerializedName("recommendation_id") val recommendationId: String,
    @SerializedName("items") val items: List<YuspItem>,
)

/** A recommended issue. */
data class YuspItem(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("publication_id") val publicationId: Int,
    @SerializedName("publication_name") val publicationName: String,
    @SerializedName("cover_image") val coverImage: String,
)
