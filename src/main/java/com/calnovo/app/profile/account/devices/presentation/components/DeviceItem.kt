/*
 * Renders one device row: name and type, a last-activity line, an optional sign-out button and an
 * optional divider below. The last-activity text comes from lastActivityString. It shows a fixed
 * "now" string for the current device and otherwise a relative span up to the present.
 */
package com.calnovo.app.profile.account.devices.presentation.components

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dennis.theweek.us.R
import com.calnovo.styles.CalnovoTheme
import device.Device
import java.util.Date

@Composable
fun DeviceItem(
    device: Device,
    showSeparator: Boolean,
    onSignOutClick: (() -> Unit)? = null
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp)
                .padding(vertical = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives this column the width left over after the button is measured, so
            // long names wrap or ellipsize instead of pushing the button out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The middle dot separates name and type, e.g. name Tablet and type android gives
                // "Tablet · android"; beyond two lines the text ends in an ellipsis.
                Text(
                    text = "${device.name} \u00b7 ${device.type}",
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = CalnovoTheme.typography.bodyLarge
                )
                Text(
                    text = "${stringResource(R.string.device_limit_last_activity)} ${lastActivityString(device = device)}",
                    style = CalnovoTheme.typography.bodyMedium
                )
            }
            // A null handler hides the button entirely rather than showing a disabled one.
            if (onSignOutClick != null) {
                OutlinedButton(
                    onClick = onSignOutClick,
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = CalnovoTheme.colors.outline
                    ),
                    border = ButtonDefaults.outlinedBorder.copy(
                        brush = SolidColor(CalnovoTheme.colors.outline)
                    )
                ) {
                    Text(
                        text = stringResource(id = R.string.device_limit_signout_button),
                        style = CalnovoTheme.typography.labelLarge
                    )
                }
            }
        }
        // Lets the caller leave out the divider, for example after the last row.
        if (showSeparator) {
            Divider()
        }
    }
}

/**
 * Composable because it reads a string resource; isSelf wins over the stored lastActivity date.
 */
@Composable
private fun lastActivityString(device: Device): String =
    if (device.isSelf) {
        stringResource(id = R.string.device_limit_last_activity_now)
    } else {
        // With DAY_IN_MILLIS as minimum resolution, the span is given in whole days, never hours
        // or minutes. Date().time reads the clock again on each recomposition.
        DateUtils.getRelativeTimeSpanString(
            device.lastActivity.time,
            Date().time,
            DateUtils.DAY_IN_MILLIS
        )
            .toString()
    }
