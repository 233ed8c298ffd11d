package com.calnovo.app.profile.preferences

import analytics.AnalyticsTracker
import app.analytics.preferences.PreferencesAnalytics
import app.notifications.NotificationPreferencesManager
import app.product.model.ProductDetails
import com.calnovo.app.profile.SignedInReader
import com.calnovo.app.profile.SignedInReader.Companion.USER_ID
import com.calnovo.app.profile.SignedInReader.Companion.await
import com.calnovo.app.profile.SignedInReader.Companion.fake
import com.calnovo.app.profile.SignedInReader.Companion.silent
import com.calnovo.app.profile.preferences.notification.presentation.NotificationPreferences
import com.calnovo.app.profile.preferences.notification.presentation.NotificationPreferencesMapper
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel
import com.calnovo.services.service.AuthenticationServiceImpl
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.ResourceProvider
import server.StandInBackend
import user.session.UserSession

/**
 * The notification settings are the backend's: a change is sent there and read back by the next
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationPreferencesTest {

    @get:Rule
    val backend = StandInBackend()

    private val app get() = RuntimeEnvironment.getApplication()
    private val reader by lazy { SignedInReader(backend, app) }

    /**
     * The session fake answers getUserId with USER_ID, and the config allows both delivery and
     * marketing emails.
     */
    private fun viewModel() = NotificationsPreferencesViewModel(
        ResourceProvider(app.resources),
        NotificationPreferencesManager(
            fake<UserSession>("getUserId" to USER_ID),
            AuthenticationServiceImpl(reader.adapter, 1, 1, 1),
            silent<AnalyticsTracker>(),
            fake<AppConfig>("allowsDeliveryEmails" to true, "allowsMarketingEmails" to true),
        ),
        NotificationPreferencesMapper(),
        PreferencesAnalytics(silent<AnalyticsTracker>()),
    ).also { vm -> await("the settings") { !vm.isLoading } }

    @Before
    fun signIn() = reader.signIn(ProductDetails("Phone", "Pixel", "fingerprint-phone", "Android App"))

    @Test
    fun aChangedSettingIsKeptByTheBackend() {
        val first = viewModel()
        // The signed-in load succeeded, so the preferences are present.
        val before = first.notificationPreferences!!

        // Only the delivery setting is flipped; marketing should stay as loaded.
        first.onDeliveryNotificationsChange(!before.allowDeliveryNotification)
        await("the change to be saved") { !first.isLoading }

        val expected = NotificationPreferences(!before.allowDeliveryNotification, before.allowMarketingNotification)
        assertEquals(expected, first.notificationPreferences)
        // A second view model loads from the backend, so the change was stored there rather than
        // held in the first.
        assertEquals(expected, viewModel().notificationPreferences)
    }

    @Test
    fun withoutASignedInUserTheScreenShowsAnError() {
        // With the reader's API token cleared, the load fails and the view model ends with an
        // error screen and no preferences.
        reader.tokens.clearToken()

        val vm = viewModel()

        assertNotNull(vm.errorScreen)
        assertEquals(null, vm.notificationPreferences)
    }
}
