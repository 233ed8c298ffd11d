package preferences

import android.content.SharedPreferences

fun putBoolean(sharedPreferences: SharedPreferences, key: String, value: Boolean) {
    sharedPreferences.edit().putBoolean(key, value).apply()
}
