/*
 * Defines what the filter dialog needs from its presenter: the current menu options, data loading,
 * a single change listener and handlers for select, apply, reset and open.
 */
package com.calnovo.app.issue.filter.presentation

import filter.FilterOption
import com.calnovo.app.issue.filter.presentation.event.OnFilterChangedListener

internal interface FilterPresenter {
    /**
     * Read by FilterDialogFragment when it builds the menu.
     */
    var filterOptions: ArrayList<FilterOption>
    fun loadData()
    fun registerOnFilterChangedListener(filterChangedListener: OnFilterChangedListener)
    fun unregisterOnFilterChangedListener()

    fun onFilterSelected(filterSelected: FilterOption)
    fun onApplyFilters()
    fun onResetFilters()
    fun openFilterOptions(menuOption: FilterOption)
}
