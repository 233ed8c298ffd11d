/*
 * Checks under Robolectric that a token saved by one TokenRepositoryImpl is read back by a freshly
 * built instance, is not kept as the plain access token in the token preferences, and is gone
 * after clearToken. The key store provider is installed before each test so that the repository
 * can find an AndroidKeyStore.
 */
package com.calnovo.token.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.calnovo.token.data.remote.AuthRetrofit
import com.calnovo.token.domain.model.ApiToken
import device.DeviceInfoProvider
import logger.ZinioLoggerImpl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The token is kept encrypted on the device, so the signed-in session outlives the process. */
@RunWith(RobolectricTestRunner::class)
class TokenRepositoryImplTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Builds a new repository on every call, so the second instance plays the restarted process.
     */
    private fun repository() = TokenRepositoryImpl(
        app,
        AuthRetrofit(OkHttpClient(), ZinioLoggerImpl(app, 1)),
        DeviceInfoProvider(app, app.getSharedPreferences("device", 0)),
    )

    @Before
    fun keystore() = AndroidKeyStoreStandIn.install()

    @Test
    fun savedTokenIsReadBackByTheNextProcessAndClearedOnSignOut() {
        val token = ApiToken("abc", "bearer", 4_102_444_800_000, ApiToken.Type.V3User)
        repository().saveToken(token)

        val restarted = repository()
        assertEquals(token, restarted.getApiToken())
        // Only checks that no stored preference value equals the raw access token string.
        assertTrue("stored encrypted", app.getSharedPreferences("token", 0).all.values.none { it == "abc" })

        restarted.clearToken()
        assertNull(repository().getApiToken())
    }
}
