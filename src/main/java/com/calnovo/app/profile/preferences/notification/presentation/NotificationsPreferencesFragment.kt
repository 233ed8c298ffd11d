/*
 * Hosts the notification preferences screen in a fragment by returning a Compose view wrapped in
 * the app theme.
 */
package com.calnovo.app.profile.preferences.notification.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.styles.createComposeViewWithCalnovoTheme

class NotificationsPreferencesFragment : NotificationsComposeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeViewWithCalnovoTheme {
        // The window size class comes from the host activity and is passed down, where the screen
        // uses it for its snackbar host.
        NotificationsPreferencesScreen(
            windowSize = requireActivity().rememberWindowSizeClass(),
        )
    }
}
