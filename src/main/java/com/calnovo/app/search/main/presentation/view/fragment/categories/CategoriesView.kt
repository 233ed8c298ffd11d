/*
 * Callbacks the presenter uses to drive loading state, results and errors on the categories
 * screen.
 */
package com.calnovo.app.search.main.presentation.view.fragment.categories

import sh.Category

interface CategoriesView {
    fun showLoadingCategories()
    fun hideLoadingCategories()
    fun showCategories(categories: List<Category>)
    fun onNetworkCategoriesError()
    fun onUnexpectedCategoriesError()
}
