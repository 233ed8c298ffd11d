/*
 * Hosts the account screen in a fragment by returning a themed Compose view whose content reads
 * the activity's window size class and passes it to AccountScreen.
 */
package com.calnovo.app.profile.account.main.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.styles.createComposeViewWithCalnovoTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        createComposeViewWithCalnovoTheme {
            // requireActivity throws if the fragment is not attached when this content composes.
            val window = requireActivity()
            val windowSize = window.rememberWindowSizeClass()
            AccountScreen(windowSize)
        }
}
