package com.calnovo.app.search.main.presentation.view.fragment

/** The search tab while no search runs: the categories, or an empty page where none are shown. */
interface CategoriesView {
    fun showCategories(clearFocus: Boolean)

    fun showEmptyView()
}
