package app.ui.util

import android.content.SharedPreferences

/**
 * One-line writes and reads of SharedPreferences. Writes are applied asynchronously; a null
 * string is stored as a removed value.
 */
object PreferencesHelper {

    fun putString(preferences: SharedPreferences, key: String, value: String?) =
        preferences.edit().putString(key, value).apply()

    fun putInt(preferences: SharedPreferences, key: String, value: Int) = preferences.putInt(key, value)

    fun putLong(preferences: SharedPreferences, key: String, value: Long) =
        preferences.edit().putLong(key, value).apply()

    fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) =
        preferences.putBoolean(key, value)

    /** A missing key, or one stored as null, reads as [default]. */
    fun getString(preferences: SharedPreferences, key: String, default: String): String =
        preferences.getString(key, default) ?: default

    fun remove(preferences: SharedPreferences, key: String) =
        preferences.edit().remove(key).apply()

    fun removeAll(preferences: SharedPreferences, vararg keys: String) = preferences.removeKeys(*keys)
}

fun SharedPreferences.putInt(key: String, value: Int) = edit().putInt(key, value).apply()

fun SharedPreferences.putBoolean(key: String, value: Boolean) = edit().putBoolean(key, value).apply()

fun SharedPreferences.removeKeys(vararg keys: String) = edit().apply { keys.forEach { remove(it) } }.apply()
