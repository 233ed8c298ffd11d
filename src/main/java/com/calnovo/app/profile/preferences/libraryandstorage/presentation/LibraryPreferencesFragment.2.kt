package com.calnovo.app.profile.preferences.libraryandstorage.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovo.styles.createComposeViewWithCalnovoTheme
import dagger.hilt.android.AndroidEntryPoint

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
