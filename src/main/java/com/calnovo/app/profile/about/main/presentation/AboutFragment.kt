/*
 * Hosts the about screen in a fragment whose view is a Compose view in the app theme; each
 * composition reads the activity's window size class and passes it to AboutScreen.
 */
package com.calnovo.app.profile.about.main.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.styles.createComposeViewWithCalnovoTheme

class AboutFragment : AboutFragmentBase() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeViewWithCalnovoTheme {
        val windowSize = requireActivity().rememberWindowSizeClass()
        AboutScreen(windowSize)
    }
}
