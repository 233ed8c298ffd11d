/*
 * Wraps the Material AlertDialog with a title and message styled by CalnovoTheme, a confirm button
 * labelled OK by default, and an optional dismiss button.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnovo.styles.CalnovoTheme

@Composable
fun Dialog(
    title: String,
    message: String,
    confirmButtonText: String = stringResource(id = android.R.string.ok),
    dismissButtonText: String? = null,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // onDismiss serves both the dismiss button and dismiss requests from outside the dialog, such
    // as a back press or a tap outside it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(text = confirmButtonText)
            }
        },
        dismissButton = {
            // The dismiss button is only shown when a label was given
            if (dismissButtonText != null) {
                TextButton(onClick = onDismiss) {
                    Text(text = dismissButtonText)
                }
            }
        },
        title = {
            Text(
                text = title,
                style = CalnovoTheme.typography.headlineSmall
            )
        },
        text = {
            Text(
                text = message,
                style = CalnovoTheme.typography.bodyMedium
            )
        }
    )
}
