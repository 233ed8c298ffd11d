package com.calnovo.app.search.category.domain

import app.network.NewsstandsService
import com.calnovo.app.issue.filter.presentation.FilterIssuesContract
import com.calnovo.app.issue.main.domain.interactor.BaseIssueListInteractor
import com.calnovo.app.search.main.domain.mapper.mapSearchPublications
import issue.IssueView
import javax.inject.Inject
import repository.NewsstandsRepository
import sorting.CategorySorting

/**
 * The publications of a category (each as its latest issue), a page at a time, in the chosen
 * [sorting] and narrowed to a language when one is set. The list's identifier is the category id.
 */
class CategoryIssueListInteractor @Inject constructor(
    private val newsstandsService: NewsstandsService,
    private val newsstandsRepository: NewsstandsRepository,
) : BaseIssueListInteractor, FilterIssuesContract.FilterableInteractor {

    var sorting: CategorySorting = CategorySorting.LatestSort

    override var categoryId: Int? = null

    override var languageCode: String? = null

    override suspend fun getIssues(
        publicationListIdentifier: String?,
        page: Int,
        pageSize: Int,
        sortBy: String?,
        userId: Long
    ): List<IssueView> = newsstandsService.getPublications(
        newsstandId = newsstandsRepository.getCurrentNewsstandId(),
        page = page,
        pageLimit = pageSize,
        searchQuery = "",
        languageCode = languageCode,
        categoryId = categoryId ?: publicationListIdentifier?.toIntOrNull(),
        sort = sorting.sortBy ?: sortBy,
    ).mapSearchPublications()
}
