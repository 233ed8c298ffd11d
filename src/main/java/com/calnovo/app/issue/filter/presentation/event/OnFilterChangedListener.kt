package com.calnovo.app.issue.filter.presentation.event

import filter.FilterOption

/** Hears the filters a user applied in the filter dialog. */
interface OnFilterChangedListener {
    fun onFilterChanged(filterOptions: List<FilterOption>)
}
