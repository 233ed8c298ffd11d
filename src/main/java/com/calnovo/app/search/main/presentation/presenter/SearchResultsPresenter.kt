/*
 * Sets up the search results screen and reports whether a search found anything. configureScreen
 * loads the search options through runTask and picks which result screens the view shows.
 * onResultsShown then reads the view's publication and story counts to choose between the found
 * and not-found states.
 */
package com.calnovo.app.search.main.presentation.presenter

import com.calnovo.app.search.main.domain.SearchOption
import com.calnovo.app.search.main.domain.SearchResultsInteractor
import com.calnovo.app.search.main.presentation.view.fragment.results.ResultsView
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsPresenter2
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.BasePresenter
import javax.inject.Inject

class SearchResultsPresenter @Inject constructor(
    private val view: ResultsView,
    private val interactor: SearchResultsInteractor,
    private val dispatchers: CoroutineDispatchers
) : BasePresenter(), SearchResultsPresenter2 {

    override val minimumSearchLength: Int
        get() = 2

    override fun configureScreen(onSuccess: (() -> Unit)?) {
        // Exactly one option limits the screen to that option's results, and any option other than
        // PublicationsOption counts as articles. An empty list or two or more options fall through
        // to showAllScreens. onSuccess runs only after the view has been updated.
        runTask(
            task = {
                interactor.getSearchOptions()
            },
            doOnSuccess = { options ->
                if (options.size == 1) {
                    if (options[0] == SearchOption.PublicationsOption) {
                        view.showOnlyPublications()
                    } else {
                        view.showOnlyArticles()
                    }
                } else {
                    view.showAllScreens()
                }
                onSuccess?.invoke()
            },
            dispatchers = dispatchers
        )
    }

    override fun onResultsShown() {
        if (view.publicationResults == 0 && view.storiesResults == 0) {
            view.showNoResultsFound()
        } else {
            view.showResultsFound()
        }
    }
}
