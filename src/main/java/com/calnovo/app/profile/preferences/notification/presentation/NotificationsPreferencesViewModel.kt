/*
 * Holds the notification preferences screen state in Compose-observable properties and keeps it in
 * step with the server. Construction tracks a screen view and starts a load. Each switch change
 * builds an edited copy and sends it, replacing local state only after success. Failures on either
 * path go to handleError, which shows an error state and a snackbar and keeps a retry that repeats
 * the same call.
 */
package com.calnovo.app.profile.preferences.notification.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.components.ErrorState
import com.calnovo.core.presentation.coroutine.isNetworkError
import app.analytics.preferences.PreferencesAnalytics
import app.notifications.NotificationPreferencesManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import resources.ResourceProvider

class NotificationsPreferencesViewModel @Inject constructor(
    private val resources: ResourceProvider,
    private val notificationPreferencesInteractor: NotificationPreferencesManager,
    private val notificationPreferencesMapper: NotificationPreferencesMapper,
    private val analytics: PreferencesAnalytics,
) : ViewModel() {

    /**
     * Starts true because init begins loading straight away.
     */
    var isLoading by mutableStateOf(true)
        private set
    var notificationPreferences by mutableStateOf<NotificationPreferences?>(null)
        internal set
    var errorScreen by mutableStateOf<ErrorState?>(null)
        private set

    val snackbarState = SnackbarHostState()

    val showDeliveryEmailNotification =
        notificationPreferencesInteractor.hasDeliveryEmailNotification
    val showMarketingEmailNotification =
        notificationPreferencesInteractor.hasMarketingEmailNotification

    init {
        analytics.trackNotificationPreferencesScreen()
        loadNotifications()
    }

    /**
     * The snackbar runs in its own coroutine because showSnackbar suspends until it is dismissed;
     * launching it lets the caller go on to clear isLoading at once.
     */
    internal suspend fun handleError(exception: Exception, onRetry: () -> Unit) {
        val isNetworkError = exception.isNetworkError()

        errorScreen = when {
            isNetworkError -> ErrorState.NoNetworkConnection(onRetry)
            else -> ErrorState.UnexpectedError(onRetry)
        }

        viewModelScope.launch {
            snackbarState.showSnackbar(
                when {
                    isNetworkError -> resources.getString(R.string.network_error)
                    else -> resources.getString(R.string.unexpected_error)
                }
            )
        }
    }

    internal fun loadNotifications() {
        isLoading = true
        // Clearing the old error first lets a retry from the error screen hide it while the new
        // load runs.
        errorScreen = null

        viewModelScope.launch {
            try {
                val notifications = notificationPreferencesInteractor.getNotificationPreferences()

                notificationPreferences =
                    notificationPreferencesMapper.mapToNotificationPreferencesView(notifications)
            } catch (exception: Exception) {
                handleError(exception) {
                    loadNotifications()
                }
            }
            // Reached after both success and a caught failure, so the loading flag drops whichever
            // way the call ended.
            isLoading = false
        }
    }

    fun onDeliveryNotificationsChange(isChecked: Boolean) {
        // Before the first load succeeds, notificationPreferences is null, so the toggle is
        // ignored and nothing is tracked; otherwise only the delivery flag changes in the copy.
        notificationPreferences?.copy(allowDeliveryNotification = isChecked)?.let {
            updateNotifications(it)
            analytics.trackDeliveryNotificationsChange(isChecked)
        }
    }

    fun onMarketingNotificationsChange(isChecked: Boolean) {
        notificationPreferences?.copy(allowMarketingNotification = isChecked)?.let {
            updateNotifications(it)
            analytics.trackMarketingNotificationsChange(isChecked)
        }
    }

    internal fun updateNotifications(preferences: NotificationPreferences) {
        isLoading = true
        viewModelScope.launch {
            try {
                val notifications =
                    notificationPreferencesMapper.mapToNotificationPreferencesDto(preferences)
                notificationPreferencesInteractor.setNotificationPreferences(notifications)

                // Local state changes only after the server accepts the update, so a failed send
                // leaves the switch at its previous value.
                notificationPreferences = preferences
            } catch (exception: Exception) {
                handleError(exception) {
                    // The retry resends the same requested preferences rather than rereading the
                    // current state.
                    updateNotifications(preferences)
                }
            }
            isLoading = false
        }
    }
}
