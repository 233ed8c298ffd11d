package com.calnovo.app.profile.preferences.main.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnovo.styles.CalnovoTheme

/** The title above a group of preference rows. */
@Composable
fun PreferenceHeader(title: String) {
    Text(
        text = title,
        style = CalnovoTheme.typography.h5,
        color = CalnovoTheme.colors.primaryText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 8.dp)
    )
}

/** A row with a title, an optional description and, at its end, the row's control. */
@Composable
private fun PreferenceRow(
    title: String,
    description: String?,
    onClick: () -> Unit,
    control: @Composable () -> Unit = {}
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = CalnovoTheme.typography.body1, color = CalnovoTheme.colors.primaryText)
            if (description != null) {
                Text(
                    text = description,
                    style = CalnovoTheme.typography.body3,
                    color = CalnovoTheme.colors.secondaryText,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        }
        control()
    }
}

/** A row that only acts when tapped; without an action a tap does nothing. */
@Composable
fun PreferenceItemRow(
    title: String,
    description: String? = null,
    onClick: () -> Unit = PreferenceItemRowEmptyAction,
) {
    PreferenceRow(title, description, onClick)
}

/** An on/off preference; tapping the row flips it as the switch does. */
@Composable
fun SwitchPreferenceItemRow(
    title: String,
    description: String? = null,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    PreferenceRow(title, description, onClick = { onCheckedChange(!checked) }) {
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/** One choice of a group of rows of which exactly one is checked; a tap picks it. */
@Composable
fun CheckeablePreferenceItemRow(
    title: String,
    description: String? = null,
    checked: Boolean,
    onClick: () -> Unit,
) {
    PreferenceRow(title, description, onClick) {
        Checkbox(checked = checked, onCheckedChange = { onClick() })
    }
}

/**
 * A preference with a list of options: the row shows the selected one's label and a tap opens a
 * menu of all of them, reporting the key of the one picked.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> DropdownPreferenceItemRow(
    title: String,
    description: String? = null,
    options: Map<T, String>,
    selectedOption: T,
    onClick: (T) -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    PreferenceRow(title, description, onClick = { expanded.value = true }) {
        Box {
            Text(
                text = options[selectedOption].orEmpty(),
                style = CalnovoTheme.typography.body2,
                color = CalnovoTheme.colors.activeText
            )
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = DropdownDismissRequest(expanded),
                content = {
                    DropdownItemsContent(
                        items = options as Map<Any?, String>,
                        onChange = { onClick(it as T) },
                        expanded = expanded
                    )(this)
                }
            )
        }
    }
}
