/*
 * Reuses BaseIssueListPresenter's list behaviour with RecommendationsInteractor as the data
 * source, so pages come from the recommender for the publication named by the list identifier. The
 * one override, trackClick, reports a tapped issue back to the recommender.
 */
package com.calnovo.app.issue.recommendation.presentation

import android.app.Application
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.issue.main.presentation.BaseIssueListPresenter
import com.calnovo.app.issue.main.presentation.IssueListContract
import com.calnovo.app.issue.recommendation.domain.RecommendationsInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchTask
import connectivity.ConnectivityServiceConnection
import home.HomeNavigator
import issue.IssueView
import javax.inject.Inject

/** The recommended issues of a publication; an opened one is reported to the recommender. */
class RecommendationsIssueListPresenter @Inject constructor(
    private val recommendationsInteractor: RecommendationsInteractor,
    issueListContract: IssueListContract,
    issueNavigator: IssueNavigator,
    application: Application,
    homeNavigator: HomeNavigator,
    connectivityServiceConnection: ConnectivityServiceConnection,
    private val coroutineDispatchers: CoroutineDispatchers
) : BaseIssueListPresenter(
    issueListContract,
    recommendationsInteractor,
    issueNavigator,
    homeNavigator,
    application,
    connectivityServiceConnection,
    coroutineDispatchers
) {
    override fun trackClick(issue: IssueView, issueListId: String, position: Int) {
        launchTask({
            // The event uses the scenario getIssues fetched with, the issue's publication id, and
            // the recommendationId copied into the IssueView when the page was mapped. launchTask
            // runs this suspend call, so trackClick itself does not suspend.
            recommendationsInteractor.trackRecClickEvent(
                RecommendationsInteractor.SCENARIO_ALSO_LIKED, issue.publicationId, issue.recommendationId
            )
        }, dispatchers = coroutineDispatchers)
    }
}
