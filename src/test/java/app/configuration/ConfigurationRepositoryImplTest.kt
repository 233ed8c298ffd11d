/*
 * Checks ConfigurationRepositoryImpl over a Resources subclass that answers strings, booleans and
 * string arrays from maps. Ids left out of the maps give an empty string, false or an empty array,
 * and every integer reads 0. Each test builds a fresh repository with a null second argument and
 * checks one rule: the locale on the login URL, reader modes per device, the sign-in options
 * accepted, the distribution platform, or the fallback values.
 */
package app.configuration

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import androidx.test.core.app.ApplicationProvider
import app.resources.StringResources
import app.resources3.ArrayResources
import app.resources3.BoolResources
import java.util.Locale
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigurationRepositoryImplTest {

    /** The app's configuration resources, as a flavour would define them. */
    @Suppress("DEPRECATION")
    private class ConfigResources(
        val strings: Map<Int, String> = emptyMap(),
        val bools: Map<Int, Boolean> = emptyMap(),
        val arrays: Map<Int, Array<String>> = emptyMap()
    ) : Resources(
        ApplicationProvider.getApplicationContext<Context>().assets, DisplayMetrics(), Configuration()
    ) {
        override fun getString(id: Int): String = strings[id] ?: ""
        override fun getBoolean(id: Int): Boolean = bools[id] ?: false
        override fun getStringArray(id: Int): Array<String> = arrays[id] ?: emptyArray()
        override fun getInteger(id: Int): Int = 0
    }

    @Before
    fun setLocale() {
        // The expected locale=en_US follows the default locale, so the default is pinned before
        // each test.
        Locale.setDefault(Locale.US)
    }

    private fun config(resources: ConfigResources) = ConfigurationRepositoryImpl(resources, null)

    @Test
    fun loginUrlCarriesTheLocale() {
        val plain = config(ConfigResources(strings = mapOf(StringResources.fh_login_url to "https://fh.test/login")))
        // Without a query the locale comes after a question mark; when the query a=1 is already
        // there, it is joined with an ampersand.
        assertEquals("https://fh.test/login?locale=en_US", plain.getFhLoginUrl())

        val withQuery = config(ConfigResources(strings = mapOf(StringResources.fh_login_url to "https://fh.test/login?a=1")))
        assertEquals("https://fh.test/login?a=1&locale=en_US", withQuery.getFhLoginUrl())

        // An empty URL, which is the answer for a missing id, stays empty instead of gaining a
        // locale.
        assertEquals("", config(ConfigResources()).getFhLoginUrl())
    }

    @Test
    fun readerModesFollowTheDevice() {
        val resources = ConfigResources(
            bools = mapOf(BoolResources.isTablet to true),
            arrays = mapOf(
                ArrayResources.reader_mode_tablet to arrayOf("PDF", "html"),
                ArrayResources.reader_mode_phone to arrayOf("html")
            )
        )
        val tablet = config(resources)
        assertArrayEquals(arrayOf("PDF", "html"), tablet.getReadModes())
        assertTrue(tablet.isPdfModeEnabled())
        assertTrue(tablet.isTextModeEnabled())

        // Without the isTablet entry getBoolean answers false, so the phone array, holding only
        // html, is read and PDF mode is off.
        val phone = config(ConfigResources(arrays = resources.arrays))
        assertFalse(phone.isPdfModeEnabled())
    }

    @Test
    fun onlyKnownSignInOptionsCount() {
        val config = config(ConfigResources(arrays = mapOf(ArrayResources.auth_options to arrayOf("signup", "auth0", "unknown", "gigya_signin"))))

        // The unknown entry is dropped, and the rest come back in a different order from the
        // resource's.
        assertEquals(listOf("auth0", "gigya_signin", "signup"), config.getAuthOptions())
        assertTrue(config.hasAuth0SignIn())
        assertTrue(config.hasGigyaSignIn())
        assertFalse(config.hasOpenIdSignIn())
    }

    @Test
    fun googlePlayBillingSelectsItsDistributionPlatform() {
        assertEquals(3, config(ConfigResources(bools = mapOf(BoolResources.supports_google_iap to true))).getDistributionPlatform())
        // Google billing support gives platform 3; without it the flag reads false and the
        // platform is 1.
        assertEquals(1, config(ConfigResources()).getDistributionPlatform())
    }

    @Test
    fun remoteValuesFallBackWithoutRemoteConfig() {
        val config = config(ConfigResources())
        // getInteger answers 0 here, so the expected 10 and 90 are defaults used when no remote
        // configuration is given.
        assertEquals(10, config.getReviewPromptEventCount())
        assertEquals(90, config.getReviewPromptWaitDays())
        assertFalse(config.isLoginRequired())
    }
}
