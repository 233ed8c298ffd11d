/*
 * Most calls are scoped to one newsstand through the NEWSSTAND template, whose {newsstand_id} each
 * such method fills from newsstandId; the rest sit directly under VERSION or, for verification and
 * country matching, under the entitlement and commerce roots. Optional filters are nullable query
 * parameters, which Retrofit leaves out of the URL when null. Results come wrapped in ApiResult,
 * in ApiResponse when a GenericMetadataDto travels with the list, or as a raw Response for
 * deleteFollowedItem.
 */
package com.calnovo.services.api

import com.calnovo.services.model.response.ArchiveIssueDto
import com.calnovo.services.model.response.ArticleDto
import com.calnovo.services.model.response.CategoryDto
import com.calnovo.services.model.response.CompactListItemDto
import com.calnovo.services.model.response.CountryRestrictionsDto
import com.calnovo.services.model.response.DordaLixInformationDto
import com.calnovo.services.model.response.EntitlementVerificationDto
import com.calnovo.services.model.response.GenericMetadataDto
import com.calnovo.services.model.response.GenericResourceDto
import com.calnovo.services.model.response.GenericResourceRequestDto
import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.LanguageDto
import com.calnovo.services.model.response.LibraryIssueItemDto
import com.calnovo.services.model.response.NewsstandInfoDto
import com.calnovo.services.model.response.ProductDetailsDto
import com.calnovo.services.model.response.PublicationDetailsDto
import com.calnovo.services.model.response.SearchPublicationDto
import com.calnovo.services.model.response.SearchStoryDto
import com.calnovo.services.model.response.StorefrontDto
import com.calnovo.services.model.response.UserPaymentProfileDto
import response.ApiResponse
import response.ApiResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The newsstand service: newsstands and their storefront, publications, issues, search, a user's
 * follows and library. Paths are absolute, beside the reader SDK's CalnovoApi on the same host.
 * schemaVersion is the version of the payloads the app reads.
 */
interface NewsstandsApi {

    /**
     * A null countryCode leaves country_code out of the query entirely, so no country filter is
     * sent.
     */
    @GET("$VERSION/newsstands")
    suspend fun getNewsstands(
        @Query("country_code") countryCode: String?,
        @Query("project_id") projectId: Int,
        @Query("limit") limit: Int,
    ): ApiResult<List<NewsstandInfoDto>>

    @GET("$VERSION/languages")
    suspend fun getLanguages(@Query("limit") limit: Int): ApiResult<List<LanguageDto>>

    /**
     * Scoped by project rather than by newsstand; locale is optional and omitted when null.
     */
    @GET("$VERSION/projects/{project_id}/newsstand")
    suspend fun getNewsstandAssociatedCountry(
        @Path("project_id") projectId: Int,
        @Query("locale") locale: String?,
    ): ApiResult<NewsstandInfoDto>

    /**
     * For newsstandId 5 the path becomes /newsstand/v2/newsstands/5/storefront.
     */
    @GET("$NEWSSTAND/storefront")
    suspend fun getStorefront(
        @Path("newsstand_id") newsstandId: Int,
        @Query("schema_version") schemaVersion: Int,
        @Query("platform") platform: String,
    ): ApiResult<StorefrontDto>

    /**
     * resourceType and resourceId each drop out of the query when null, so passing both null sends
     * no filter at all.
     */
    @GET("$NEWSSTAND/users/{user_id}/follows")
    suspend fun getFollowedItems(
        @Path("newsstand_id") newsstandId: Int,
        @Path("user_id") userId: Long,
        @Query("resource_type") resourceType: Int?,
        @Query("resource_id") resourceId: Int?,
    ): ApiResult<List<GenericResourceDto>>

    /**
     * Takes a list, so several follows can be added in one call; the answer is again a list of
     * GenericResourceDto.
     */
    @POST("$NEWSSTAND/users/{user_id}/follows")
    suspend fun addFollowedItem(
        @Path("newsstand_id") newsstandId: Int,
        @Path("user_id") userId: Long,
        @Body followedItems: List<GenericResourceRequestDto>,
    ): ApiResult<List<GenericResourceDto>>

    @HTTP(method = "DELETE", path = "$NEWSSTAND/users/{user_id}/follows", hasBody = true)
    suspend fun deleteFollowedItem(
        @Path("newsstand_id") newsstandId: Int,
        @Path("user_id") userId: Long,
        @Body followedItemsIdList: List<String>,
    ): Response<Unit>

