package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

/**
 * updateView in the controller maps each subclass to a view method.
 */
internal sealed class SyncLibraryState
