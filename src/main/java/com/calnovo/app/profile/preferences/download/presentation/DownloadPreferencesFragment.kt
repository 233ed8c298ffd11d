/*
 * Shows one download setting as a Compose screen. The fragment creates a themed Compose view, and
 * the screen reads the cellular-download flag from its view model and sends switch changes back to
 * it, so the switch's checked state comes only from the view model.
 */
package com.calnovo.app.profile.preferences.download.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dennis.theweek.us.R
import com.calnovo.app.profile.preferences.main.presentation.components.PreferenceHeader
import com.calnovo.app.profile.preferences.main.presentation.components.SwitchPreferenceItemRow
import com.calnovo.styles.createComposeViewWithCalnovoTheme

class DownloadPreferencesFragment : BaseDownloadPreferencesFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeViewWithCalnovoTheme {
        DownloadPreferencesScreen()
    }
}

@Composable
private fun DownloadPreferencesScreen() {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recompositions
    // reuse one view model instead of creating a new one each time.
    val viewModel: DownloadPreferencesViewModel = viewModel()

    Column {
        PreferenceHeader(stringResource(R.string.profile_preferences_download))

        // Reading downloadUsingCellular here subscribes this composition to that Compose state, so
        // once the change handler updates it, the switch redraws with the new value.
        SwitchPreferenceItemRow(
            title = stringResource(R.string.profile_preferences_download_mobile_data_title),
            description = stringResource(R.string.profile_preferences_download_mobile_data_description),
            checked = viewModel.downloadUsingCellular,
            onCheckedChange = viewModel::onDownloadUsingCellularChange,
        )
    }
}
