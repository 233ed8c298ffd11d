package com.calnovo.app.issue.filter.presentation.event

import filter.FilterOption

/** What the filter menu and option pages report to the dialog that holds them. */
internal interface OnFilterMenuListener {
    /** A value was chosen; null when the option page was closed without a choice. */
    fun onFilterSelected(filterMenuOption: FilterOption?)
    fun onResetClicked()
    fun onApplyClicked()
    fun onOptionMenuSelected(menuOptionSelected: FilterOption)
}
