/*
 * Suspend calls to the newsstand service for newsstands and languages, the storefront and
 * categories, publications, issues, prices and search, followed items, the library and archive,
 * entitlement checks and article feeds. Most calls take the newsstandId the content belongs to.
 * The paged calls take a page number, and most of them also take a pageLimit. Only
 * checkMatchCountry declares CalnovoException for Java callers.
 */
package app.network

import com.calnovo.core.domain.exception.CalnovoException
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

/**
 * The newsstand service (storefront, publications, issues, search, follows, library), as the app
 * calls it; failures come as CalnovoException.
 */
interface NewsstandsService {
    suspend fun getNewsstands(): List<NewsstandInfoDto>

    suspend fun getLanguages(): List<LanguageDto>

    /**
     * locale may be null.
     */
    suspend fun getNewsstandInfo(locale: String?): NewsstandInfoDto

    suspend fun getStorefront(newsstandId: Int): StorefrontDto

    /**
     * resourceType and resourceId may both be null.
     */
    suspend fun getFollowedItems(newsstandId: Int, userId: Long, resourceType: Int?, resourceId: Int?): List<GenericResourceDto>

    /**
     * Both userId and the answer are nullable, as in getEntitlementVerification below, so a caller
     * must handle a null EntitlementVerificationDto.
     */
    suspend fun verification(userId: Long?, storeType: Int, productId: Int): EntitlementVerificationDto?

    suspend fun getEntitlementVerification(userId: Long?, issueId: Int, publicationId: Int): EntitlementVerificationDto?

    suspend fun getLibraryIssues(newsstandId: Int, userId: Long?, page: Int, fromDate: String?): List<LibraryIssueItemDto>

    /**
     * Sends the items to follow as GenericResourceRequestDto and gets back GenericResourceDto, the
     * same type that getFollowedItems returns.
     */
    suspend fun addFollowedItem(newsstandId: Int, userId: Long, followedItems: List<GenericResourceRequestDto>): List<GenericResourceDto>

    /**
     * Removes followed items by their string ids rather than by the DTOs, and the Boolean reports
     * the outcome.
     */
    suspend fun deleteFollowedItem(newsstandId: Int, userId: Long, followedItemsIdList: List<String>): Boolean

    suspend fun getCategories(newsstandId: Int): List<CategoryDto>

    suspend fun getCountryRestrictions(publicationId: Int, countryCode: String): List<CountryRestrictionsDto>

    /**
     * stateCode and campaignCode may be null, while countryCode and displayCurrencyCode are
     * required, just as in getPublication.
     */
    suspend fun getIssue(newsstandId: Int, issueId: Int, distributionPlatform: Int, countryCode: String, stateCode: String?, displayCurrencyCode: String, campaignCode: String?): IssueDetailsDto

    suspend fun getPublication(newsstandId: Int, publicationId: Int, distributionPlatform: Int, countryCode: String, stateCode: String?, displayCurrencyCode: String, campaignCode: String?): PublicationDetailsDto

    /**
     * publicationId is a nullable String here, while getIssue and getPublication take Int ids.
     */
    suspend fun fetchIssues(newsstandId: Int, publicationId: String?, issueType: Int, page: Int, pageLimit: Int): List<IssueItemDto>

    /**
     * Besides newsstandId, only page, pageLimit and searchQuery are required. The four filters
     * default to null, so callers name only the ones they use.
     */
    suspend fun getPublications(
        newsstandId: Int,
        page: Int,
        pageLimit: Int,
        searchQuery: String,
        campaignCode: String? = null,
        languageCode: String? = null,
        categoryId: Int? = null,
        sort: String? = null,
    ): List<SearchPublicationDto>

    /**
     * The article list comes wrapped in ApiResponse with a GenericMetadataDto beside it.
     */
    suspend fun getRecommendedArticles(newsstandId: Int, userId: Long, page: Int, pageLimit: Int): ApiResponse<List<ArticleDto>, GenericMetadataDto>

    /**
     * Same call shape and wrapper as getRecommendedArticles, plus a listType string.
     */
    suspend fun getFollowedPublicationsArticles(newsstandId: Int, userId: Long, listType: String, page: Int, pageLimit: Int): ApiResponse<List<ArticleDto>, GenericMetadataDto>

    /**
     * userId is a nullable String here, unlike the Long user ids of the other calls.
     */
    @Throws(CalnovoException::class)
    suspend fun checkMatchCountry(userId: String?): List<UserPaymentProfileDto>

    /**
     * Same request and answer types as the pair in ArchiveNetworkRepository.
     */
    suspend fun deleteArchived(issueIdList: List<ArchiveIssueDto>): List<IssueDetailsDto>

    suspend fun putArchived(issueIdList: List<ArchiveIssueDto>): List<IssueDetailsDto>

    /**
     * Takes a pageLimit but no page number.
     */
    suspend fun getTocStories(newsstandId: Int, issueId: Int, pageLimit: Int): List<DordaLixInformationDto>

    /**
     * Unlike getIssue, stateCode is non-null here and productId is a Long; promoCode may be null.
     */
    suspend fun getPrice(newsstandId: Int, productId: Long, countryCode: String, stateCode: String, displayCurrencyCode: String, promoCode: String?): ProductDetailsDto

    /**
     * Paged by page number only, with no pageLimit.
     */
    suspend fun getStories(newsstandId: Int, searchQuery: String, page: Int): List<SearchStoryDto>

    /**
     * The outer CompactListItemDto holds a list of CompactListItemDto<Any>, so callers must cast
     * the inner content themselves; userId is required.
     */
    suspend fun getCompactList(newsstandId: Int, listCode: String, page: Int, pageLimit: Int, campaignCode: String?, sortBy: String?, userId: Long): CompactListItemDto<List<CompactListItemDto<Any>>>
}
