package app.issue.filter

import android.app.Application

import analytics.AnalyticsTracker

import category.CategoryAnalytics

import issue.IssueView

import com.calnovo.app.issue.filter.domain.model.FilterType
import com.calnovo.app.issue.filter.presentation.FilterIssuesContract
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.issue.main.presentation.BaseIssueListPresenter
import com.calnovo.app.issue.main.presentation.IssueListContract
import com.calnovo.app.search.category.domain.CategoryIssueListInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers

import filter.FilterOption

import javax.inject.Inject

import connectivity.ConnectivityServiceConnection

import home.HomeNavigator

import sort.CategorySorting

import resources.ResourceProvider

class CategoryIssueFilterPresenter @Inject constructor(
    issueListContract: IssueListContract,
    private val filterableIssueListInteractor: CategoryIssueListInteractor,
    issueNavigator: IssueNavigator,
    application: Application,
    homeNavigator: HomeNavigator,
    connectivityServiceConnection: ConnectivityServiceConnection,
    private val analyticsRepository: AnalyticsTracker,
    private val resourcesRepository: ResourceProvider,
    private val categoryAnalytics: CategoryAnalytics,
    coroutineDispatchers: CoroutineDispatchers
) : BaseIssueListPresenter(
    issueListContract,
    filterableIssueListInteractor,
    issueNavigator,
    homeNavigator,
    application,
    connectivityServiceConnection,
    coroutineDispatchers
), FilterIssuesContract.Presenter {

    /**
     * Null means no filter is applied; removeFilters clears it together with the interactor's
     * language code.
     */
    private var filterOptions: List<FilterOption>? = null

    override val listType = "Category"

    private fun removeFilters() {
        filterOptions = null
        filterableIssueListInteractor.languageCode = null
    }

    fun applySorting(sorting: CategorySorting) {
        // Sorting lives on the interactor, not here, so it must be set before refresh for the
        // reload to use it.
        setSortType(sorting)
        // Recommended sort drops all filters, so the following refresh loads an unfiltered list.
        if (sorting is CategorySorting.RecommendedSort) removeFilters()
        refresh()
        // Tracked once refresh is requested; a missing category id is reported as 0.
        categoryAnalytics.trackActionSortBy(
            filterableIssueListInteractor.categoryId ?: 0,
            sorting
        )
    }

    override fun getAnalyticsRepository(): AnalyticsTracker = analyticsRepository
    override fun getFilterOptions(): List<FilterOption>? = filterOptions
    /**
     * Language is the only filter type offered for category lists.
     */
    override fun getFilterTypes(): List<FilterType> = listOf(FilterType.Language)
    override fun getResourcesRepository(): ResourceProvider = resourcesRepository
    override fun getFilterableIssueListInteractor() = filterableIssueListInteractor
    fun getSortType(): CategorySorting = filterableIssueListInteractor.sorting
    /**
     * Storing options through setFilterOptions does not reload anything; this is the call that
     * refreshes.
     */
    override fun onFilterChanged() = refresh()
    override fun setFilterOptions(filterOptions: List<FilterOption>?) {
        this.filterOptions = filterOptions
    }
    fun setSortType(value: CategorySorting) {
        filterableIssueListInteractor.sorting = value
    }
    override fun trackClick(issue: IssueView, issueListId: String, position: Int) = categoryAnalytics.trackCategoryIssueCardClick(
        issueId = issue.issueId,
        issueViewFrom = issueListId,
        position = position
    )
    fun trackScreen() = categoryAnalytics.trackScreen(publicationListIdentifier)
}
