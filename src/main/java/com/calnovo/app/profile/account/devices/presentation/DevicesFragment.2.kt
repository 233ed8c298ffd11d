package com.calnovo.app.profile.account.devices.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovo.styles.createComposeViewWithCalnovoTheme

class DevicesFragment : BaseComposeFragment() {

    /**
     * The inflater and container go unused; the whole view is the composable tree built by
     * createComposeViewWithCalnovoTheme.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeViewWithCalnovoTheme {
        DevicesScreen()
    }

}
