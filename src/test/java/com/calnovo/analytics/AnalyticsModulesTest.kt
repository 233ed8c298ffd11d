/*
 * Loads the Localytics module by class name through ReflectionManager, passing the app and a fake
 * session for signed-in user 42, and drives it through SessionController. The tests check three
 * things: the customer id is set and cleared with the session, a library link with download_issue
 * reaches session listeners, and a module absent from the app throws ClassNotFoundException.
 */
package com.calnovo.analytics

import analytics.SessionController
import com.calnovo.app.profile.SignedInReader.Companion.fake
import com.localytics.androidx.Localytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reflection.ReflectionManager
import user.session.UserSession

/**
 * The analytics modules that AnalyticsTrackerManager loads by name: Localytics follows the
 * session, and an in-app message can start an issue download.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsModulesTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val session = fake<UserSession>("isUserLogged" to true, "getUserId" to 42L)

    private fun localytics() = ReflectionManager().getClass(
        "com.calnovo.analytics.domain.repository.LocalyticsRepositoryImpl", app, session
    ) as SessionController

    @Test
    fun localyticsFollowsTheSignedInCustomer() {
        val module = localytics()

        // Setting the timeout also sets the customer id, which is built from the session's user id
        // 42.
        module.setSessionTimeout(42)
        assertEquals("user_42", Localytics.customerId)

        module.registerSessionEnd()
        assertEquals(null, Localytics.customerId)
    }

    @Test
    fun anInAppMessageCanStartADownload() {
        val downloads = mutableListOf<Int>()
        localytics().addSessionListener { downloads += it }

        // The library link hands issue 7 to the listener and gets false back. An https link gets
        // true and reaches no listener.
        val opened = Localytics.handleCallToAction("calnovo://calnovo.com/library?download_issue=7")

        assertEquals(listOf(7), downloads)
        assertFalse(opened)
        assertTrue(Localytics.handleCallToAction("https://example.com/offer"))
        assertEquals(listOf(7), downloads)
    }

    @Test(expected = ClassNotFoundException::class)
    fun aModuleThatIsNotInTheAppIsNotFound() {
        ReflectionManager().getClass("com.calnovo.analytics.domain.repository.BranchIoRepositoryImpl", app)
    }
}
