/*
 * Holds the library tab list; as a plain class it compares by identity.
 */
package com.calnovo.app.library.presentation.viewmodel

class LibraryTabsState(
    val tabs: List<LibraryTab>
)
