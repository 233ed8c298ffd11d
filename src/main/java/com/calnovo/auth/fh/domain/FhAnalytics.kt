/*
 * Adds the "ClickFHSignIn" click, tagged with the caller's source screen, to AccountAnalytics
 * through its protected trackEvent helper.
 */
package com.calnovo.auth.fh.domain

import analytics.AnalyticsTracker
import com.calnovo.auth.domain.AccountAnalytics
import javax.inject.Inject

class FhAnalytics @Inject constructor(
    analyticsRepository: AnalyticsTracker
) : AccountAnalytics(analyticsRepository) {
    fun trackFhSignInClick(sourceScreen: String) =
        this.trackEvent("ClickFHSignIn", sourceScreen)

    companion object
}
