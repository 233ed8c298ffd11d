package com.calnovo.app.profile.preferences.main.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovo.styles.createComposeViewWithCalnovoTheme

class PreferencesFragment : ComposeFragment() {

    /**
     * The view is built entirely in Compose. The inflater and container go unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeViewWithCalnovoTheme {
        PreferencesScreen()
    }
}
