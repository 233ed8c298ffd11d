/*
 * Holds the state of a welcome sign-in screen. The source screen and toolbar flag are read once
 * from the SavedStateHandle arguments, and Compose-observable flags drive the loading indicator
 * and the two device-limit dialogs. Callers build those arguments with getBundle, whose keys match
 * the readers in the companion. A successful sign-in is sent to analytics and then emitted on
 * loginSuccessEvents. A device-limit failure records the device maximum and raises the error
 * dialog. The hide methods only clear their flag, so each dialog stays up until the UI calls them.
 */
package com.calnovo.app.profile.account.welcome

import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovo.app.base.presentation.viewmodel.SnackbarViewModel
import com.calnovo.auth.domain.AccountAnalytics
import com.calnovo.auth.domain.AuthLoginState
import com.calnovo.auth.domain.AuthRepositories
import androidx.compose.material.SnackbarHostState
import user.session.UserSession
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class WelcomeAccountViewModel @Inject constructor(
    override val application: Application,
    savedStateHandle: SavedStateHandle,
    private val authAnalytics: AccountAnalytics,
    private val userManagerRepository: UserSession,
    val authManager: AuthRepositories
) : ViewModel(), SnackbarViewModel, AuthLoginState {

    companion object {
        const val EXTRA_SOURCE_SCREEN = "SIGN_IN_SOURCE_SCREEN"
        const val EXTRA_SHOW_TOOLBAR = "SHOW_TOOLBAR"

        const val EXTRA_SHOW_DEVICE_LIMIT_FORCED_LOGOUT_DIALOG = "SHOW_DEVICE_LIMIT_DIALOG"

        fun getBundle(
            sourceScreen: String,
            showToolbar: Boolean = true,
            showDeviceLimitDialog: Boolean = false
        ) = Bundle().apply {
            // These keys must match the readers below. The getBundle defaults (toolbar true,
            // dialog false) equal the readers' fallbacks, so a missing key behaves like the
            // default argument.
            putString(EXTRA_SOURCE_SCREEN, sourceScreen)
            putBoolean(EXTRA_SHOW_TOOLBAR, showToolbar)
            putBoolean(EXTRA_SHOW_DEVICE_LIMIT_FORCED_LOGOUT_DIALOG, showDeviceLimitDialog)
        }

        private fun getShowToolbar(savedStateHandle: SavedStateHandle): Boolean {
            return savedStateHandle.get<Boolean>(EXTRA_SHOW_TOOLBAR) ?: true
        }

        private fun getSourceScreen(savedStateHandle: SavedStateHandle): String {
            return savedStateHandle.get<String>(EXTRA_SOURCE_SCREEN) ?: ""
        }

        // Whether the screen opens with the forced log-out dialog for the device limit
        internal fun SavedStateHandle.getShowDeviceLimitForcedLogoutDialog(): Boolean {
            return get<Boolean>(EXTRA_SHOW_DEVICE_LIMIT_FORCED_LOGOUT_DIALOG)
                ?: false
        }
    }

    override val sourceScreen = getSourceScreen(savedStateHandle)
    val showToolbar = getShowToolbar(savedStateHandle)

    override var isLoading by mutableStateOf(false)
    /**
     * Seeded from the arguments, so a screen opened with showDeviceLimitDialog = true shows the
     * forced log-out dialog at once, until hideDeviceLimitForcedLogOutDialog clears it.
     */
    override var isDeviceLimitForcedLogOut by mutableStateOf(
        savedStateHandle.getShowDeviceLimitForcedLogoutDialog()
    )
    override var isDeviceLimitError by mutableStateOf(false)
    override var maxDevices by mutableStateOf(0)
    override var snackbarState = SnackbarHostState()

    /**
     * With no replay or buffer, emit suspends until current collectors take the event, and an
     * event emitted while nothing collects is lost.
     */
    private val _loginSuccessEvents = MutableSharedFlow<Unit>()
    /**
     * Exposed as a read-only Flow so that only this class can emit.
     */
    val loginSuccessEvents: Flow<Unit>
        get() = _loginSuccessEvents

    fun hideDeviceLimitDialog() {
        isDeviceLimitError = false
    }

    fun hideDeviceLimitForcedLogOutDialog() {
        isDeviceLimitForcedLogOut = false
    }

    fun hideLoading() {
        isLoading = false
    }

    /**
     * The external app id is read when the sign-in succeeds, not when the screen opened.
     */
    override fun loginSuccess() {
        authAnalytics.trackSignIn(
            sourceScreen = sourceScreen,
            loginType = userManagerRepository.getSubscriptionId()
        )

        // Notify collectors that the sign-in completed
        viewModelScope.launch {
            // emit can suspend, hence the coroutine, which is cancelled when viewModelScope ends.
            _loginSuccessEvents.emit(Unit)
        }
    }

    override fun showDeviceLimitDialog(maxDevices: Int) {
        authAnalytics.trackMaxDevicesReached()
        isDeviceLimitError = true
        // The parameter shadows the property, so this is needed to store it.
        this.maxDevices = maxDevices
    }

    fun showLoading() {
        isLoading = true
    }

    fun trackDeviceLimitForcedLogOut() {
        // Only records analytics; the dialog flag is left unchanged.
        authAnalytics.trackForcedSignOut()
    }
}
