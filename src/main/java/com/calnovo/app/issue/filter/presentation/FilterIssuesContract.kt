package com.calnovo.app.issue.filter.presentation

import analytics.AnalyticsTracker
import com.calnovo.app.issue.filter.domain.model.FilterType
import filter.FilterOption
import resources.ResourceProvider

/** What an issue list needs to offer filters: see FilterComponent. */
interface FilterIssuesContract {

    /** An issue list that can be narrowed to a category and a language; null means any. */
    interface FilterableInteractor {
        var categoryId: Int?
        var languageCode: String?
    }

    interface Presenter {
        /** The kind of list, reported with the filters applied to it. */
        val listType: String

        fun getAnalyticsRepository(): AnalyticsTracker
        fun getResourcesRepository(): ResourceProvider
        fun getFilterableIssueListInteractor(): FilterableInteractor

        /** The filters the list is shown with; null when none. */
        fun getFilterOptions(): List<FilterOption>?
        fun setFilterOptions(filterOptions: List<FilterOption>?)

        /** The types the filter dialog offers for this list. */
        fun getFilterTypes(): List<FilterType>

        /** Reloads the list after its filters changed. */
        fun onFilterChanged()
    }
}
