/*
 * Stores the user's theme choice in the user session as its enum ordinal and applies it as
 * AppCompat's default night mode. Reading the choice checks the app config first: when
 * isTrialEnabled is false, LIGHT is returned whatever was stored.
 */
package display

import androidx.appcompat.app.AppCompatDelegate
import com.calnovo.app.profile.preferences.display.domain.DisplayThemeOptions
import config.AppConfig
import user.session.UserSession
import javax.inject.Inject

class DisplayThemeController @Inject constructor(
    private val userManagerRepository: UserSession,
    private val configurationRepository: AppConfig
) {

    fun setDisplayOptions(displayOption: DisplayThemeOptions) {
        // Because the ordinal is stored, reordering the enum entries changes what saved values
        // mean.
        userManagerRepository.setDisplayThemeOption(displayOption.ordinal)
    }

    fun applyDisplayOptionTheme() {
        when (getDisplayOptions()) {
            // 2, 1 and -1 are AppCompat's night-yes, night-no and follow-system modes.
            DisplayThemeOptions.DARK -> AppCompatDelegate.setDefaultNightMode(2)
            DisplayThemeOptions.LIGHT -> AppCompatDelegate.setDefaultNightMode(1)
            DisplayThemeOptions.SYSTEM -> AppCompatDelegate.setDefaultNightMode(-1)
        }
    }

    fun getDisplayOptions(): DisplayThemeOptions {
        if (!configurationRepository.isTrialEnabled())
            return DisplayThemeOptions.LIGHT

        return userManagerRepository.getDisplayThemeOption().mapToDisplayOptions()
    }

    companion object {
        fun Int.mapToDisplayOptions(): DisplayThemeOptions {
            // Out-of-range values, for example -1 or an ordinal past the last entry, fall back to
            // SYSTEM.
            return if (this >= 0 && this < DisplayThemeOptions.values().size) {
                DisplayThemeOptions.values()[this]
            } else {
                DisplayThemeOptions.SYSTEM
            }
        }
    }
}
