/*
 * Pages the current user's followed publications from the newsstand service into IssueView items
 * with Jetpack Paging. getPager builds a Pager whose factory makes a new Source for each paging
 * generation. Each load asks the service for one numbered page of the "followed_publications"
 * compact list in the current newsstand, converts the items, and links the pages by neighbouring
 * page numbers.
 */
package com.calnovo.app.profile.followeditem.domain.interactor

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.calnovo.app.base.presentation.mapper.NewsstandsConverter
import issue.IssueView
import repository.NewsstandsRepository
import app.network.NewsstandsService
import javax.inject.Inject

class FollowedItemsListInteractor @Inject constructor(
    private val newsstandsService: NewsstandsService,
    private val newsstandsRepository: NewsstandsRepository,
    private val newsstandsConverter: NewsstandsConverter
) {

    fun getPager(userId: Long, pageSize: Int): Pager<Int, IssueView> =
        Pager(config = PagingConfig(pageSize = pageSize, initialLoadSize = pageSize)) {
            Source(userId)
        }

    inner class Source(val userId: Long) : PagingSource<Int, IssueView>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, IssueView> =
            try {
                // Keys are 1-based page numbers, and a null key on the first load or a refresh
                // means page 1.
                val page = params.key ?: 1
                val newsstandList = newsstandsService.getCompactList(
                    newsstandId = newsstandsRepository.getCurrentNewsstandId(),
                    listCode = "followed_publications",
                    page = page,
                    pageLimit = params.loadSize,
                    campaignCode = null,
                    sortBy = null,
                    userId = userId
                )
                val data = newsstandsConverter
                    .transformCompactIssueList(newsstandList.items)
                LoadResult.Page(
                    data = data,
                    prevKey = if (page == 1) null else page.minus(1),
                    nextKey = if (data.isEmpty()) null else page.plus(1)
                )
            } catch (ex: Exception) {
                // Any exception, from the network call or the converter, is returned as an error
                // result instead of escaping the pager.
                LoadResult.Error(ex)
            }

        override fun getRefreshKey(state: PagingState<Int, IssueView>): Int? =
            state.anchorPosition?.let { anchorPosition ->
                state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
            }
    }
}
