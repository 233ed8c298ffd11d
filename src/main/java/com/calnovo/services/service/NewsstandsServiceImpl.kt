/*
 * Adapts the NewsstandsApi Retrofit interface to the NewsstandsService contract, covering
 * newsstands, languages, storefronts, publications, issues, articles, followed items, library,
 * archive, entitlement and pricing requests. Each override calls at most one api method, passing
 * on the caller's arguments, adding the injected projectId where the endpoint takes it, and
 * filling fixed literal values for page sizes, sort orders and other parameters the caller does
 * not choose. Most overrides run the request inside safeApiCall and unwrap the response, while a
 * few call the api directly. The two article feeds return the ApiResponse without unwrapping, so
 * callers get the GenericMetadataDto along with the list. The only state is the api instance,
 * built once from the RetrofitAdapter and shared by every method, plus the injected ids.
 */
package com.calnovo.services.service

import response.ApiResponse
import response.unwrap

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.safeApiCall
import com.calnovo.services.api.NewsstandsApi
import com.calnovo.services.model.response.ArchiveIssueDto
import com.calnovo.services.model.response.ArticleDto
import com.calnovo.services.model.response.CategoryDto
import com.calnovo.services.model.response.CompactListItemDto
import com.calnovo.services.model.response.CountryRestrictionsDto
import com.calnovo.services.model.response.EntitlementVerificationDto
import com.calnovo.services.model.response.GenericMetadataDto
import com.calnovo.services.model.response.GenericResourceDto
import com.calnovo.services.model.response.GenericResourceRequestDto
import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.LanguageDto
import com.calnovo.services.model.response.DordaLixInformationDto
import com.calnovo.services.model.response.LibraryIssueItemDto
import com.calnovo.services.model.response.NewsstandInfoDto
import com.calnovo.services.model.response.ProductDetailsDto
import com.calnovo.services.model.response.PublicationDetailsDto
import com.calnovo.services.model.response.SearchPublicationDto
import com.calnovo.services.model.response.SearchStoryDto
import com.calnovo.services.model.response.StorefrontDto
import com.calnovo.services.model.response.UserPaymentProfileDto

import app.network.NewsstandsService

import com.calnovo.sdk.base.data.api.RetrofitAdapter

import javax.inject.Inject
import javax.inject.Named

/**
 * Implementation layer to inject Retrofit client and retrieve requests.
 */
