/*
 * Holds the account screen's Compose state and handles its clicks, recording an analytics event
 * before each navigation or state change. On creation it tracks the screen view and reads the
 * email once. Signing out takes two steps: the sign-out click only opens a confirmation dialog.
 * Confirming it checks connectivity, then logs out and stops library sync in a background task,
 * clearing the loading flag whether that task succeeds or fails.
 */
package com.calnovo.app.profile.account.main.presentation

import android.app.Activity
import android.app.Application
import android.content.Intent

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

import app.device.AppFacade as ProfileInteractor
import com.calnovo.app.base.presentation.extension.runTask
import com.calnovo.app.base.presentation.viewmodel.SnackbarViewModel
import com.calnovo.app.profile.account.main.domain.AccountInteractor
import com.calnovo.app.profile.main.navigator.ProfileNavigator
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncService
import com.calnovo.auth.domain.AccountAnalytics
import com.calnovo.auth.domain.LoginListener
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.dennis.theweek.us.R

import config.AppConfig

import javax.inject.Inject

class AccountViewModel @Inject constructor(
    override val application: Application,
    private val configuration: AppConfig,
    private val accountInteractor: AccountInteractor,
    private val profileInteractor: ProfileInteractor,
    private val profileNavigator: ProfileNavigator,
    private val authNavigator: LoginListener,
    private val authAnalytics: AccountAnalytics,
    private val coroutineDispatchers: CoroutineDispatchers,
) : ViewModel(), SnackbarViewModel {

    /**
     * Stays empty when no email is available, which hides the email row through showEmail.
     */
    var email: String by mutableStateOf("")
        private set

    var isLoading: Boolean by mutableStateOf(false)
        private set

    var showLogOutConfirmationDialog: Boolean by mutableStateOf(false)
        private set

    override var snackbarState: SnackbarHostState = SnackbarHostState()
        internal set

    /**
     * Read once from the configuration at construction and kept as plain values, so these flags do
     * not change while the view model lives.
     */
    val showChangePassword = configuration.isChangePasswordAllowed()
    val showManageDevices = configuration.hasDeviceLimit()
    val showEmail by derivedStateOf { email.isNotEmpty() }

    init {
        authAnalytics.trackAccountScreen()
        loadEmail()
    }

    /**
     * Keeps the current value when the interactor returns null, so calling this again never clears
     * an email already shown.
     */
    internal fun loadEmail() {
        profileInteractor.getEmailIfAvailable()?.let {
            email = it
        }
    }

    fun onUserIdClick() {
        authAnalytics.trackUserIdClick()
        profileNavigator.navigateToUserId()
    }

    fun onChangePasswordClick() {
        authAnalytics.trackChangePasswordClick()
        authNavigator.close()
    }

    fun onManageDevicesClick() {
        authAnalytics.trackManageDevicesClick()
        profileNavigator.navigateToManageDevices()
    }

    fun onSignOutClick() {
        authAnalytics.trackSignOutClick()
        showLogOutConfirmationDialog = true
    }

    /**
     * When offline, it only shows the network error snackbar and starts no task, so isLoading
     * stays false.
     */
    fun onSignOutConfirmationClick() {
        showLogOutConfirmationDialog = false
        when (profileInteractor.isConnectedToInternet()) {
            false -> showSnackbar(R.string.network_error)
            true -> {
                // Set before the task starts so the screen shows progress until onSuccess or
                // onError resets it. On success, the navigator goes back with RESULT_OK.
                isLoading = true
                runTask(
                    task = {
                        accountInteractor.logoutUser()
                        stopLibrarySync()
                    },
                    onSuccess = {
                        isLoading = false
                        profileNavigator.goBack(Activity.RESULT_OK)
                    },
                    onError = {
                        isLoading = false
                        showSnackbar(application.getString(R.string.unexpected_error))
                    },
                    coroutineDispatchers = coroutineDispatchers
                )
            }
        }
    }

    fun onDismissLogOutConfirmationDialog() {
        showLogOutConfirmationDialog = false
    }

    /**
     * Called inside the task after logoutUser, so it is skipped if logoutUser throws. It stops the
     * service through an explicit intent to LibrarySyncService.
     */
    private fun stopLibrarySync() {
        application.stopService(
            Intent(application, LibrarySyncService::class.java)
        )
    }
}