    /**
     * The verification path is written in full outside VERSION; this call asks by store and
     * product_id, while issueVerification asks the same path by issue_id and publication_id.
     */
    @GET("/entitlement/v2/projects/{project_id}/users/{user_id}/verification")
    suspend fun userVerification(
        @Path("user_id") userId: Long,
        @Path("project_id") projectId: Int,
        @Query("store") store: Int,
        @Query("product_id") productId: Int,
    ): ApiResult<EntitlementVerificationDto>

    @GET("/entitlement/v2/projects/{project_id}/users/{user_id}/verification")
    suspend fun issueVerification(
        @Path("user_id") userId: Long,
        @Path("project_id") projectId: Int,
        @Query("issue_id") issueId: Int,
        @Query("publication_id") publicationId: Int,
    ): ApiResult<EntitlementVerificationDto>

    /**
     * fromDate is left out when null; includeArchived is an Int, so the number passed goes out as
     * it is rather than as true or false.
     */
    @GET("$NEWSSTAND/users/{user_id}/library")
    suspend fun getLibraryIssues(
        @Path("newsstand_id") newsstandId: Int,
        @Path("user_id") userId: Long,
        @Query("page") page: Int,
        @Query("sort_by") sortBy: String,
        @Query("limit") limit: Int,
        @Query("from_date") fromDate: String?,
        @Query("include_archived") includeArchived: Int,
    ): ApiResult<List<LibraryIssueItemDto>>

    @GET("$NEWSSTAND/categories")
    suspend fun getCategories(
        @Path("newsstand_id") newsstandId: Int,
        @Query("limit") limit: Int,
        @Query("sort_by") sortBy: String,
        @Query("schema_version") schemaVersion: Int,
    ): ApiResult<List<CategoryDto>>

    /**
     * Sits under VERSION without a newsstand, so no newsstandId is needed; type is a path segment
     * and country_code is required.
     */
    @GET("$VERSION/publications/{publication_id}/country-restrictions/{type}")
    suspend fun getCountryRestrictions(
        @Path("type") type: Int,
        @Path("publication_id") publicationId: Int,
        @Query("country_code") countryCode: String,
    ): ApiResult<List<CountryRestrictionsDto>>

    /**
     * countryCode and displayCurrencyCode are required while stateCode and campaignCode drop out
     * when null; getPublication takes the same query set.
     */
    @GET("$NEWSSTAND/issues/{issue_id}")
    suspend fun getIssue(
        @Path("newsstand_id") newsstandId: Int,
        @Path("issue_id") issueId: Int,
        @Query("distribution_platform") distributionPlatform: Int,
        @Query("country_code") countryCode: String,
        @Query("state_code") stateCode: String?,
        @Query("display_currency_code") displayCurrencyCode: String,
        @Query("schema_version") schemaVersion: Int,
        @Query("campaign_code") campaignCode: String?,
    ): ApiResult<IssueDetailsDto>

    @GET("$NEWSSTAND/publications/{publication_id}")
    suspend fun getPublication(
        @Path("newsstand_id") newsstandId: Int,
        @Path("publication_id") publicationId: Int,
        @Query("distribution_platform") distributionPlatform: Int,
        @Query("country_code") countryCode: String,
        @Query("state_code") stateCode: String?,
        @Query("display_currency_code") displayCurrencyCode: String,
        @Query("schema_version") schemaVersion: Int,
        @Query("campaign_code") campaignCode: String?,
    ): ApiResult<PublicationDetailsDto>

    /**
     * Kotlin and wire names differ here: issueType is sent as classification and pageLimit as
     * limit.
     */
    @GET("$NEWSSTAND/publications/{publication_id}/issues")
    suspend fun getPublicationIssueList(
        @Path("newsstand_id") newsstandId: Int,
        @Path("publication_id") publicationId: String?,
        @Query("classification") issueType: Int,
        @Query("page") page: Int,
        @Query("limit") pageLimit: Int,
        @Query("sort_by") sortBy: String,
        @Query("schema_version") schemaVersion: Int,
    ): ApiResult<List<IssueItemDto>>

    /**
     * Retrofit URL-encodes the search text in q; the campaign, language and category filters are
     * each omitted when null.
     */
    @GET("$NEWSSTAND/search/publications")
    suspend fun searchPublications(
        @Path("newsstand_id") newsstandId: Int,
        @Query("q") searchQuery: String,
        @Query("page") page: Int,
        @Query("limit") pageLimit: Int,
        @Query("sort_by") sortBy: String,
        @Query("schema_version") schemaVersion: Int,
        @Query("campaign_code") campaignCode: String?,
        @Query("language_code") languageCode: String?,
        @Query("category_id") categoryId: Int?,
    ): ApiResult<List<SearchPublicationDto>>

