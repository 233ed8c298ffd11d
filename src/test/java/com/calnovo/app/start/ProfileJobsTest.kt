package com.calnovo.app.start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The jobs of the profile, from the start: sign-in and the account, the newsstand, about and support. */
class ProfileJobsTest : FromTheStart() {

    @Test
    fun aReaderSignsInAfterAWrongPasswordAndSeesTheAccountWithItsEmailAndItsDevices() {
        backend.state.users.single().email = "ann.reader@example.org"
        val home = openHome()
        val signIn = SignInPage(home)
        // A page of another site, reached from the sign-in page, gets no device data and no port to sign in through.
        assertEquals(0, signIn.portsOpenedFor("https://elsewhere.example/sign-in"))
        assertEquals("Wrong email or password", signIn.submit("ann.reader@example.org", "wrong"))
        assertEquals(null, signIn.submit("ann.reader@example.org", "reader"))
        // The profile's account row is titled with the account's email once it is known.
        val account = profileScreen(home, "ann.reader@example.org")
        val texts = Screens.show(account)
        // The fulfillment house's sign-in has no password to change in the app.
        assertTrue(texts.toString(), texts.containsAll(listOf("ann.reader@example.org", "User ID", "Manage devices", "Sign out")) && "Change password" !in texts)
        click(account, "Manage devices")
        val devices = Screens.show(Screens.next()!!)
        assertTrue(devices.toString(), devices.containsAll(listOf("This device", "robolectric · Phone")))
    }

    @Test
    fun aGuestChangesTheNewsstandAndTheProfileShowsIt() {
        val home = openHome()
        val selector = profileScreen(home, "United States") as androidx.activity.ComponentActivity
        Screens.waitFor("United Kingdom") { clickIn(selector.window.decorView, "United Kingdom").takeIf { it } }
        // The message shows for a few seconds once the change is made.
        Screens.waitFor("the change's message") { "Newsstand changed".takeIf { it in Screens.texts(selector) } }
        Screens.show(selector)
        selector.onBackPressedDispatcher.onBackPressed()
        handBack(selector, home)
        assertTrue(Screens.show(home).contains("United Kingdom"))
    }

    private fun viewsIn(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { viewsIn(g.getChildAt(it)) } } ?: emptyList())

    /** The page that About's [item] opens in a web view, as the stand-in serves its address. */
    private fun legalPage(about: Activity, item: String): String {
        click(about, item)
        val page = Screens.next()!!
        Screens.show(page)
        // The page shows its web view once the page has loaded, which Robolectric's web view never tells.
        val web = viewsIn(page.window.decorView).filterIsInstance<WebView>().single()
        return URL(shadowOf(web).lastLoadedUrl).readText().also { page.finish() }
    }

    @Test
    fun aGuestFindsTheLicencesTheVersionAndTheLegalPagesUnderAbout() {
        backend.state.seed.getAsJsonObject("legal_pages").getAsJsonObject("terms").addProperty("body", "<p>Read these before you subscribe.</p>")
        val home = openHome()
        val about = profileScreen(home, "About")
        assertTrue(Screens.show(about).containsAll(listOf("Version 1.58.0 SANDBOX RELEASE", "Powered by Calnovo Pro v1.58.0")))
        assertTrue(legalPage(about, "Terms of service").contains("<p>Read these before you subscribe.</p>"))
        assertTrue(legalPage(about, "Privacy policy").contains("<h1>Privacy policy</h1>"))
        click(about, "Third-party libraries")
        assertTrue(Screens.show(Screens.next()!!).containsAll(listOf("OkHttp", "Apache License 2.0")))
    }

    @Test
    fun aGuestLearnsToNavigateAndOpensTheFaqFromSupport() {
        val home = openHome()
        val support = profileScreen(home, "Support")
        click(support, "How to navigate")
        val howTo = Screens.next()!!
        assertTrue(Screens.show(howTo).contains("Tap the page to show or hide the menus."))
        howTo.finish()
        click(support, "FAQ")
        val browser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.dataString!!, browser.data!!.path!!.endsWith("/hc/"))
        assertTrue(browser.dataString!!, "1.58.0" in browser.data!!.getQueryParameter("tags")!!.split(","))
    }
}
