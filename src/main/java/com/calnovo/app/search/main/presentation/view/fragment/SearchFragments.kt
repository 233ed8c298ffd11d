package com.calnovo.app.search.main.presentation.view.fragment

/** Builds the search tab's fragment for the home pager. */
object SearchFragments {
    fun newInstanceOfSearchFragment(): SearchFragment = SearchFragment()
}
