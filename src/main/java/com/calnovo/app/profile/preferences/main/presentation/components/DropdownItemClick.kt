package com.calnovo.app.profile.preferences.main.presentation.components

import androidx.compose.runtime.MutableState

// Reports the selected key and collapses the dropdown menu.
internal class DropdownItemClick(
    val onChange: (Any?) -> Unit,
    val key: Any?,
    val expanded: MutableState<Boolean>,
) : () -> Unit {

    /**
     * Reports the key first, then collapses. This runs on every click, even for the already
     * selected key.
     */
    override fun invoke() {
        onChange(key)
        expanded.value = false
    }
}
