/*
 * Hosts the library preference screen. The fragment only creates a themed Compose view, and the
 * screen lays out a scrollable column of rows whose values and handlers all come from one view
 * model. A sync row, an optional auto-download switch and an auto-delete dropdown appear in that
 * order, and the switch is shown only while the view model's showAutoDownload is true.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovo.styles.createComposeViewWithCalnovoTheme
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dennis.theweek.us.R
import com.calnovo.app.profile.preferences.main.presentation.components.DropdownPreferenceItemRow
import com.calnovo.app.profile.preferences.main.presentation.components.PreferenceHeader
import com.calnovo.app.profile.preferences.main.presentation.components.PreferenceItemRow
import com.calnovo.app.profile.preferences.main.presentation.components.SwitchPreferenceItemRow
import com.calnovo.sdk.texttools.presentation.AutoDeleteMode

@AndroidEntryPoint
class LibraryPreferencesFragment : BaseLibraryPreferencesFragment() {
    /**
     * All UI is in LibraryPreferencesScreen, wrapped in the Calnovo theme. This fragment only hosts
     * it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeViewWithCalnovoTheme {
        LibraryPreferencesScreen()
    }
}

@Composable
private fun LibraryPreferencesScreen() {
    // Obtained through viewModel(), so the same instance survives recompositions and every row
    // below reads from and reports to it.
    val viewModel: LibraryPreferencesViewModel = viewModel()
    // verticalScroll with rememberScrollState lets the column scroll when its rows are taller than
    // the available space, and keeps the scroll offset across recompositions.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
    ) {
        PreferenceHeader(stringResource(R.string.profile_preferences_library))

        // Clickable row with no stored value; the click goes straight to the view model.
        PreferenceItemRow(
            title = stringResource(R.string.profile_preferences_library_sync_title),
            description = stringResource(R.string.profile_preferences_library_sync_description),
            onClick = viewModel::onLibrarySyncClick,
        )

        // When showAutoDownload is false, the switch is not composed at all, rather than shown
        // disabled.
        if (viewModel.showAutoDownload) {
            SwitchPreferenceItemRow(
                title = stringResource(R.string.profile_preferences_library_autodownload_title),
                description = stringResource(R.string.profile_preferences_library_autodownload_description),
                checked = viewModel.automaticallyDownloadIssues,
                onCheckedChange = viewModel::onAutomaticDownloadIssuesChange,
            )
        }

        // The explicit AutoDeleteMode type argument ties the options, the selected option and the
        // click handler to the same element type.
        DropdownPreferenceItemRow<AutoDeleteMode>(
            title = stringResource(R.string.profile_preferences_library_delete_downloads_title),
            description = stringResource(R.string.profile_preferences_library_delete_downloads_description),
            options = viewModel.autoDeleteDownloadsOptions,
            selectedOption = viewModel.autoDeleteDownloadsValue,
            onClick = viewModel::onAutoDeleteDownloadOptionSelected
        )
    }
}
