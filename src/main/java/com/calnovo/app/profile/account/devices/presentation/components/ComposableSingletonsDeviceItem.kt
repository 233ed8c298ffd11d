/*
 * Holds a composable lambda that draws the sign-out label as themed Text with a RowScope receiver,
 * so it fits a button's content slot.
 */
package com.calnovo.app.profile.account.devices.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dennis.theweek.us.R
import com.calnovo.styles.CalnovoTheme

/**
 * As a val, the lambda is built once and every reader gets the same instance.
 */
internal object ComposableSingletonsDeviceItem {
    // Label shown inside the sign-out button of a device row
    internal val signOutButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.device_limit_signout_button),
            style = CalnovoTheme.typography.labelLarge
        )
    }
}
