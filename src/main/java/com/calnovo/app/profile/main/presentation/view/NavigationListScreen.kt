package com.calnovo.app.profile.main.presentation.view

/**
 * The type of screens in navigation list screen
 */
enum class NavigationListScreen {
  /**
   * Main profile screen
   */
  MAIN,

  /**
   * Account screen
   */
  ACCOUNT,

  /**
   * Support screen
   */
  SUPPORT,

  /**
   * About screen
   */
  ABOUT,

  /**
   * User id screen
   */
  USER_ID,

  /**
   * Devices screen
   */
  DEVICES,

  /**
   * Preferences screen
   */
  PREFERENCES,

  /**
   * Library Storage screen
   */
  LIBRARY_STORAGE,

  /**
   * Download Options screen
   */
  DOWNLOAD_OPTIONS,

  /**
   * Reader Preferences screen
   */
  READER,

  /**
   * Display Preferences screen
   */
  DISPLAY,

  /**
   * Notification Preferences screen
   */
  NOTIFICATIONS,
}
