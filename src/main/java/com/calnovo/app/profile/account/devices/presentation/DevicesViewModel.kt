/*
 * Loads device-limit data for a manage-devices screen into Compose-observable state and runs a
 * confirm-then-sign-out flow for a chosen device. Construction tracks a screen event and calls
 * load, which moves state from Loading to Content or Error. onSignOutClick stores the pending
 * device, and the confirm or dismiss call clears it; a confirmed sign-out reloads the list on
 * success.
 */
package com.calnovo.app.profile.account.devices.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovo.auth.domain.AccountAnalytics
import javax.inject.Inject
import kotlinx.coroutines.launch
import devicelimit.DeviceLimitInteractor
import device.Device
import user.session.UserSession

class DevicesViewModel @Inject constructor(
    private val deviceLimitInteractor: DeviceLimitInteractor,
    private val authAnalytics: AccountAnalytics,
    private val userManagerRepository: UserSession,
) : ViewModel() {

    sealed class State {
        data class Content(
            val maxDevices: Int,
            val myDevice: Device,
            val otherDevices: List<Device>,
        ) : State()

        data class Error(val error: Exception) : State()
        object Loading : State()
    }

    var state: State by mutableStateOf(State.Loading)
        private set
    var signingOutDevice: Device? by mutableStateOf(null)
        private set

    /**
     * Read from the session on first use, then reused by every load and sign-out.
     */
    private val userId by lazy { userManagerRepository.getUserId() }

    init {
        authAnalytics.trackManageDevicesScreen()
        load()
    }

    fun load() {
        // Set synchronously before the coroutine starts, so each reload shows Loading until the
        // fetch finishes.
        state = State.Loading

        viewModelScope.launch {
            state = try {
                val config = deviceLimitInteractor.getConfiguration()

                // Throwing routes a disabled feature into the same catch, so it ends as
                // State.Error rather than Content.
                if (config.enabled.not())
                    throw IllegalStateException("Device limit feature is disabled")

                State.Content(
                    config.maxDevices,
                    deviceLimitInteractor.getMyDevice(),
                    deviceLimitInteractor.getOtherDevices(userId),
                )
            } catch (e: Exception) {
                State.Error(e)
            }
        }
    }

    fun onConfirmSignOutClick() {
        val device = signingOutDevice ?: return
        // Cleared before launching, so a repeated confirm returns early at the elvis instead of
        // signing the same device out twice.
        signingOutDevice = null

        viewModelScope.launch {
            try {
                val result = deviceLimitInteractor.signOutDevice(userId, device)

                // A false result tracks nothing and keeps the current Content unchanged.
                if (result) {
                    authAnalytics.trackRemoveDeviceAction()
                    load()
                }
            } catch (e: Throwable) {
                // Sign-out failures are ignored.
            }
        }
    }

    fun onDismissSignOutClick() {
        signingOutDevice = null
    }

    fun onSignOutClick(device: Device) {
        signingOutDevice = device
    }
}