    /**
     * metricScopes goes out as the filter parameter, as one string.
     */
    @GET("$NEWSSTAND/search/stories")
    suspend fun searchStories(
        @Path("newsstand_id") newsstandId: Int,
        @Query("q") searchQuery: String,
        @Query("filter") metricScopes: String,
        @Query("page") page: Int,
        @Query("limit") pageLimit: Int,
        @Query("schema_version") schemaVersion: Int,
    ): ApiResult<List<SearchStoryDto>>

    /**
     * Pages by offset instead of page, and wraps the list in ApiResponse with GenericMetadataDto
     * alongside it.
     */
    @GET("$NEWSSTAND/users/{user_id}/recommended-articles")
    suspend fun getRecommendedArticles(
        @Path("newsstand_id") newsstandId: Int,
        @Path("user_id") userId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("schema_version") schemaVersion: Int,
    ): ApiResponse<List<ArticleDto>, GenericMetadataDto>

    /**
     * Same offset paging and metadata wrapper as getRecommendedArticles, with list_type added.
     */
    @GET("$NEWSSTAND/users/{user_id}/articles")
    suspend fun getFollowedPublicationsArticles(
        @Path("newsstand_id") newsstandId: Int,
        @Path("user_id") userId: Long,
        @Query("list_type") listType: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("schema_version") schemaVersion: Int,
    ): ApiResponse<List<ArticleDto>, GenericMetadataDto>

    /**
     * A full commerce path outside VERSION; userId is a String here and is omitted when null.
     */
    @GET("/commerce/v2/match-country")
    suspend fun checkMatchCountry(
        @Query("user_id") userId: String?,
        @Query("project_id") projectId: Int,
    ): ApiResult<List<UserPaymentProfileDto>>

    /** The signed-in user (the token's) archives; the DTOs name the entitlements. */
    @PUT("$VERSION/archive")
    suspend fun putArchived(@Body issues: List<ArchiveIssueDto>): ApiResult<List<IssueDetailsDto>>

    @HTTP(method = "DELETE", path = "$VERSION/archive", hasBody = true)
    suspend fun deleteArchived(@Body issues: List<ArchiveIssueDto>): ApiResult<List<IssueDetailsDto>>

    /**
     * Pages the issue's toc path with page and limit.
     */
    @GET("$NEWSSTAND/issues/{issue_id}/toc")
    suspend fun getTocStories(
        @Path("newsstand_id") newsstandId: Int,
        @Path("issue_id") issueId: Int,
        @Query("page") page: Int,
        @Query("limit") pageLimit: Int,
    ): ApiResult<List<DordaLixInformationDto>>

    /**
     * productId is a Long, unlike the Int ids elsewhere, and stateCode is non-null here, so a
     * value must be passed even though getIssue lets it be omitted; promoCode is optional.
     */
    @GET("$NEWSSTAND/products/{product_id}")
    suspend fun getProductPrice(
        @Path("newsstand_id") newsstandId: Int,
        @Path("product_id") productId: Long,
        @Query("distribution_platform") distributionPlatform: Int,
        @Query("country_code") countryCode: String,
        @Query("state_code") stateCode: String,
        @Query("display_currency_code") displayCurrencyCode: String,
        @Query("promo_code") promoCode: String?,
    ): ApiResult<ProductDetailsDto>

    /**
     * The answer nests CompactListItemDto: an outer item parameterized by a list of inner items
     * parameterized by Any. sortBy, campaignCode and userId each drop out when null.
     */
    @GET("$NEWSSTAND/lists/{list_code}")
    suspend fun getCompactList(
        @Path("newsstand_id") newsstandId: Int,
        @Path("list_code") listCode: String,
        @Query("page") page: Int,
        @Query("campaign_code") campaignCode: String?,
        @Query("limit") pageLimit: Int,
        @Query("schema_version") schemaVersion: Int,
        @Query("sort_by") sortBy: String?,
        @Query("user_id") userId: Long?,
    ): ApiResult<CompactListItemDto<List<CompactListItemDto<Any>>>>

    companion object {
        const val VERSION = "/newsstand/v2"
        // NEWSSTAND is built from VERSION, so changing VERSION moves every newsstand-scoped path
        // too; both are compile-time constants and so can be used inside the annotations.
        const val NEWSSTAND = "$VERSION/newsstands/{newsstand_id}"
    }
}
