/*
 * Maps a navigation-list screen to a new fragment for it. The when is an expression with no else
 * branch, so it must cover every NavigationListScreen value, and adding a value breaks the build
 * until it gets a branch here. Each call builds a new instance through a no-argument constructor
 * and sets no arguments Bundle, so two calls for the same screen give two separate fragments.
 */
package com.calnovo.app.profile.main.presentation.view

import androidx.fragment.app.Fragment
import com.calnovo.app.profile.about.main.presentation.AboutFragment
import com.calnovo.app.profile.account.devices.presentation.DevicesFragment
import com.calnovo.app.profile.account.main.presentation.AccountFragment
import com.calnovo.app.profile.account.userId.UserIdFragment
import com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesFragment
import com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesFragment
import com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesFragment
import com.calnovo.app.profile.preferences.main.presentation.PreferencesFragment
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesFragment
import com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesFragment
import com.calnovo.app.profile.support.presentation.SupportFragment

/**
 * The fragment that ProfileActivity shows for each screen of the navigation list.
 */
fun newInstanceOfFragment(screen: NavigationListScreen): Fragment = when (screen) {
    NavigationListScreen.MAIN -> ProfileFragment()
    NavigationListScreen.ACCOUNT -> AccountFragment()
    NavigationListScreen.SUPPORT -> SupportFragment()
    NavigationListScreen.ABOUT -> AboutFragment()
    NavigationListScreen.USER_ID -> UserIdFragment()
    NavigationListScreen.DEVICES -> DevicesFragment()
    NavigationListScreen.PREFERENCES -> PreferencesFragment()
    // LIBRARY_STORAGE opens LibraryPreferencesFragment, whose view model key
    // LibraryPreferencesModule registers; DOWNLOAD_OPTIONS does the same through
    // DownloadPreferencesModule.
    NavigationListScreen.LIBRARY_STORAGE -> LibraryPreferencesFragment()
    NavigationListScreen.DOWNLOAD_OPTIONS -> DownloadPreferencesFragment()
    NavigationListScreen.READER -> ReaderPreferencesFragment()
    NavigationListScreen.DISPLAY -> DisplayPreferencesFragment()
    NavigationListScreen.NOTIFICATIONS -> NotificationsPreferencesFragment()
}
