/*
 * Shows a campaign's issue list by reusing the base issue-list presenter. The campaign code lives
 * on the interactor, not the presenter, and is passed along whenever an issue's detail screen
 * opens.
 */
package com.calnovo.app.issue.campaign.presentation

import android.app.Application
import android.view.View
import com.calnovo.app.issue.campaign.domain.CampaignIssueListInteractor
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.issue.main.presentation.BaseIssueListPresenter
import com.calnovo.app.issue.main.presentation.IssueListContract
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import connectivity.ConnectivityServiceConnection
import home.HomeNavigator
import issue.IssueView
import javax.inject.Inject

/** A campaign's issue list: its issues open with the campaign's prices. */
class CampaignIssueListPresenter @Inject constructor(
    private val campaignIssueListInteractor: CampaignIssueListInteractor,
    issueListContract: IssueListContract,
    private val issueNavigator: IssueNavigator,
    application: Application,
    homeNavigator: HomeNavigator,
    connectivityServiceConnection: ConnectivityServiceConnection,
    coroutineDispatchers: CoroutineDispatchers
) : BaseIssueListPresenter(
    issueListContract,
    campaignIssueListInteractor,
    issueNavigator,
    homeNavigator,
    application,
    connectivityServiceConnection,
    coroutineDispatchers
) {
    /**
     * Stores nothing itself: reads and writes go straight to the interactor, so presenter and
     * interactor share one value.
     */
    var campaignCode: String?
        get() = campaignIssueListInteractor.campaignCode
        set(value) {
            campaignIssueListInteractor.campaignCode = value
        }

    /**
     * The code is read at call time, so it must be set before navigation; a null code is passed on
     * as null.
     */
    override fun navigateToIssueDetail(issue: IssueView, view: View, sourceScreen: String) {
        issueNavigator.navigateToIssueDetail(issue, view, sourceScreen, campaignCode)
    }
}
