/*
 * Handles the sign-in button tap by recording an analytics event tagged with the calling screen,
 * then asking the navigator to open the login flow.
 */
package com.calnovo.auth.fh.presentation

import androidx.lifecycle.ViewModel
import com.calnovo.auth.fh.domain.FhAnalytics
import com.calnovo.auth.fh.navigation.FhNavigator
import javax.inject.Inject

class FhLoginButtonViewModel @Inject constructor(
    private val fhNavigator: FhNavigator,
    private val analytics: FhAnalytics,
) : ViewModel() {

    fun onLoginButtonClick(sourceScreen: String) {
        analytics.trackFhSignInClick(sourceScreen)
        fhNavigator.launchFhLogin()
    }
}
