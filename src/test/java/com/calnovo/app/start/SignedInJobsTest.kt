package com.calnovo.app.start

import android.view.View
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import com.dennis.theweek.us.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.Shadows.shadowOf
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.calnovo.sdk.downloader.presentation.DownloaderService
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
        click(home, "Favourites", openProfile(home))
        assertTrue(Screens.show(Screens.next()!!).contains("The Week No. 3"))
    }

    @Test
    fun aReadersBuyIsRefusedByTheBillingStandIn() {
        val page = issuePage(signedIn())
        click(page, "Buy")
        assertEquals(null, Screens.next())
        assertTrue(backend.state.orders.isEmpty())
        assertTrue(Screens.show(page).containsAll(listOf("Buy", "\$4.99")))
    }

    @Test
    fun anEntitledIssueInTheLibraryIsDownloadedAndOpensInTheReader() {
        backend.state.entitle(reader, backend.state.issue(1003))
        // The device is on Wi-Fi (on mobile data, downloads wait for the user's leave in the
        // preferences), and binds the app's downloader service when the app asks.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val downloader = bindsAsADevice(DownloaderService::class.java)
        val home = signedIn()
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
    fun aReaderSignsOutAndTheProfileOffersSignInAgain() {
        val home = signedIn()
        click(home, "Account", openProfile(home))
        val account = Screens.next()!!
        click(account, "Sign out")
        click(account, "Sign out", ShadowDialog.getLatestDialog().window!!.decorView)
        handBack(account, home)
        openProfile(home)
        val texts = Screens.show(home)
        assertTrue(texts.toString(), "Sign in" in texts && "Account" !in texts)
    }
}
