/*
 * Lists the three display theme choices that the preferences screen can select.
 */
package com.calnovo.app.profile.preferences.display.domain

enum class DisplayThemeOptions {
    SYSTEM, LIGHT, DARK
}
