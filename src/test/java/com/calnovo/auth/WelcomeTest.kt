/*
 * Checks WelcomeAccountViewModel's two device-limit states and what clearing the auth repositories
 * removes. Each view model is built from the bundle that getBundle makes, copied into a
 * SavedStateHandle, so the forced-logout flag comes in through its arguments. A proxy
 * AnalyticsTracker records the names of tracked actions in actions, which lets a test check which
 * events fired. The last test sets a cookie for the web sign-in page and expects clearing every
 * auth repository to remove it.
 */
package com.calnovo.auth

import analytics.AnalyticsTracker
import android.webkit.CookieManager
import androidx.lifecycle.SavedStateHandle
import com.calnovo.app.profile.SignedInReader.Companion.fake
import com.calnovo.app.profile.account.welcome.WelcomeAccountViewModel
import com.calnovo.auth.domain.AccountAnalytics
import com.calnovo.auth.domain.AuthRepositories
import com.calnovo.auth.domain.ReaderClauseRenderer
import com.calnovo.auth.fh.presentation.FhWelcomeRenderer
import fh.FhRepository
import java.lang.reflect.Proxy
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import user.session.UserSession

/**
 * The welcome screen's device-limit dialogs, and what signing out clears of the web sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeTest {

    private val actions = mutableListOf<String>()
    /**
     * Every tracker call returns null; only trackAction stores its first argument, as text, in
     * actions.
     */
    private val analytics = Proxy.newProxyInstance(
        AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)
    ) { _, method, args ->
        if (method.name == "trackAction") actions += args[0].toString()
        null
    } as AnalyticsTracker

    /**
     * The only repository is FhRepository, and no clause renderer is given, so the clearing test
     * covers that one repository.
     */
    private val authRepositories = AuthRepositories(setOf(FhRepository(FhWelcomeRenderer())), Optional.empty<ReaderClauseRenderer>())

    private fun welcome(showDeviceLimitDialog: Boolean = false): WelcomeAccountViewModel {
        val arguments = WelcomeAccountViewModel.getBundle("Profile", showDeviceLimitDialog = showDeviceLimitDialog)
        return WelcomeAccountViewModel(
            RuntimeEnvironment.getApplication(),
            SavedStateHandle(arguments.keySet().associateWith { arguments.get(it) }),
            AccountAnalytics(analytics),
            fake<UserSession>("getSubscriptionId" to "FHSignIn"),
            authRepositories,
        )
    }

    @Test
    fun aForcedLogOutOpensTheWelcomeScreenWithItsDialog() {
        assertFalse(welcome().isDeviceLimitForcedLogOut)

        val vm = welcome(showDeviceLimitDialog = true)
        assertTrue(vm.isDeviceLimitForcedLogOut)

        vm.hideDeviceLimitForcedLogOutDialog()
        assertFalse(vm.isDeviceLimitForcedLogOut)
    }

    @Test
    fun aDeviceOverTheLimitIsToldHowManyDevicesTheAccountHolds() {
        val vm = welcome()

        vm.showDeviceLimitDialog(2)

        assertTrue(vm.isDeviceLimitError)
        assertEquals(2, vm.maxDevices)
        // The list holds only the event from showDeviceLimitDialog, because actions is filled per
        // test instance.
        assertEquals(listOf("EventMaxDevicesReached"), actions)
        vm.hideDeviceLimitDialog()
        assertFalse(vm.isDeviceLimitError)
    }

    @Test
    fun signingOutForgetsTheWebSignInSession() {
        val cookies = CookieManager.getInstance()
        // The cookie is set on the same login URL that is checked after clearing.
        cookies.setCookie("http://localhost:8080/fh/login", "session=abc")

        authRepositories.authRepositories.forEach { it.clear() }

        assertNull(cookies.getCookie("http://localhost:8080/fh/login"))
    }
}
