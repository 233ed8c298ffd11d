/*
 * Supplies one shared click action that does nothing when invoked.
 */
package com.calnovo.app.profile.preferences.main.presentation.components

internal object PreferenceItemRowEmptyAction : () -> Unit {

    override fun invoke() {
        // Void action
    }
}
