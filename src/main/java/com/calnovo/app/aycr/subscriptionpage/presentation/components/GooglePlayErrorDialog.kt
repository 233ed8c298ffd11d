/*
 * Shows an error dialog for a failed in-app purchase. Both dismissing it and tapping OK call the
 * same onDismiss, so the caller alone decides when to stop showing it.
 */
package com.calnovo.app.aycr.subscriptionpage.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.components.Dialog

@Composable
internal fun GooglePlayErrorDialog(
    onDismiss: () -> Unit,
) {
    Dialog(
        title = stringResource(R.string.error_google_iap_title),
        message = stringResource(R.string.error_google_iap_description),
        onDismiss = onDismiss,
        onConfirm = onDismiss,
        confirmButtonText = stringResource(android.R.string.ok),
    )
}
