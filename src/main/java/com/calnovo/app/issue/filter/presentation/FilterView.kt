/*
 * Defines what the presenter can ask of the dialog: the initial arguments, opening a choice list,
 * and refreshing the menu.
 */
package com.calnovo.app.issue.filter.presentation

import filter.FilterOption
import com.calnovo.app.issue.filter.domain.model.FilterType

internal interface FilterView {
    fun getRestoredOptions(): List<FilterOption>?
    fun getFilterTypes(): List<FilterType>?

    fun showFilterOptions(menuOptionSelected: FilterOption, options: List<FilterOption>)
    fun updateFilters(items: List<FilterOption>)
}
