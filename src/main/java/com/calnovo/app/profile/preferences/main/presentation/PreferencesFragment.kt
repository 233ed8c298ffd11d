/*
 * Shows the preferences menu as a Compose screen inside a Hilt-injected fragment. Each row's label
 * comes from a string resource, and a tap calls the matching handler on PreferencesViewModel,
 * which does the tracking and navigation. Two rows are optional and depend on flags the model
 * exposes.
 */
package com.calnovo.app.profile.preferences.main.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

import com.dennis.theweek.us.R
import com.calnovo.app.profile.main.presentation.components.ProfileItemRow
import com.calnovo.styles.createComposeViewWithCalnovoTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
public class PreferencesFragment : ComposeFragment() {
  public override
      /**
       * The screen is built in Compose, with the app theme, rather than from an XML layout. The
       * inflater and container go unused.
       */
      fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
      Bundle?): View = createComposeViewWithCalnovoTheme {
    PreferencesScreen()
  }
}

@Composable
private fun PreferencesScreen() {
    // viewModel() returns the instance held by the surrounding ViewModelStoreOwner. The same
    // model, along with the analytics call in its init, is kept across recompositions rather than
    // being created again.
    val model: PreferencesViewModel = viewModel()
    Column {
        ProfileItemRow(stringResource(R.string.profile_preferences_library), onClick = model::onLibraryClick)
        ProfileItemRow(stringResource(R.string.profile_preferences_download), onClick = model::onDownloadOptionsClick)
        ProfileItemRow(stringResource(R.string.profile_preferences_reader), onClick = model::onReaderClick)
        // The display and notifications rows appear only when the model's flags are true. Those
        // flags are vals set when the model is built, so the rows do not appear or disappear while
        // the model lives.
        if (model.showDarkMode) {
            ProfileItemRow(stringResource(R.string.profile_preferences_display), onClick = model::onDisplayClick)
        }
        if (model.showNotifications) {
            ProfileItemRow(
                stringResource(R.string.profile_preferences_notifications),
                onClick = model::onNotificationsClick
            )
        }
    }
}
