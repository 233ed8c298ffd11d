/*
 * Draws one dropdown entry's label as text in the theme's dropdown item style.
 */
package com.calnovo.app.profile.preferences.main.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.calnovo.styles.CalnovoTheme

internal class DropdownItemContent(val value: String) {

    /**
     * Called as a menu item's row content, which passes that row's scope in.
     */
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            text = value,
            style = CalnovoTheme.typography.dropdownItem,
        )
    }
}
