package com.calnovo.app.aycr.subscriptionpage.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingViewModel
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import app.dialogs.AlertDialogHelper
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import aycr.AycrView
import issue.IssueDetail
import com.calnovo.styles.setContentWithCalnovoTheme
import javax.inject.Inject

internal class AycrStartReadingActivity : AycrStartReadingActivityBase() {
    @Inject lateinit var dialogNavigator: AlertDialogHelper
    private val viewModel: AycrStartReadingViewModel by viewModels()

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // The superclass call comes first so it still receives every result, including ones this
        // screen ignores.
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK from request code 1007 or 1010 closes this screen; other codes,
        // cancellations and non-OK results leave it open.
        if (Activity.RESULT_OK == resultCode && (requestCode == 1007 ||
            requestCode == 1010)
        ) {
            // A successful result from either of these requests also closes this screen
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentWithCalnovoTheme {
            AycrStartReadingScreen(
                viewModel = viewModel,
                learnMoreOrInvalidIssue = ::onBackPressed,
                windowSizeClass = rememberWindowSizeClass(),
            )
        }
    }

    companion object {
        /**
         * Creates an intent with extras needed to instantiate this activity
         *
         * @param context          The context
         * @return An Intent holding extras needed to instantiate this activity
         */
        fun getCallingIntent(
            context: Context,
            issueId: Long,
            purchased: Boolean,
            memberContentPurchase: Boolean,
        ): Intent {
            val factoryIntent = Intent(context, AycrStartReadingActivity::class.java)
            val bundle = AycrStartReadingViewModel.getBundle(
                issueId,
                purchased,
                memberContentPurchase,
            )
            // The view model's bundle becomes this activity's intent extras.
            factoryIntent.putExtras(bundle)
            return factoryIntent
        }

        /**
         * Any optional value left null is passed to the view model's bundle builder as null.
         */
        fun getCallingIntent(
            context: Context,
            issueId: Int,
            page: Int,
            uriType: AycrView? = null,
            subscriptionState: SubscriptionState? = null,
            issueDetail: IssueDetail? = null,
            coverUrl: String? = null,
        ): Intent {
            val factoryIntent = Intent(context, AycrStartReadingActivity::class.java)
            val bundle = AycrStartReadingViewModel.getBundle(
                issueId,
                page,
                uriType,
                subscriptionState,
                issueDetail,
                coverUrl,
            )
            factoryIntent.putExtras(bundle)
            return factoryIntent
        }
    }
}
