/*
 * Builds the contents of a dropdown menu from a key-to-label map. Each entry's click reports its
 * key and collapses the menu through the shared expanded state.
 */
package com.calnovo.app.profile.preferences.main.presentation.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// One menu item per entry: the key is reported on click, the value is shown.
internal class DropdownItemsContent(
    val items: Map<Any?, String>,
    val onChange: (Any?) -> Unit,
    val expanded: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Entries appear in the map's iteration order, and an empty map gives an empty menu.
        items.forEach {
            DropdownMenuItem(
                onClick = DropdownItemClick(
                    onChange = onChange,
                    key = it.key,
                    expanded = expanded,
                ),
                content = { DropdownItemContent(it.value)(this) },
            )
        }
    }
}
