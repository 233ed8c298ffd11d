package com.calnovo.app.search.main.presentation.view.fragment

import com.calnovo.core.presentation.presenter.BasePresenter2

/** Decides what the search tab shows before a search: its categories or nothing. */
interface SearchCategoriesContract : BasePresenter2 {
    fun shouldShowCategories(animate: Boolean)
}
