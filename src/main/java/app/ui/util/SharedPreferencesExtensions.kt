package app.ui.util

import android.content.SharedPreferences

fun SharedPreferences.remove(key: String) = edit().remove(key).apply()
