/*
 * Holds the user id for the user id screen as Compose state, filled once at construction from the
 * user information the interactor returns.
 */
package com.calnovo.app.profile.account.userId

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.calnovo.auth.domain.AccountAnalytics
import app.device.AppFacade as ProfileInteractor
import javax.inject.Inject

class UserIdViewModel @Inject constructor(
    private val profileInteractor: ProfileInteractor,
    authAnalytics: AccountAnalytics
) : ViewModel() {

    var userId: String by mutableStateOf("")
        private set

    /**
     * The screen view is tracked before the id is loaded, and both run once per view model
     * instance.
     */
    init {
        authAnalytics.trackUserIdScreen()
        loadUserID()
    }

    private fun loadUserID() {
        // A missing user or a missing id gives an empty string, never null.
        val userId = profileInteractor.getUserInformation()?.id?.toString().orEmpty()
        this.userId = userId
    }
}
