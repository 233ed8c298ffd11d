/*
 * Keeps the localized texts of a device sign-out dialog as composable lambdas in one object. The
 * button labels take a RowScope receiver to fit button content slots, while the title has none.
 */
package com.calnovo.app.profile.account.devices.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.dennis.theweek.us.R
import com.calnovo.styles.CalnovoTheme

internal object ComposableSingletonsDeviceSignOutDialogKt {
    /**
     * Declared var, so reassigning it changes the label for every later composition that reads it.
     */
    internal var signOutButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = R.string.device_limit_signout_modal_button_signout))
    }

    internal var cancelButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = R.string.device_limit_signout_modal_button_cancel))
    }

    /**
     * Every argument except style is the default, so only the theme's titleLarge style changes the
     * look.
     */
    internal var title: @Composable () -> Unit = {
        Text(stringResource(id = R.string.device_limit_signout_modal_title), color = Color.Unspecified, fontSize = TextUnit.Unspecified, fontStyle = null, fontWeight = null, fontFamily = null, letterSpacing = TextUnit.Unspecified, textDecoration = null, textAlign = null, lineHeight = TextUnit.Unspecified, overflow = TextOverflow.Clip, softWrap = true, maxLines = Int.MAX_VALUE, minLines = 1, onTextLayout = null, style = CalnovoTheme.typography.titleLarge)
    }
}
