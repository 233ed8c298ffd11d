/*
 * A fragment whose view is a themed Compose view showing the reader preferences screen. The screen
 * gets ReaderPreferencesViewModel and draws a header, a switch row and a dropdown row. Each row
 * reads its current value from the view model's state and sends user changes back to the matching
 * view model handler. The view model owns saving and analytics, and the rows only show its state.
 */
package com.calnovo.app.profile.preferences.reader.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dennis.theweek.us.R
import com.calnovo.app.profile.preferences.main.presentation.components.DropdownPreferenceItemRow
import com.calnovo.app.profile.preferences.main.presentation.components.PreferenceHeader
import com.calnovo.app.profile.preferences.main.presentation.components.SwitchPreferenceItemRow
import com.calnovo.styles.createComposeViewWithCalnovoTheme

class ReaderPreferencesFragment : BaseComposeFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        createComposeViewWithCalnovoTheme {
            // The content lambda runs inside the Compose hierarchy, so the screen recomposes
            // whenever the view model's state properties change.
            ReaderPreferencesScreen()
        }
}

@Composable
private fun ReaderPreferencesScreen() {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so recompositions
    // reuse the same state instead of creating a new model.
    val model = viewModel<ReaderPreferencesViewModel>()
    Column {
        PreferenceHeader(stringResource(id = R.string.profile_preferences_reader))
        // checked reads a mutableStateOf-backed property, so after onThumbnailNavigationChange
        // assigns it the switch redraws with the new value.
        SwitchPreferenceItemRow(
            title = stringResource(R.string.profile_preferences_reader_thumbnail_title),
            description = stringResource(id = R.string.profile_preferences_peader_thumbnail_description),
            checked = model.thumbnailNavigation,
            onCheckedChange = model::onThumbnailNavigationChange,
        )
        // options maps each read-mode value to its label, and the value chosen is passed to
        // onReadModeOptionSelected, which saves it and updates selectedOption.
        DropdownPreferenceItemRow(
            title = stringResource(R.string.profile_preferences_reader_reading_mode_title),
            description = stringResource(R.string.profile_preferences_reader_reading_mode_description),
            options = model.readModeOptions,
            selectedOption = model.readMode,
            onClick = model::onReadModeOptionSelected,
        )
    }
}
