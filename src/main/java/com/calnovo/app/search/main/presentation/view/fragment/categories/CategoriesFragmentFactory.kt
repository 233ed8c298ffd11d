package com.calnovo.app.search.main.presentation.view.fragment.categories

/** Builds the categories grid that the search tab shows while no query is entered. */
object CategoriesFragmentFactory {
    fun newInstanceOfCategoriesFragment(): CategoriesFragment = CategoriesFragment()
}
