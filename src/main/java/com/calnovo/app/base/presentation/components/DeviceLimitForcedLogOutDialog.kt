/*
 * Shows the device-limit error after a renewal through the shared Dialog, sending both the OK tap
 * and any dismiss request to the one onDismiss callback.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dennis.theweek.us.R

@Composable
fun DeviceLimitForcedLogOutDialog(onDismiss: () -> Unit) =
    Dialog(
        title = stringResource(R.string.renewal_error_device_limit_title),
        message = stringResource(R.string.renewal_error_device_limit_description),
        onConfirm = onDismiss,
        onDismiss = onDismiss,
    )
