/*
 * Shows a modal asking the user to confirm signing out one device, with the device's name placed
 * in the description text. The dialog holds no state: the caller decides when it is shown and
 * reacts through onConfirm or onDismiss.
 */
package com.calnovo.app.profile.account.devices.presentation.components

import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dennis.theweek.us.R
import com.calnovo.styles.CalnovoTheme
import device.Device

/**
 * Confirmation dialog for signing out the given device.
 */
@Composable
fun DeviceSignOutDialog(
    device: Device,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Outside taps, back presses and Cancel all call onDismiss. Confirm only calls onConfirm, so
    // the dialog stays up until the caller stops composing it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = onConfirm
            ) {
                Text(stringResource(R.string.sign_out))
            }
        },
        dismissButton = {
            Button(
                onClick = onDismiss
            ) {
                Text(stringResource(R.string.cancel))
            }
        },
        title = { Text(stringResource(R.string.signout_current_device_modal_heading)) },
        text = {
            Text(
                text = stringResource(
                    id = R.string.device_limit_signout_modal_description,
                    device.name
                ),
                style = CalnovoTheme.typography.body
            )
        }
    )
}
