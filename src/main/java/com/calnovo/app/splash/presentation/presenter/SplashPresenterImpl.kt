/*
 * Decides where the app goes after the splash screen. getInitialData loads startup data as a
 * background task. On success it either waits for a Branch deep-link check, with the common
 * navigation as the fallback, or navigates at once. On failure it shows a version dialog or a
 * retry dialog. The common navigation sends returning users home, and sends first-time users to
 * onboarding when cards exist, otherwise home.
 */
package com.calnovo.app.splash.presentation.presenter

import app.deeplink.DeepLinkNavigator
import com.calnovo.app.base.navigator.ExternalNavigator
import com.calnovo.app.splash.domain.SplashInteractor
import com.calnovo.app.splash.presentation.activity.SplashView
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.BasePresenter
import onboardingnavigation.OnboardingNavigator
import home.HomeNavigator
import javax.inject.Inject

class SplashPresenterImpl @Inject constructor(
    private val view: SplashView,
    private val splashInteractor: SplashInteractor,
    private val deeplinkNavigator: DeepLinkNavigator,
    private val onboardingNavigator: OnboardingNavigator,
    private val homeNavigator: HomeNavigator,
    private val externalLinksNavigator: ExternalNavigator,
    coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), SplashPresenterContract {
  private val coroutineDispatchers = coroutineDispatchers

  override fun getInitialData() {
    runTask(
        task = { splashInteractor.checkInitialData() },
        doOnSuccess = {
          if (splashInteractor.hasBranchIo()) {
            view.checkPendingBranchIoDeepLinks(::continueWithCommonNavigation)
          } else {
            continueWithCommonNavigation()
          }
        },
        doOnError = {
          when (it) {
            is CalnovoErrorType.AndroidVersionException -> view.showInvalidVersionDialog()
            else -> showRetryDialog()
          }
        },
        dispatchers = coroutineDispatchers
    )
  }

  /**
   * The view's Branch listener calls this when it finds a link URL, and it then replaces the
   * common navigation.
   */
  override fun openDeepLink(deepLinkUrl: String) {
    deeplinkNavigator.openDeeplink(deepLinkUrl)
    deeplinkNavigator.goBack()
  }

  override fun clickOnCancel() {
    homeNavigator.goBack()
  }

  override fun navigateToPlayStore() {
    externalLinksNavigator.navigateToPlayStore()
  }

  private fun continueWithCommonNavigation() {
    when {
      splashInteractor.hasSeenOnboarding() -> navigateToHome()
      else -> {
        // Tracking the launch and marking onboarding as seen happen before navigating, so the next
        // launch takes the home branch even when no onboarding cards were shown.
        splashInteractor.trackFirstLaunch()
        splashInteractor.setSeenOnboarding()
        when {
          splashInteractor.hasOnboardingCards() -> navigateToOnboarding()
          else -> navigateToHome()
        }
      }
    }
  }

  private fun navigateToHome() {
    // A launch from a push notification opens the Library tab; any other launch opens the
    // Storefront tab.
    if (view.isOpenedFromPushNotification()) {
      homeNavigator.navigateToTab(HomeNavigator.HomeTab.LibraryTab())
    } else {
      homeNavigator.navigateToTab(HomeNavigator.HomeTab.StorefrontTab())
    }
    homeNavigator.goBack()
  }

  private fun navigateToOnboarding() {
    onboardingNavigator.navigateToOnboardingActivity()
    onboardingNavigator.goBack()
  }

  private fun showRetryDialog() {
    view.showRetryDialog()
  }
}
