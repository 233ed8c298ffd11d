package com.calnovo.app.profile.preferences.main.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel

import com.dennis.theweek.us.R
import com.calnovo.app.profile.main.presentation.components.ProfileItemRow
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
public class PreferencesFragment : Fragment() {
  public override
      /**
       * The screen is built in Compose inside a ComposeView rather than from an XML layout.
       */
      fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
      Bundle?): View = ComposeView(requireContext()).apply {
    setContent {
          PreferencesScreen()
    }
  }
}

@Composable
private fun PreferencesScreen() {
    // Scoped to the nearest ViewModelStoreOwner, so recomposition reuses this instance and its
    // init analytics call is not repeated.
    val model: PreferencesViewModel = viewModel()
    Column {
        ProfileItemRow(stringResource(R.string.profile_preferences_library), onClick = model::onLibraryClick)
        ProfileItemRow(stringResource(R.string.profile_preferences_download), onClick = model::onDownloadOptionsClick)
        ProfileItemRow(stringResource(R.string.profile_preferences_reader), onClick = model::onReaderClick)
        // These flags are read once when the model is created. A config change shows up only with
        // a new model.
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
