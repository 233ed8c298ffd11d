/*
 * Drives the categories view through one load cycle and a tap handler. loadCategories puts the
 * view in its loading state and hands the fetch to runTask on the injected dispatchers. Whichever
 * way the fetch ends, it clears the loading state, then shows the categories or one of two error
 * states. A tap records the category for analytics, then opens that category's issue list.
 */
package com.calnovo.app.search.main.presentation.presenter

import android.view.View
import category.CategoryAnalytics
import com.calnovo.app.issue.main.navigator.IssueListNavigator
import com.calnovo.app.search.main.domain.CategoriesInteractor
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesView
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.BasePresenter
import javax.inject.Inject

/** The categories grid of the search tab: loads the newsstand's categories and opens one's list. */
class CategoriesPresenter @Inject constructor(
    private val view: CategoriesView,
    private val categoriesInteractor: CategoriesInteractor,
    private val issueListNavigator: IssueListNavigator,
    private val categoryAnalytics: CategoryAnalytics,
    private val dispatchers: CoroutineDispatchers,
) : BasePresenter() {

    fun loadCategories() {
        // Shown before the task starts, so each callback below hides it first, whichever way the
        // fetch ends.
        view.showLoadingCategories()
        runTask(
            task = { categoriesInteractor.getCategories() },
            doOnSuccess = { categories ->
                view.hideLoadingCategories()
                view.showCategories(categories)
            },
            doOnError = { error ->
                view.hideLoadingCategories()
                if (error.isNetworkError()) view.onNetworkCategoriesError() else view.onUnexpectedCategoriesError()
            },
            dispatchers = dispatchers,
        )
    }

    fun clickOnCategoryItem(view: View, categoryId: Int, categoryName: String) {
        // Tracking comes before navigation and uses only the id; the name is passed only to the
        // navigator.
        categoryAnalytics.trackCategoryCardCLick(categoryId)
        issueListNavigator.navigateToCategoryIssueList(categoryId, categoryName)
    }
}
