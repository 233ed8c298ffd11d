package com.calnovo.app.library.presentation.model

/**
 * An entry of a library tab's grid: one issue, one bookmark, or one publication's group.
 */
interface LibraryViewItem : LibraryItem
