package com.calnovo.app.issue.main.navigator

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import com.calnovo.app.base.navigator.BaseNavigator
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.issue.freetrial.presentation.FreeTrialActivity
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import com.calnovo.app.issue.main.presentation.ForbiddenDownloadDialogFragment
import com.calnovo.app.issue.main.presentation.view.IssueCoverActivity
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoActivity
import com.calnovo.core.navigation.NavigationDispatcher
import issue.IssueDetail
import issue.IssueView
import javax.inject.Inject

/** Opens the pages of one issue: its profile, cover, more info, free trial and dialogs. */
class IssueNavigator @Inject constructor(
    private val application: Application,
    private val dispatcher: NavigationDispatcher
) : BaseNavigator(dispatcher) {

    /**
     * The issue's profile, priced for [campaignCode] when one is given; with a [sharedView] the
     * cover moves into the new page. [isDeepLink] marks a profile opened from a deep link.
     */
    fun navigateToIssueDetail(
        issueView: IssueView,
        sharedView: View? = null,
        sourceScreen: String? = null,
        campaignCode: String? = null,
        isDeepLink: Boolean = false
    ) {
        val intent = MagazineProfileActivity.getCallingIntent(application, issueView, sourceScreen, campaignCode, isDeepLink)
        dispatcher.emit { activity ->
            val options = sharedView?.let {
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, it, it.transitionName ?: "").toBundle()
            }
            activity.startActivityForResult(intent, MagazineProfileActivity.REQUEST_CODE_MAGAZINE_PROFILE, options)
        }
    }

    /** The profile of a publication's latest issue. */
    fun navigateToIssueDetail(publicationId: Int, sourceScreen: String, isDeepLink: Boolean) {
        dispatcher.navigate(MagazineProfileActivity.getCallingIntent(application, publicationId, sourceScreen, isDeepLink))
    }

    /**
     * Home opens the issue in the reader (at [pageIndex] or article [articleId]) when it is in the
     * library and readable, or else its profile.
     */
    fun navigateToMagazineProfileOrOpenIssue(
        publicationId: Int,
        issueId: Int,
        pageIndex: Int?,
        articleId: Int?,
        sourceScreen: String
    ) {
        val intent = HomeActivity.getCallingIntentMagazineProfile(application, issueId, publicationId, pageIndex, articleId, sourceScreen)
        dispatcher.navigate(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
    }

    fun navigateToIssueCover(sharedImageView: View, publicationName: String, issueCoverImage: String) {
        val intent = IssueCoverActivity.getCallingIntent(application, publicationName, issueCoverImage)
        dispatcher.emit { activity ->
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, sharedImageView, sharedImageView.transitionName ?: ""
            )
            activity.startActivity(intent, options.toBundle())
        }
    }

    fun navigateToIssueMoreDetail(issueDetail: IssueDetail) {
        dispatcher.navigate(IssueMoreInfoActivity.getCallingIntent(application, issueDetail))
    }

    fun navigateToFreeTrialDisclaimerPage(productId: Long) {
        dispatcher.navigate(FreeTrialActivity.getCallingIntent(application, productId, true))
    }

    /**
     * Asks whether to download over mobile data; the screen that shows it handles the answer, so
     * the dialog itself needs neither id.
     */
    @Suppress("UNUSED_PARAMETER")
    fun navigateToForbiddenDownloadDialog(publicationId: Int, issueId: Int) {
        dispatcher.emit { activity ->
            (activity as? FragmentActivity)?.supportFragmentManager?.let {
                ForbiddenDownloadDialogFragment.newInstance()
                    .show(it, ForbiddenDownloadDialogFragment.TAG)
            }
        }
    }
}
