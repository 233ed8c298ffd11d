/*
 * Builds the account screen from AccountViewModel state and sends its click handlers back to that
 * view model. The Scaffold is given the view model's snackbar state, so messages posted there show
 * in a host sized for the window. The email, change-password and manage-devices rows show only
 * when their flags are true, while the user id and sign-out rows always show. Sign-out passes
 * through a confirmation dialog, and a loading dialog shows while the view model reports loading.
 */
@file:JvmName("AccountFragmentKt")

package com.calnovo.app.profile.account.main.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.components.LoadingDialog
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.profile.main.presentation.components.ProfileItemRow

@Composable
internal fun AccountScreen(
    windowSize: WindowSize
) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so the same
    // state survives recomposition.
    val vm: AccountViewModel = viewModel()
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = vm.snackbarState),
        snackbarHost = {
            SnackbarHostWithWindowSize(snackbarHostState = it, windowSize = windowSize)
        }
    ) {
        Column {
            // Inside with(vm), names such as showEmail and ::onUserIdClick resolve to the view
            // model.
            with(vm) {
                if (showEmail) {
                    ProfileItemRow(icon = R.drawable.ic_account, title = email)
                }
                ProfileItemRow(
                    title = stringResource(id = R.string.profile_account_userid),
                    onClick = ::onUserIdClick
                )
                if (showChangePassword) {
                    ProfileItemRow(
                        title = stringResource(id = R.string.profile_account_changepassword),
                        onClick = ::onChangePasswordClick
                    )
                }
                if (showManageDevices) {
                    ProfileItemRow(
                        title = stringResource(id = R.string.profile_account_managedevices),
                        onClick = ::onManageDevicesClick
                    )
                }
                // This row only calls onSignOutClick; the dialog below depends on
                // showLogOutConfirmationDialog.
                ProfileItemRow(
                    icon = R.drawable.ic_logout,
                    title = stringResource(id = R.string.profile_account_signout),
                    onClick = ::onSignOutClick
                )
            }
        }
        // Cancel and tapping outside both call onDismissLogOutConfirmationDialog, and only the
        // confirm button calls onSignOutConfirmationClick.
        if (vm.showLogOutConfirmationDialog) {
            AlertDialog(
                onDismissRequest = vm::onDismissLogOutConfirmationDialog,
                buttons = {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.End
                    ) {
                        TextButton(onClick = vm::onDismissLogOutConfirmationDialog) {
                            Text(text = stringResource(id = R.string.profile_cancel_confirm))
                        }
                        TextButton(onClick = vm::onSignOutConfirmationClick) {
                            Text(text = stringResource(id = R.string.profile_signout_confirm))
                        }
                    }
                },
                text = { Text(text = stringResource(id = R.string.profile_signout_label)) }
            )
        }
    }

    // This sits outside the Scaffold, so it shows whenever isLoading is true, whatever the screen
    // content.
    if (vm.isLoading) {
        LoadingDialog()
    }
}
