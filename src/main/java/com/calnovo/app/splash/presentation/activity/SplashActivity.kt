/*
 * Hosts the splash screen. On creation it colors the status bar and asks the presenter to load the
 * initial data. After that it carries out the presenter's requests to show dialogs or to check
 * Branch deep links. Branch results come back through a shared listener, which either passes a
 * deep link URL to the presenter or runs a fallback. The alreadyCheckedBranch flag records that a
 * first Branch check has finished, so later returns to the foreground check again for deep links.
 */
package com.calnovo.app.splash.presentation.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.dialogs.AlertDialogHelper
import app.resources4.PushNotificationHelper
import app.ui.util.applyStatusBarColor
import com.dennis.theweek.us.R
import com.calnovo.app.splash.presentation.presenter.SplashPresenterContract
import dagger.hilt.android.AndroidEntryPoint
import io.branch.referral.Branch
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class SplashActivity : BaseSplashActivity(), SplashView {

  @Inject lateinit var presenter: SplashPresenterContract
  @Inject lateinit var dialogNavigator: AlertDialogHelper

  /**
   * Only the Branch listener sets this, after its first callback. Until then onStart does not
   * check again.
   */
  private var alreadyCheckedBranch = false

  override fun isOpenedFromPushNotification() =
      PushNotificationHelper.isFromPushNotification(intent)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    applyStatusBarColor(ContextCompat.getColor(this, R.color.color_splash_background))
    presenter.getInitialData()
  }

  override fun onStart() {
    super.onStart()
    if (alreadyCheckedBranch) recheckPendingBranchIoDeepLinks()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Replacing the stored intent means later reads see the newest launch intent, such as the
    // push-notification check and the Branch link data.
    setIntent(intent)
    PushNotificationHelper.handleNewIntent(this, intent)
  }

  override fun checkPendingBranchIoDeepLinks(runIfNoDeepLink: () -> Unit) {
    Branch.getInstance().initSession(branchListener(runIfNoDeepLink), this.intent.data, this)
  }

  override fun recheckPendingBranchIoDeepLinks() {
    Branch.getInstance().reInitSession(this, branchListener())
  }

  override fun showInvalidVersionDialog() {
    dialogNavigator.showResourceMessage(
        R.string.invalid_version_error,
        R.string.warning,
        R.string.go_to_play_store,
        { _, _ -> presenter.navigateToPlayStore() },
        cancelable = false
    )
  }


  /**
   * Retry runs the whole initial load again; cancel is passed to the presenter.
   */
  override fun showRetryDialog() {
    dialogNavigator.showResourceDialog(
        message = R.string.network_error,
        titleResourceId = R.string.warning,
        positiveButtonTextResourceId = R.string.retry,
        positiveHandler = { _, _ -> presenter.getInitialData() },
        negativeHandler = { _, _ -> presenter.clickOnCancel() },
        cancelable = false
    )
  }

  /**
   * If the params object is null, the !! throws, and if the deeplink_url key is missing, getString
   * throws. Both are caught, so either case runs the fallback. The listener still marks Branch as
   * checked. Re-checks pass no fallback, so they only act when a link exists.
   */
  private fun branchListener(runIfNoDeepLink: (() -> Unit)? = null) =
    Branch.BranchReferralInitListener { branchParams, branchError ->
      try {
        presenter.openDeepLink(branchParams?.getString("deeplink_url")!!)
      } catch (e: Exception) {
        Timber.i("JSON exception, the key \"deeplink_url\" doesn't exist")
        runIfNoDeepLink?.invoke()
      }
      alreadyCheckedBranch = true
    }
}
