package aycrnavigation

import android.app.Application
import aycrpresentation.AycrView
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingActivity
import com.calnovo.app.base.navigator.BaseNavigator
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import com.calnovo.core.navigation.NavigationDispatcher
import issue.IssueDetail
import javax.inject.Inject

/** Opens the all-you-can-read subscription page for an issue's publication. */
class AycrSubscriptionNavigator @Inject constructor(
    private val application: Application,
    private val dispatcher: NavigationDispatcher
) : BaseNavigator(dispatcher) {

    /** The page with the offer already worked out, so it need not fetch the issue again. */
    fun navigateToAycrStartReading(
        issueId: Int,
        publicationId: Int,
        aycrView: AycrView,
        subscriptionState: SubscriptionState,
        issueDetail: IssueDetail,
        campaignCode: String?
    ) {
        dispatcher.navigate(
            AycrStartReadingActivity.getCallingIntent(
                application, issueId, publicationId, aycrView, subscriptionState, issueDetail, campaignCode
            )
        )
    }
}