class NewsstandsServiceImpl
    @Inject
    constructor(
        retrofitAdapter: RetrofitAdapter,
        @Named("projectId") private val projectId: Int,
        @Named("applicationId") private val applicationId: Int,
        @Named("directoryId") private val directoryId: Int,
    ) : NewsstandsService {
        // Obtained once at construction and reused by every request, so all calls from this
        // instance go through the same adapter configuration.
        private val api: NewsstandsApi = retrofitAdapter.api()

        // The first argument is sent as null and the page size is fixed at 100, so only projectId
        // varies between calls; unwrap is applied to the result of safeApiCall rather than inside
        // its block.
        override suspend fun getNewsstands(): List<NewsstandInfoDto> =
            safeApiCall {
                api.getNewsstands(
                    null,
                    projectId,
                    100,
                )
            }.unwrap()

        // The size argument is fixed at 100 and nothing else is passed, so the result does not
        // depend on the project or newsstand.
        override suspend fun getLanguages(): List<LanguageDto> =
            safeApiCall { api.getLanguages(100) }.unwrap()

        // A null locale is passed through as null, so the endpoint receives it as absent rather
        // than as a default value.
        override suspend fun getNewsstandInfo(locale: String?): NewsstandInfoDto =
            safeApiCall {
                api.getNewsstandAssociatedCountry(
                    projectId,
                    locale,
                )
            }.unwrap()

        // Here unwrap runs inside the safeApiCall block, unlike getNewsstands, and the platform is
        // always sent as the literal "android" together with the fixed value 15.
        override suspend fun getStorefront(newsstandId: Int): StorefrontDto =
            safeApiCall {
                api.getStorefront(
                    newsstandId,
                    15,
                    "android",
                ).unwrap()
            }

        // Null resourceType or resourceId are forwarded as null, so leaving both unset sends
        // neither filter to the endpoint.
        override suspend fun getFollowedItems(
            newsstandId: Int,
            userId: Long,
            resourceType: Int?,
            resourceId: Int?,
        ): List<GenericResourceDto> =
            safeApiCall {
                api.getFollowedItems(
                    newsstandId,
                    userId,
                    resourceType,
                    resourceId,
                ).unwrap()
            }

        // Unlike most methods here, this request is not wrapped in safeApiCall, so whatever the
        // api call or unwrap raises goes straight to the caller.
        override suspend fun verification(
            userId: Long?,
            storeType: Int,
            productId: Int,
        ): EntitlementVerificationDto? {
            // Guard example: userId null, 0 or -5 returns null at once with no network call; only
            // ids of 1 or more reach the endpoint.
            if (userId == null || userId <= 0L) {
                return null
            }
            // Named arguments keep storeType and productId in the right slots even though both are
            // Int, and projectId is taken from the injected value rather than from the caller.
            return api
                .userVerification(
                    userId = userId,
                    store = storeType,
                    productId = productId,
                    projectId = projectId,
                ).unwrap()
        }

        // The same check for one issue: whether the user may read it (held, or by subscription).
        override suspend fun getEntitlementVerification(
            userId: Long?,
            issueId: Int,
            publicationId: Int,
        ): EntitlementVerificationDto? {
            if (userId == null || userId <= 0L) {
                return null
            }
            return api
                .issueVerification(
                    userId = userId,
                    issueId = issueId,
                    publicationId = publicationId,
                    projectId = projectId,
                ).unwrap()
        }

        // The list is sorted by the fixed "-entitled_at" order with a page size of 100; fromDate
        // may be null and is then forwarded as null.
        override suspend fun getLibraryIssues(
            newsstandId: Int,
            userId: Long?,
            page: Int,
            fromDate: String?,
        ): List<LibraryIssueItemDto> =
            safeApiCall {
                // A missing user is sent as 0 here, whereas getCompactList turns -1 into an absent
                // id, so the two methods encode "no user" differently.
                api
                    .getLibraryIssues(
                        newsstandId,
                        userId ?: 0,
                        page,
                        "-entitled_at",
                        100,
                        fromDate,
                        1,
                    )
            }.unwrap()

        // The whole followedItems list goes in one request, and the response list is returned as
        // produced by unwrap.
        override suspend fun addFollowedItem(
            newsstandId: Int,
            userId: Long,
            followedItems: List<GenericResourceRequestDto>,
        ): List<GenericResourceDto> =
            safeApiCall {
                api
                    .addFollowedItem(
                        newsstandId,
                        userId,
                        followedItems,
                    ).unwrap()
            }

        // The response of the delete call is not inspected; the block's value is the literal true
        // once the call has returned.
        override suspend fun deleteFollowedItem(
            newsstandId: Int,
            userId: Long,
            followedItemsIdList: List<String>,
        ): Boolean =
            safeApiCall {
                api.deleteFollowedItem(
                    newsstandId,
                    userId,
                    followedItemsIdList,
                )
                true
            }

        // Fixed arguments: a limit of 100, ascending "+name" sort and the value 15; only
        // newsstandId comes from the caller.
        override suspend fun getCategories(newsstandId: Int): List<CategoryDto> =
            safeApiCall {
                api
                    .getCategories(
                        newsstandId,
                        100,
                        "+name",
                        15,
                    )
            }.unwrap()

        override suspend fun getCountryRestrictions(
            publicationId: Int,
            countryCode: String,
        ): List<CountryRestrictionsDto> =
            safeApiCall {
                // The let only binds countryCode to code; the value sent is unchanged, and the
                // leading argument is the fixed literal 3.
                countryCode.let { code ->
                    api
                        .getCountryRestrictions(
                            3,
                            publicationId,
                            code,
                        ).unwrap()
                }
            }

        // stateCode and campaignCode may be null and are forwarded as is, while the fixed 15 is
        // placed between displayCurrencyCode and campaignCode; the order must match the api
        // signature.
        override suspend fun getIssue(
            newsstandId: Int,
            issueId: Int,
            distributionPlatform: Int,
            countryCode: String,
            stateCode: String?,
            displayCurrencyCode: String,
            campaignCode: String?,
        ): IssueDetailsDto =
            safeApiCall {
                api
                    .getIssue(
                        newsstandId,
                        issueId,
                        distributionPlatform,
                        countryCode,
                        stateCode,
                        displayCurrencyCode,
                        15,
                        campaignCode,
                    ).unwrap()
            }

        // Same argument layout as getIssue, but unwrap is applied after safeApiCall instead of
        // inside its block.
        override suspend fun getPublication(
            newsstandId: Int,
            publicationId: Int,
            distributionPlatform: Int,
            countryCode: String,
            stateCode: String?,
            displayCurrencyCode: String,
            campaignCode: String?,
        ): PublicationDetailsDto =
            safeApiCall {
                api
                    .getPublication(
                        newsstandId,
                        publicationId,
                        distributionPlatform,
                        countryCode,
                        stateCode,
                        displayCurrencyCode,
                        15,
                        campaignCode,
                    )
            }.unwrap()

        // publicationId is a nullable String here, and the list is always ordered by the fixed
        // "-cover_date" sort.
        override suspend fun fetchIssues(
            newsstandId: Int,
            publicationId: String?,
            issueType: Int,
            page: Int,
            pageLimit: Int,
        ): List<IssueItemDto> =
            safeApiCall {
                api
                    .getPublicationIssueList(
                        newsstandId,
                        publicationId,
                        issueType,
                        page,
                        pageLimit,
                        "-cover_date",
                        15,
                    ).unwrap()
            }

        // searchQuery is required, while campaign, language and category filters are nullable and
        // forwarded unchanged.
        override suspend fun getPublications(
            newsstandId: Int,
            page: Int,
            pageLimit: Int,
            searchQuery: String,
            campaignCode: String?,
            languageCode: String?,
            categoryId: Int?,
            sort: String?,
        ): List<SearchPublicationDto> =
            safeApiCall {
                // A null sort falls back to "-relevance"; any non-null string, even an empty one,
                // is sent as given.
                api
                    .searchPublications(
                        newsstandId,
                        searchQuery,
                        page,
                        pageLimit,
                        sort ?: "-relevance",
                        15,
                        campaignCode,
                        languageCode,
                        categoryId,
                    ).unwrap()
            }

        // The raw ApiResponse is returned without unwrap, so callers get both the article list and
        // the metadata.
        override suspend fun getRecommendedArticles(
            newsstandId: Int,
            userId: Long,
            page: Int,
            pageLimit: Int,
        ): ApiResponse<List<ArticleDto>, GenericMetadataDto> =
            safeApiCall {
                // Pages count from 1 and are turned into an item offset: page 1 with pageLimit 20
                // gives 0, page 3 gives 40, and page 0 would give -20.
                api.getRecommendedArticles(
                    newsstandId,
                    userId,
                    (page - 1) * pageLimit,
                    pageLimit,
                    15,
                )
            }

        // listType is forwarded as given, and the same page-to-offset conversion as
        // getRecommendedArticles applies, for example page 2 with pageLimit 10 sends offset 10.
        override suspend fun getFollowedPublicationsArticles(
            newsstandId: Int,
            userId: Long,
            listType: String,
            page: Int,
            pageLimit: Int,
        ): ApiResponse<List<ArticleDto>, GenericMetadataDto> =
            safeApiCall {
                api
                    .getFollowedPublicationsArticles(
                        newsstandId,
                        userId,
                        listType,
                        (page - 1) * pageLimit,
                        pageLimit,
                        15,
                    )
            }

        // This call is not inside safeApiCall, so failures reach the caller unchanged. @Throws
        // exposes CalnovoException as a checked exception to Java callers.
        @Throws(CalnovoException::class)
        override suspend fun checkMatchCountry(userId: String?): List<UserPaymentProfileDto> =
            api
                .checkMatchCountry(
                    userId,
                    projectId,
                ).unwrap()

        // Called directly on the api without safeApiCall, so errors from the request or from
        // unwrap reach the caller.
        override suspend fun deleteArchived(issueIdList: List<ArchiveIssueDto>): List<IssueDetailsDto> =
            api.deleteArchived(issueIdList).unwrap()

        // Mirrors deleteArchived with the same list type and no safeApiCall wrapper; only the api
        // method differs.
        override suspend fun putArchived(issueIdList: List<ArchiveIssueDto>): List<IssueDetailsDto> =
            api.putArchived(issueIdList).unwrap()

        // Only the caller's pageLimit varies; the page is fixed at 1, so at most the first
        // pageLimit stories come back.
        override suspend fun getTocStories(
            newsstandId: Int,
            issueId: Int,
            pageLimit: Int,
        ): List<DordaLixInformationDto> =
            safeApiCall {
                api
                    .getTocStories(
                        newsstandId,
                        issueId,
                        1,
                        pageLimit,
                    ).unwrap()
            }

        // No safeApiCall wrapper here, and stateCode is non-null unlike in getIssue and
        // getPublication; the fixed literal 3 is passed after productId.
        override suspend fun getPrice(
            newsstandId: Int,
            productId: Long,
            countryCode: String,
            stateCode: String,
            displayCurrencyCode: String,
            promoCode: String?,
        ): ProductDetailsDto =
            api
                .getProductPrice(
                    newsstandId,
                    productId,
                    3,
                    countryCode,
                    stateCode,
                    displayCurrencyCode,
                    promoCode,
                ).unwrap()

        // Page size is fixed at 100 and the extra argument at 15; the caller chooses only the
        // query and the page.
        override suspend fun getStories(
            newsstandId: Int,
            searchQuery: String,
            page: Int,
        ): List<SearchStoryDto> {
            // The two scope clauses are joined with " AND " into one filter string that is sent
            // unchanged with every story search.
            val metricScopes = "channel:tablet" + " AND " + "issue_status:1"
            return safeApiCall {
                api
                    .searchStories(
                        newsstandId,
                        searchQuery,
                        metricScopes,
                        page,
                        100,
                        15,
                    ).unwrap()
            }
        }

        // userId is a non-null Long here, so -1 is the only way to ask for a list without a user.
        override suspend fun getCompactList(
            newsstandId: Int,
            listCode: String,
            page: Int,
            pageLimit: Int,
            campaignCode: String?,
            sortBy: String?,
            userId: Long,
        ): CompactListItemDto<List<CompactListItemDto<Any>>> =
            safeApiCall {
                // Argument order differs from the parameter list: campaignCode comes before
                // pageLimit and the fixed 15, and the userId goes last after conversion.
                api
                    .getCompactList(
                        newsstandId,
                        listCode,
                        page,
                        campaignCode,
                        pageLimit,
                        15,
                        sortBy,
                        userId.toNullableUserId(),
                    )
            }.unwrap()

        // -1 stands for "no user" and is sent as an absent id.
        private fun Long.toNullableUserId(): Long? =
            when (this) {
                -1L -> null
                else -> this
            }

        companion object
    }
