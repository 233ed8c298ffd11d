/*
 * Reads the system screen brightness on a 0–255 scale and sets the brightness of one activity
 * window. getScreenBrightness returns the manual setting as it is, or in adaptive mode rescales
 * the adjustment setting from -1..1 onto 0..255 through scaleValueInRange. setScreenBrightness
 * divides by 255 to get the window's 0..1 fraction.
 */
package com.calnovo.sdk.base.presentation.utils

import android.app.Activity
import android.provider.Settings

const val ADAPTIVE_BRIGHTNESS = "screen_auto_brightness_adj"
const val MAX_BRIGHTNESS_SCREEN_ADAPTIVE_VALUE = 1.0f
const val MIN_BRIGHTNESS_SCREEN_ADAPTIVE_VALUE = -1.0f
const val MAX_BRIGHTNESS_SCREEN_VALUE = 255f
const val MIN_BRIGHTNESS_SCREEN_VALUE = 0f
const val MID_BRIGHTNESS_VALUE = 125

fun Activity.getScreenBrightness(): Int {
    // Returned unchanged when any setting this method reads is missing.
    var screenBrightness = MID_BRIGHTNESS_VALUE
    try {
        screenBrightness = if (Settings.System.getInt(
                applicationContext.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE
            ) == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
        ) {
            Settings.System.getInt(
                applicationContext.contentResolver, Settings.System.SCREEN_BRIGHTNESS
            )
        } else {
            // Example: an adjustment of 0.0 gives 255 * (0 - -1) / 2 + 0 = 127.5, which toInt
            // truncates to 127.
            scaleValueInRange(
                MIN_BRIGHTNESS_SCREEN_ADAPTIVE_VALUE,
                MAX_BRIGHTNESS_SCREEN_ADAPTIVE_VALUE,
                MIN_BRIGHTNESS_SCREEN_VALUE,
                MAX_BRIGHTNESS_SCREEN_VALUE,
                Settings.System.getFloat(
                    applicationContext.contentResolver,
                    ADAPTIVE_BRIGHTNESS
                )
            ).toInt()
        }
    } catch (ignored: Settings.SettingNotFoundException) {
    }
    return screenBrightness
}

// Maps old_value linearly from [oldMin, oldMax] onto [n_min, n_max].
private fun scaleValueInRange(
    oldMin: Float,
    oldMax: Float,
    n_min: Float,
    n_max: Float,
    old_value: Float
) = ((n_max - n_min) * (old_value - oldMin) / (oldMax - oldMin) + n_min)

fun Activity.setScreenBrightness(brightness: Int) {
    val brightLayout = window.attributes
    // Only this window's attributes change: 255 maps to 1.0, 0 to 0.0 and 125 to about 0.49.
    brightLayout.screenBrightness = brightness.toFloat() / MAX_BRIGHTNESS_SCREEN_VALUE
    window.attributes = brightLayout
}
