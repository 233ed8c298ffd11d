/*
 * Removes one key from these preferences; apply() writes the change to disk asynchronously.
 */
package com.calnovo.app.base.presentation.extension

import android.content.SharedPreferences

fun SharedPreferences.remove(key: String) = edit().remove(key).apply()
