/*
 * Draws the notification preferences screen from its view model's state. A scaffold's snackbar
 * host follows the window size. Its body shows a no-network or unexpected-error screen with a
 * retry, or, once preferences have loaded, a header and notification switches whose changes go
 * back to the view model. A loading dialog is shown on top of any of these while the view model
 * reports loading.
 */
@file:JvmName("NotificationsPreferencesFragmentKt")

package com.calnovo.app.profile.preferences.notification.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.components.ErrorState
import com.calnovo.app.base.presentation.components.LoadingDialog
import com.calnovo.app.base.presentation.components.NoNetworkConnectionScreen
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.UnexpectedErrorScreen
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.profile.preferences.main.presentation.components.PreferenceHeader
import com.calnovo.app.profile.preferences.main.presentation.components.SwitchPreferenceItemRow

@Composable
internal fun NotificationsPreferencesScreen(
    windowSize: WindowSize,
) {
    // viewModel() returns the instance held by the nearest view model store owner, so the same one
    // is reused on every recomposition.
    val viewModel: NotificationsPreferencesViewModel = viewModel()
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = viewModel.snackbarState),
        snackbarHost = {
            SnackbarHostWithWindowSize(
                snackbarHostState = it,
                windowSize = windowSize,
            )
        },
    ) {
        // Copied to a local so the type checks below smart cast it and each branch can read its
        // retryAction.
        val errorScreen = viewModel.errorScreen
        when {
            errorScreen is ErrorState.NoNetworkConnection -> NoNetworkConnectionScreen(
                onRetry = errorScreen.retryAction,
            )
            errorScreen is ErrorState.UnexpectedError -> UnexpectedErrorScreen(
                onRetry = errorScreen.retryAction,
            )
            // With no error, content appears only once preferences are non-null. While they are
            // null, nothing is drawn here, though the loading dialog may still show.
            errorScreen == null -> viewModel.notificationPreferences?.let {
                Column {
                    PreferenceHeader(
                        title = stringResource(R.string.profile_preferences_notifications),
                    )
                    // Each switch row appears only when its view model flag is set, so the header
                    // may be followed by both rows, one, or none.
                    if (viewModel.showDeliveryEmailNotification) {
                        SwitchPreferenceItemRow(
                            title = stringResource(R.string.profile_preferences_notifications_new_issue_title),
                            description = stringResource(
                                R.string.profile_preferences_notifications_new_issue_description
                            ),
                            checked = it.allowDeliveryNotification,
                            onCheckedChange = viewModel::onDeliveryNotificationsChange
                        )
                    }
                    if (viewModel.showMarketingEmailNotification) {
                        SwitchPreferenceItemRow(
                            title = stringResource(R.string.profile_preferences_notifications_marketing_title),
                            description = stringResource(
                                R.string.profile_preferences_notifications_marketing_description
                            ),
                            checked = it.allowMarketingNotification,
                            onCheckedChange = viewModel::onMarketingNotificationsChange,
                        )
                    }
                }
            }
        }
        // Checked apart from the when, so the loading dialog can appear alongside either error
        // screen or the preferences content.
        if (viewModel.isLoading) {
            LoadingDialog()
        }
    }
}
