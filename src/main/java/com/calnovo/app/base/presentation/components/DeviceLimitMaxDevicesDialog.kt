/*
 * Shows the sign-in device-limit error through the shared Dialog, passing maxDevices as text, so 3
 * fills the message placeholder as "3", with OK and dismissal both calling onDismiss.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dennis.theweek.us.R

@Composable
fun DeviceLimitMaxDevicesDialog(maxDevices: Int, onDismiss: () -> Unit) =
    Dialog(
        title = stringResource(R.string.signin_error_device_limit_title),
        message = stringResource(R.string.signin_error_device_limit_description, maxDevices.toString()),
        onConfirm = onDismiss,
        onDismiss = onDismiss,
    )
