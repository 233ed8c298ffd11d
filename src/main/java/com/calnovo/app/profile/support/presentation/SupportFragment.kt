/*
 * Hosts the support screen in a themed Compose view, passing it a window size taken from the
 * hosting activity.
 */
package com.calnovo.app.profile.support.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.styles.createComposeViewWithCalnovoTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SupportFragment : SupportFragmentBase() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeViewWithCalnovoTheme {
        // The size is read from the activity, so the screen can fit its snackbar host to the
        // window.
        SupportScreen(requireActivity().rememberWindowSizeClass())
    }
}
