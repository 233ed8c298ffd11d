/*
 * Draws a left-aligned section heading for the device list: the text in bodyLarge style above a
 * divider in the outline color, 4 dp apart.
 */
package com.calnovo.app.profile.account.devices.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnovo.styles.CalnovoTheme

@Composable
fun DeviceHeader(
    text: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes on the Column, so size and padding apply to text and divider
    // together.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = text, style = CalnovoTheme.typography.bodyLarge)
        Divider(color = CalnovoTheme.colors.outline)
    }
}
