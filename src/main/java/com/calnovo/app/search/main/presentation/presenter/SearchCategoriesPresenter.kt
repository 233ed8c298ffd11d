/*
 * Decides whether the search screen shows its category list or an empty view. The presenter asks
 * ShowCategoriesInteractor and forwards the answer to CategoriesView, passing the animate flag
 * through unchanged to showCategories.
 */
package com.calnovo.app.search.main.presentation.presenter

import com.calnovo.app.search.main.domain.ShowCategoriesInteractor
import com.calnovo.app.search.main.presentation.view.fragment.CategoriesView
import com.calnovo.app.search.main.presentation.view.fragment.SearchCategoriesContract
import com.calnovo.core.presentation.presenter.BasePresenter
import javax.inject.Inject

class SearchCategoriesPresenter @Inject constructor(
    private val view: CategoriesView,
    private val searchInteractor: ShowCategoriesInteractor
) : BasePresenter(), SearchCategoriesContract {
    override fun shouldShowCategories(animate: Boolean) {
        if (searchInteractor.shouldShowCategories()) {
            view.showCategories(animate)
        } else {
            view.showEmptyView()
        }
    }
}
