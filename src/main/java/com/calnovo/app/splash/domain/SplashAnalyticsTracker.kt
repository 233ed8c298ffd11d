/*
 * Sends splash analytics through the injected AnalyticsTracker: a first-start event marked as a
 * new install, and a flush of queued data.
 */
package com.calnovo.app.splash.domain

import analytics.AnalyticsTracker
import javax.inject.Inject

class SplashAnalyticsTracker @Inject constructor(
  private val analytics: AnalyticsTracker
) {

  fun setRemoteId(remoteId: String) {
    analytics.setScreenName(remoteId)
  }

  /**
   * Sends one event with a single property, InstallType set to ActionNewInstall.
   */
  fun trackAppFirstStart() {
    val properties = mapOf(
        ParamInstallType to ActionNewInstall
    )
    analytics.trackAction(EventAppFirstStart, properties)
  }

  fun trackProperties() {
    analytics.flush()
  }

  companion object {
    const val EventAppFirstStart = "EventAppFirstStart"

    const val ParamInstallType = "InstallType"
    const val ActionNewInstall = "ActionNewInstall"
  }
}
