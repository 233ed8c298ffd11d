/*
 * Checks that DisplayThemeController saves the chosen DisplayThemeOptions through UserSession and
 * that a new controller reads it back. It also checks that the choice is applied as
 * AppCompatDelegate's default night mode, and that the theme falls back to LIGHT when the
 * configuration flag is off and to SYSTEM for an unknown stored value. Within a test, every
 * controller shares the one session proxy, which stores the option as an Int. The default night
 * mode is static, process-wide state, so each test applies a theme before asserting on it.
 */
package display

import androidx.appcompat.app.AppCompatDelegate
import com.calnovo.app.profile.preferences.display.domain.DisplayThemeOptions
import config.AppConfig
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import user.session.UserSession

@RunWith(RobolectricTestRunner::class)
class DisplayThemeControllerTest {

    /** A session that keeps only the stored theme; any other call is a test failure. */
    private val session = object {
        // Holds the Int written by setDisplayThemeOption. Tests also set it directly to start from
        // a chosen stored value.
        var stored = 0
        val proxy = Proxy.newProxyInstance(
            UserSession::class.java.classLoader, arrayOf(UserSession::class.java)
        ) { _, method, args ->
            when (method.name) {
                "setDisplayThemeOption" -> { stored = args[0] as Int; null }
                "getDisplayThemeOption" -> stored
                else -> throw AssertionError("unexpected call ${method.name}")
            }
        } as UserSession
    }

    /**
     * The controller is expected to read only isTrialEnabled, whose value here decides whether
     * dark mode is offered.
     */
    private fun config(darkModeOffered: Boolean) = Proxy.newProxyInstance(
        AppConfig::class.java.classLoader, arrayOf(AppConfig::class.java)
    ) { _, method, _ ->
        if (method.name == "isTrialEnabled") darkModeOffered else throw AssertionError("unexpected call ${method.name}")
    } as AppConfig

    @Test
    fun chosenThemeIsKeptAndApplied() {
        val controller = DisplayThemeController(session.proxy, config(darkModeOffered = true))

        controller.setDisplayOptions(DisplayThemeOptions.DARK)
        controller.applyDisplayOptionTheme()

        // A second controller over the same session shows that the choice is read from the
        // session's storage rather than kept in the first controller.
        assertEquals(DisplayThemeOptions.DARK, DisplayThemeController(session.proxy, config(true)).getDisplayOptions())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        controller.setDisplayOptions(DisplayThemeOptions.SYSTEM)
        controller.applyDisplayOptionTheme()
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun withoutDarkModeTheAppStaysLight() {
        // The option is stored as its ordinal, matching the Int the controller writes through
        // setDisplayThemeOption.
        session.stored = DisplayThemeOptions.DARK.ordinal
        val controller = DisplayThemeController(session.proxy, config(darkModeOffered = false))

        controller.applyDisplayOptionTheme()

        assertEquals(DisplayThemeOptions.LIGHT, controller.getDisplayOptions())
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun unknownStoredValueFollowsTheSystem() {
        // A stored Int that names no option is expected to be read as SYSTEM.
        session.stored = 7
        assertEquals(DisplayThemeOptions.SYSTEM, DisplayThemeController(session.proxy, config(true)).getDisplayOptions())
    }
}
