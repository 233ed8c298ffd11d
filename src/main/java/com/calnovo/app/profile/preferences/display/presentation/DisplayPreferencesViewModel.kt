/*
 * Holds the selected display theme as Compose state. It loads the choice from
 * DisplayThemeController when created and writes each change back to it, reporting screen views
 * and theme changes to PreferencesAnalytics.
 */
package com.calnovo.app.profile.preferences.display.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.analytics.preferences.PreferencesAnalytics
import com.calnovo.app.profile.preferences.display.domain.DisplayThemeOptions
import dagger.hilt.android.lifecycle.HiltViewModel
import display.DisplayThemeController
import javax.inject.Inject

@HiltViewModel
class DisplayPreferencesViewModel @Inject constructor(
    private val displayPreferencesInteractor: DisplayThemeController,
    private val analytics: PreferencesAnalytics,
) : ViewModel() {

    /**
     * SYSTEM is only a default, because init replaces it before the screen can read it. The
     * private setter means every change goes through onDisplayPreferencesChanged.
     */
    var displayPreferencesSelected: DisplayThemeOptions by mutableStateOf(DisplayThemeOptions.SYSTEM)
        private set

    val snackbarState = SnackbarHostState()

    init {
        displayPreferencesSelected = displayPreferencesInteractor.getDisplayOptions()
        analytics.trackDisplayPreferencesScreen()
    }

    // Public methods
    fun onDisplayPreferencesChanged(displayThemeOptions: DisplayThemeOptions) {
        displayPreferencesSelected = displayThemeOptions
        displayPreferencesInteractor.setDisplayOptions(displayPreferencesSelected)
        // Called after setDisplayOptions, so the choice has been handed over before
        // applyDisplayOptionTheme, which takes no argument, runs.
        displayPreferencesInteractor.applyDisplayOptionTheme()
        analytics.trackDisplayThemeChange(displayThemeOptions)
    }

}
