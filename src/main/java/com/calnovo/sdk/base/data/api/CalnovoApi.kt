/*
 * Retrofit declaration of the newsstand endpoints: issue details and content, single stories, the
 * issue PDF password, and bookmark listing, saving and deleting. Path and query names come from
 * the companion constants. Most calls return an ApiResult wrapper, getPdfPassword returns its DTO
 * directly, and the two bookmark writes return nothing.
 */
package com.calnovo.sdk.base.data.api

import response.ApiResult
import com.calnovo.sdk.article.data.StoryDetailsDto
import com.calnovo.sdk.bookmarks.data.network.model.BookmarkDeleteRequestDto
import com.calnovo.sdk.bookmarks.data.network.model.BookmarkDto
import com.calnovo.sdk.bookmarks.data.network.model.BookmarkRequestDto
import com.calnovo.sdk.downloader.data.network.model.IssueDetailsDto
import com.calnovo.sdk.downloader.data.network.model.IssueMetadataDto
import com.calnovo.sdk.pdfpassword.data.network.PdfPasswordDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface CalnovoApi {

    @GET(PATH_ISSUE)
    suspend fun requestIssueDetail(
        @Path(NEWSSTAND_ID) newsstandId: Int,
        @Path(ISSUE_ID) issueId: Int
    ): ApiResult<IssueDetailsDto>

    @GET("$PATH_ISSUE/content")
    suspend fun requestIssueContent(
        @Path(NEWSSTAND_ID) newsstandId: Int,
        @Path(ISSUE_ID) issueId: Int,
        @Query(APPLICATION_ID) applicationId: Int,
        @Query(USER_ID) userId: String,
        @Query(CSS_CONTENT) typedCss: Boolean,
    ): ApiResult<IssueMetadataDto>

    /**
     * Appends the story id to PATH_ISSUE. css_content is the same query name that
     * requestIssueContent sends as typedCss.
     */
    @GET("$PATH_ISSUE/stories/{$STORY_ID}")
    suspend fun requestArticle(
        @Path(NEWSSTAND_ID) newsstandId: Int,
        @Path(ISSUE_ID) issueId: Int,
        @Path(STORY_ID) storyId: Int,
        @Query(USER_ID) userId: String,
        @Query(CSS_CONTENT) markupCss: Boolean,
        @Query(PREVIEW) previewRequest: Boolean,
        @Query(METERED_PAYWALL_ENABLED) meteredPaywallEnabled: Boolean
    ): ApiResult<StoryDetailsDto>

    /**
     * Spells out the same path as PATH_ISSUE. Because VERSION starts with '/', Retrofit resolves
     * these paths from the host root, while the bookmark paths without a leading slash resolve
     * below the base URL.
     */
    @GET("${CalnovoApi.VERSION}/newsstands/{$NEWSSTAND_ID}/issues/{$ISSUE_ID}/password")
    suspend fun getPdfPassword(
        @Path(NEWSSTAND_ID) newsstandId: Int,
        @Path(ISSUE_ID) issueId: Int,
        @Query(USER_ID) userId: String
    ): PdfPasswordDto

    @GET("bookmarks/bookmarks?query[metadata_fields][]=publication.name&query[metadata_fields][]=article.name")
    suspend fun getBookmarks(
        @Query("query[user_ids][]") userId: String,
        @Query("query[from]") from: String,
        @Query("query[size]") size: Int = 100,
        @Query("query[page]") offset: Int
    ): ApiResult<List<BookmarkDto>>

    @PUT("bookmarks/bookmarks")
    suspend fun putBookmarks(@Body bookmarks: List<BookmarkRequestDto>)

    @HTTP(
        method = "DELETE", path = "bookmarks/bookmarks", hasBody = true
    )
    suspend fun deleteBookmarks(@Body bookmarks: List<BookmarkDeleteRequestDto>)

    companion object {

        private const val VERSION = "/newsstand/v2"

        private const val USER_ID = "user_id"
        private const val NEWSSTAND_ID = "newsstand_id"
        private const val ISSUE_ID = "issue_id"
        private const val APPLICATION_ID = "application_id"
        private const val CSS_CONTENT = "css_content"
        private const val STORY_ID = "story_id"
        private const val METERED_PAYWALL_ENABLED = "metered_paywall_enabled"
        private const val PREVIEW = "preview"

        // Expands to "/newsstand/v2/newsstands/{newsstand_id}/issues/{issue_id}". The @Path
        // parameters of the same names fill the braces.
        private const val PATH_ISSUE = "$VERSION/newsstands/{${NEWSSTAND_ID}}/issues/{$ISSUE_ID}"
    }
}
