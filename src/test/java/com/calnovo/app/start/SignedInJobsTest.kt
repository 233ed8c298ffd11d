package com.calnovo.app.start

import android.view.View
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import com.dennis.theweek.us.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import com.calnovo.sdk.downloader.presentation.DownloaderService
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncService
import com.calnovo.sdk.reader.presentation.HtmlReaderActivity

/** The jobs of a signed-in reader, each from the launcher: sign in, then the job. */
class SignedInJobsTest : FromTheStart() {

    private val reader get() = backend.state.users.single { it.email == "reader@example.com" }

    private fun signedIn(): HomeActivity = openHome().also { signIn(it, "reader@example.com", "reader") }

    private fun issuePage(home: HomeActivity): MagazineProfileActivity {
        home.findViewById<View>(R.id.menu_shop)!!.performClick()
        click(home, "The Week No. 3")
        return (Screens.next() as MagazineProfileActivity).also { Screens.show(it) }
    }

    @Test
    fun aReaderFollowsThePublicationFromItsIssuePageAndFindsItInTheFavourites() {
        val home = signedIn()
        val page = issuePage(home)
        page.findViewById<View>(R.id.toolbar_action_follow_publication)!!.performClick()
        Screens.settle()
        assertEquals(listOf(100), reader.follows.map { it.resourceId })
        assertTrue(Screens.show(profileScreen(home, "Favourites")).contains("The Week No. 3"))
    }

    @Test
    fun aReadersBuyIsRefusedByTheBillingStandIn() {
        val page = issuePage(signedIn())
        click(page, "Buy")
        assertEquals(null, Screens.next())
        assertTrue(backend.state.orders.isEmpty())
        assertTrue(Screens.show(page).containsAll(listOf("Buy", "\$4.99")))
    }

    /** Home's profile, Preferences, and the preference screen [screen]. */
    private fun preferences(home: HomeActivity, screen: String): android.app.Activity {
        click(profileScreen(home, "Preferences"), screen)
        return Screens.next()!!.also { Screens.show(it) }
    }

    @Test
    fun anEntitledIssueInTheLibraryIsDownloadedOnMobileDataOnceThePreferencesAllowItAndOpensInTheReader() {
        backend.state.entitle(reader, backend.state.issue(1003))
        // The device binds the app's downloader service when the app asks.
        val downloader = bindsAsADevice(DownloaderService::class.java)
        val home = signedIn()
        click(preferences(home, "Downloads"), "Use mobile data")
        home.findViewById<View>(R.id.menu_read)!!.performClick()
        click(home, "The Week No. 3")
        val page = Screens.next()!!
        assertTrue("Buy" !in Screens.show(page))
        click(page, "Read")
        startsAsADevice(downloader)
        Screens.settle(15000)
        val texts = Screens.show(Screens.next() as HtmlReaderActivity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Contents", "The Week No. 3")))
    }

    @Test
    fun aPurchaseMadeElsewhereComesToTheLibraryWithSyncLibrary() {
        val home = signedIn()
        backend.state.entitle(reader, backend.state.issue(1003))
        val sync = preferences(home, "Library").let { click(it, "Sync library"); Screens.next()!! }
        // The sync at sign-in has ended and its service is gone; Sync now binds a new one.
        createdOnBindAsADevice(LibrarySyncService::class.java) { clickIn(sync.window.decorView, "Sync now") }
        Screens.waitFor("the sync's end") { "Library synced".takeIf { it in Screens.texts(sync) } }
        home.findViewById<View>(R.id.menu_read)!!.performClick()
        Screens.settle()
        assertTrue(Screens.show(home).contains("The Week No. 3"))
    }

    @Test
    fun aReaderTurnsOffersNotificationsOn() {
        val home = signedIn()
        val before = reader.allowMarketingNotifications
        click(preferences(home, "Notifications"), "Offers")
        assertEquals(!before, reader.allowMarketingNotifications)
    }

    @Test
    fun aReaderSignsOutAndTheProfileOffersSignInAgain() {
        val home = signedIn()
        val account = profileScreen(home, "Account")
        click(account, "Sign out")
        click(account, "Sign out", Screens.waitFor("the confirming dialog") { ShadowDialog.getLatestDialog() }.window!!.decorView)
        handBack(account, home)
        openProfile(home)
        val texts = Screens.show(home)
        assertTrue(texts.toString(), "Sign in" in texts && "Account" !in texts)
    }
}
