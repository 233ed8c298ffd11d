/*
 * Sets up the base issue-list presenter with the publication interactor and adds the analytics
 * calls for this list. Its classification property forwards each new value to the interactor, so
 * fetches and click events use the same list type. The activity is expected to set it before
 * loading pages.
 */
package com.calnovo.app.issue.publication.presentation

import android.app.Application
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.issue.main.presentation.BaseIssueListPresenter
import com.calnovo.app.issue.main.presentation.IssueListContract
import com.calnovo.app.issue.publication.domain.PublicationIssueAnalytics
import com.calnovo.app.issue.publication.domain.PublicationIssueListInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import connectivity.ConnectivityServiceConnection
import javax.inject.Inject
import issue.IssueView
import home.HomeNavigator

/**
 * Presenter that controls the PublicationIssueListActivity.
 */
class PublicationIssuePresenter @Inject constructor(
    private val publicationIssueListInteractor: PublicationIssueListInteractor,
    private val publicationIssueAnalytics: PublicationIssueAnalytics,
    issueListContract: IssueListContract,
    application: Application,
    issueNavigator: IssueNavigator,
    homeNavigator: HomeNavigator,
    connectivityServiceConnection: ConnectivityServiceConnection,
    coroutineDispatchers: CoroutineDispatchers
) : BaseIssueListPresenter(
    issueListContract,
    publicationIssueListInteractor,
    issueNavigator,
    homeNavigator,
    application,
    connectivityServiceConnection,
    coroutineDispatchers
) {
    /**
     * The setter writes to the interactor before storing the value, so the interactor and the
     * presenter never hold different classifications after an assignment.
     */
    var classification = 0
        set(value) {
            publicationIssueListInteractor.classification = value
            field = value
        }

    /**
     * Uses the classification passed in rather than the stored field, together with the inherited
     * publicationListIdentifier.
     */
    fun trackScreen(classification: Int?) {
        publicationIssueAnalytics.trackScreen(
            classification,
            publicationListIdentifier
        )
    }

    /**
     * The issueListId argument is ignored. The stored classification is used, so a click is
     * reported against the list that was last loaded.
     */
    override fun trackClick(issue: IssueView, issueListId: String, clickPosition: Int) {
        publicationIssueAnalytics.trackClick(
            issue = issue,
            clickPosition = clickPosition,
            issueClassification = classification
        )
    }
}
