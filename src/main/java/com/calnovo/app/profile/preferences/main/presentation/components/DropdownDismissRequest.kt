package com.calnovo.app.profile.preferences.main.presentation.components

import androidx.compose.runtime.MutableState

// Collapses the dropdown menu when it is dismissed.
internal class DropdownDismissRequest(val expanded: MutableState<Boolean>) : () -> Unit {

    /**
     * This only collapses the menu and reports no selection.
     */
    override fun invoke() {
        expanded.value = false
    }
}
