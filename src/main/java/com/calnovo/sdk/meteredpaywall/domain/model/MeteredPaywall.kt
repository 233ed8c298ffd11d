package com.calnovo.sdk.meteredpaywall.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The user's allowance of free articles, as the backend sends it with an article read under the
 * metered paywall.
 *
 * @property hasAccess the user may still read this article
 * @property freeArticlesLeft free articles left in the current period
 * @property maxNumberFreeArticles free articles per period
 * @property periodUnit the period's unit, one of the [MeteredPeriodType] values
 * @property periodValue how many units the period lasts
 * @property requestAuthentication the user must sign in to get free articles
 * @property actionCtaText the banner's call to action, with %s for the issue's name; null for the
 * default one
 */
@Parcelize
data class MeteredPaywall(
    @SerializedName("has_access") val hasAccess: Boolean,
    @SerializedName("free_articles_left") val freeArticlesLeft: Int,
    @SerializedName("max_free_articles") val maxNumberFreeArticles: Int,
    @SerializedName("period_unit") val periodUnit: String,
    @SerializedName("period_value") val periodValue: Int,
    @SerializedName("request_authentication") val requestAuthentication: Boolean = false,
    @SerializedName("action_cta_text") val actionCtaText: String? = null,
    @SerializedName("issue_name") val issueName: String? = null,
    @SerializedName("article_name") val articleName: String? = null
) : Parcelable
