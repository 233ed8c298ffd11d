/*
 * Notifies that the fragment for a home tab was created.
 */
package com.calnovo.app.home.presentation.view.activity

import home.HomeNavigator

interface FragmentReadyListener {
    fun onFragmentReady(fragmentKey: HomeNavigator.HomeTab)
}
