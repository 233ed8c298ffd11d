/*
 * Shows the display theme preference as three checkable rows inside a scaffold. The fragment
 * builds its view as Compose content. The screen composable reads the current choice from
 * DisplayPreferencesViewModel and sends each row click back to it. Because the selection is
 * Compose state, a click updates the view model and recomposes the rows, so the checked mark moves
 * to the tapped row.
 */
package com.calnovo.app.profile.preferences.display.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.app.profile.preferences.display.domain.DisplayThemeOptions
import com.calnovo.app.profile.preferences.main.presentation.components.CheckeablePreferenceItemRow
import com.calnovo.app.profile.preferences.main.presentation.components.PreferenceHeader
import com.calnovo.styles.createComposeViewWithCalnovoTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DisplayPreferencesFragment : DisplayPreferencesFragmentBase() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        createComposeViewWithCalnovoTheme {
            // The window size class is measured from the host activity and is used only to size
            // the snackbar host.
            DisplayPreferencesScreen(requireActivity().rememberWindowSizeClass())
        }
}

@Composable
private fun DisplayPreferencesScreen(windowSize: WindowSize) {
    // Obtained through viewModel(), so recompositions get the same instance back for as long as
    // its owner lives.
    val vm: DisplayPreferencesViewModel = viewModel()

    // Passing the view model's SnackbarHostState into the scaffold lets snackbars posted through
    // that state appear on this screen.
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = vm.snackbarState),
        snackbarHost = { SnackbarHostWithWindowSize(it, windowSize) }
    ) {
        Column {
            PreferenceHeader(stringResource(R.string.profile_preferences_display))
            // Each row is checked by comparing the selection with one enum value, so exactly one
            // of the three rows shows as checked. Only the system row carries a description.
            CheckeablePreferenceItemRow(
                title = stringResource(R.string.profile_preferences_display_system_title),
                description = stringResource(R.string.profile_preferences_display_system_description),
                checked = vm.displayPreferencesSelected == DisplayThemeOptions.SYSTEM,
                onClick = { vm.onDisplayPreferencesChanged(DisplayThemeOptions.SYSTEM) },
            )
            CheckeablePreferenceItemRow(
                title = stringResource(R.string.profile_preferences_display_light_title),
                checked = vm.displayPreferencesSelected == DisplayThemeOptions.LIGHT,
                onClick = { vm.onDisplayPreferencesChanged(DisplayThemeOptions.LIGHT) },
            )
            CheckeablePreferenceItemRow(
                title = stringResource(R.string.profile_preferences_display_dark_title),
                checked = vm.displayPreferencesSelected == DisplayThemeOptions.DARK,
                onClick = { vm.onDisplayPreferencesChanged(DisplayThemeOptions.DARK) },
            )
        }
    }
}
