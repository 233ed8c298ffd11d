package com.calnovo.app.start

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.library.presentation.view.custom.LibrarySortBottomSheet
import com.calnovo.app.issue.magazineprofile.presentation.FreePurchaseDialog
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import com.calnovo.app.purchases.confirmation.presentation.view.CouponCodeDialogFragment
import com.dennis.theweek.us.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import com.calnovo.sdk.downloader.presentation.DownloaderService
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncService
import com.calnovo.sdk.reader.presentation.HtmlReaderActivity
import com.calnovo.sdk.reader.presentation.custom.ReaderWebView
import com.calnovo.sdk.gallery.presentation.GalleryActivity
import org.robolectric.Shadows.shadowOf
import server.PaymentProfile
import server.Follow
import server.NewsstandRoutes
import java.util.UUID
import com.android.billingclient.api.StandInStore
import server.BackendState
import server.objects
import server.str
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import androidx.appcompat.app.AppCompatActivity
import java.util.Date

/** The jobs of a signed-in reader, each from the launcher: sign in, then the job. */
class SignedInJobsTest : FromTheStart() {

    /**
     * A getter, not a stored value, so each read sees the backend's current follows, library and
     * bookmarks. `single` throws unless exactly one user has this email.
     */
    private val reader get() = backend.state.users.single { it.email == "reader@example.com" }

    /**
     * `signIn` throws with the page's error message if the backend refuses the email and password,
     * so a test never goes on signed out.
     */
    private fun signedIn(): HomeActivity = openHome().also { signIn(it, "reader@example.com", "reader") }

    /**
     * Goes through the shop tab and clicks the issue by the name its card shows. The cast fails if
     * the click opened anything other than an issue page.
     */
    private fun issuePage(home: HomeActivity, issue: String = "The Week No. 3"): MagazineProfileActivity {
        home.findViewById<View>(R.id.menu_shop)!!.performClick()
        click(home, issue)
        return (Screens.next() as MagazineProfileActivity).also { Screens.show(it) }
    }

    @Test
    fun aReaderFollowsThePublicationFromItsIssuePageOpensItsIssueFromTheFavouritesAndRemovesFavourites() {
        // The new name tells issue 1003's card apart from the "The Week" text that the publication
        // shows.
        backend.state.issue(1003).addProperty("name", "The Week, spring special")
        val home = signedIn()
        val page = issuePage(home, "The Week, spring special")
        page.findViewById<View>(R.id.toolbar_action_follow_publication)!!.performClick()
        Screens.settle()
        // Following from the issue page records the publication (100), not the issue (1003).
        assertEquals(listOf(100), reader.follows.map { it.resourceId })
        // Two more publications, followed earlier.
        for (id in listOf(200, 300)) reader.follows += Follow(UUID.randomUUID().toString(), 10, NewsstandRoutes.PUBLICATION, id, Date())
        var favourites = profileScreen(home, "Favourites")
        // Each card shows its issue and its publication.
        assertTrue(Screens.show(favourites).containsAll(listOf("The Week, spring special", "The Week", "Science Monthly No. 3", "Science Monthly", "Travel & Leisure")))
        click(favourites, "The Week, spring special")
        assertTrue(Screens.show(Screens.next() as MagazineProfileActivity).contains("The Week, spring special"))
        // Removed, one card and then two, with the select icon and Delete.
        for ((cards, removed) in listOf(listOf("Science Monthly No. 3") to "Science Monthly removed from favourites", listOf("The Week, spring special", "Travel & Leisure No. 3") to "Removed from favourites")) {
            click(favourites, "[Select the bookmarks to delete]")
            cards.forEach { click(favourites, it) }
            assertTrue(Screens.show(favourites).contains("${cards.size} selected"))
            // This uses `clickIn`, which neither waits nor settles. The `waitFor` below then loops
            // until the confirming text appears.
            clickIn(favourites.window.decorView, "[Delete]")
            Screens.waitFor("\"$removed\"") { Screens.texts(favourites).takeIf { removed in it } }
            // The screen is opened again from the profile tab, so the check reads the list as
            // newly opened, not the one just edited.
            favourites = profileScreen(home, "Favourites")
            assertTrue(Screens.show(favourites).none { it in cards })
        }
        // One follow made on the page plus two added gives three, and the rounds removed 1 + 2
        // cards.
        assertTrue(reader.follows.isEmpty())
    }

    @Test
    fun aReadersBuyIsRefusedByTheBillingStandIn() {
        val page = issuePage(signedIn())
        click(page, "Buy")
        // `null` from `Screens.next()` means no new screen opened after Buy.
        assertEquals(null, Screens.next())
        assertTrue(backend.state.orders.isEmpty())
        // The page still offers Buy at the issue's price.
        assertTrue(Screens.show(page).containsAll(listOf("Buy", "\$4.99")))
    }

    @Test
    fun aFreeIssueIsGotFreeFromItsDialogAndComesToTheLibrary() {
        // The issue is free here: $0, with no store SKU.
        backend.state.issue(1003).objects("prices").single().apply {
            for (name in listOf("display_price", "tax_inclusive_display_price", "display_price_after_coupon", "tax_inclusive_display_price_after_coupon")) addProperty(name, 0.0)
            remove("sku")
        }
        val page = issuePage(signedIn())
        click(page, "Get it free")
        // `waitFor` keeps trying until the block gives a non-null value, here the dialog once its
        // fragment is attached.
        val dialog = Screens.waitFor("the free purchase dialog") { page.supportFragmentManager.findFragmentByTag(FreePurchaseDialog.TAG) as? FreePurchaseDialog }
        assertTrue(Screens.texts(dialog.requireDialog().window!!.decorView).contains("Get The Week No. 3 for free"))
        // The page and the dialog both show "Get it free". Passing the dialog's own window as the
        // root makes the click land on the dialog's button.
        click(page, "Get it free", dialog.requireDialog().window!!.decorView)
        // Waits until the backend's library for the reader has an entry for issue 1003.
        Screens.waitFor("the issue in the library") { reader.library[1003] }
    }

    /**
     * Worked numbers: the tax-inclusive price is 33.2, shown as $33.20. Coupon SAVE10 takes
     * `amount_one` 10.0 off, so the checkout and the thank-you page both show $23.20.
     */
    @Test
    fun theFreeTrialsCheckoutShowsItsPricesForASavedCardTakesACouponAndOrdersAtItsTotal() {
        // The subscription that the store sells, at a price of the test's own with its tax.
        backend.state.publication(100).objects("subscriptions").single().objects("prices").single().apply {
            for (name in listOf("display_price", "display_price_after_coupon")) addProperty(name, 30.7)
            for (name in listOf("tax_inclusive_display_price", "tax_inclusive_display_price_after_coupon")) addProperty(name, 33.2)
        }
        // A card saved earlier, and a campaign of the test's own: ten dollars off.
        reader.paymentProfiles += PaymentProfile(backend.state.newId(), "braintree", "4242", "US", "NY")
        backend.state.seed.getAsJsonArray("coupons").add(JsonParser.parseString(
            """{"id": 8, "name": "SAVE10", "type": 1, "amount_one": 10.0, "amount_two": 0.0, "price_currency": "USD", "campaign_id": 80, "campaign_code": "SAVE10"}"""))
        val home = signedIn()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("calnovo://calnovo.com/product?productId=1002"))
        // The component is set to what the package manager resolves for this link, so the activity
        // started is the app's own handler of it.
        link.component = app.packageManager.resolveActivity(link, 0)!!.activityInfo.let { ComponentName(it.packageName, it.name) }
        home.startActivity(link)
        // The first screen the link opens is passed over; the second is the free-trial page.
        Screens.next()
        val trial = Screens.next()!!
        click(trial, "Start free trial")
        val checkout = Screens.next()!!
        // The checkout's texts are shown whether or not the wait succeeds, then any failure is
        // rethrown.
        runCatching { Screens.waitFor("the checkout's price lines") { Screens.texts(checkout).takeIf { "\$33.20" in it } } }
            .also { Screens.show(checkout) }.getOrThrow()
        click(checkout, "Add a coupon code")
        val dialog = (checkout as AppCompatActivity).supportFragmentManager.findFragmentByTag(CouponCodeDialogFragment.TAG) as CouponCodeDialogFragment
        val window = dialog.requireDialog().window!!.decorView
        // "WRONG" goes first so its error can be checked. Lowercase "save10" is then accepted
        // against campaign code SAVE10, and the checkout shows the code as it was typed.
        for (code in listOf("WRONG", "save10")) {
            window.findViewById<EditText>(R.id.coupon_edit_input)!!.setText(code)
            click(checkout, "Apply", window)
            if (code == "WRONG") assertTrue(Screens.texts(window).contains("This coupon is not valid"))
        }
        assertTrue(Screens.show(checkout).containsAll(listOf("save10", "\$23.20")))
        // The order costs what the checkout showed.
        click(checkout, "Confirm")
        // Retries `Screens.next()`, settling after each try, until the thank-you page has opened.
        val thanks = Screens.waitFor("the thank-you page") { Screens.next().also { Screens.settle() } }
        assertTrue(Screens.show(thanks).containsAll(listOf("Total", "\$23.20")))
    }

    @Test
    fun aReaderBuysAnIssueAndTheThankYouPageShowsItsTotalAtThePriceBoughtAt() {
        // The backend lists the issue at another price by now; the store sells it at $4.99.
        backend.state.issue(1003).getAsJsonArray("prices")[0].asJsonObject.addProperty("display_price", 3.49)
        val page = issuePage(signedIn())
        StandInStore.payNextPurchaseFlowForTest("issue_1003")
        click(page, "Buy")
        val thanks = Screens.waitFor("the thank-you page") { Screens.next().also { Screens.settle() } }
        assertTrue(Screens.show(thanks).containsAll(listOf("Total", "\$4.99")))
    }

    @Test
    fun anAllYouCanReadSubscriptionsPageOffersItsFreeTrialAndTheBillingStandInRefusesIt() {
        // The publication's subscription is an all-you-can-read bundle here.
        backend.state.publication(100).objects("subscriptions").single().getAsJsonObject("product").addProperty("type", 4)
        val page = issuePage(signedIn())
        click(page, "Read with your subscription")
        val aycr = Screens.next()!!
        // Both texts come from the subscription page that opens, not from the issue page.
        assertTrue(Screens.show(aycr).containsAll(listOf("Start your free trial, then \$49.99", "Read free")))
        click(aycr, "Read free")
        assertEquals(null, Screens.next())
        assertTrue(backend.state.orders.isEmpty())
    }

    @Test
    fun theProfilesPaymentInformationTellsOfTheMoveToGooglePlay() {
        val info = profileScreen(signedIn(), "Payment information") // the first of its two rows
        assertTrue(Screens.show(info).contains("Payments in the app now go through Google Play."))
    }

    /** Home's profile, Preferences, and the preference screen [screen]. */
    private fun preferences(home: HomeActivity, screen: String): android.app.Activity {
        // Opens Preferences from the profile tab, then the row titled `screen`. The screen it
        // opens is returned after its texts are shown.
        click(profileScreen(home, "Preferences"), screen)
        return Screens.next()!!.also { Screens.show(it) }
    }

    /**
     * Assigned in `signedInWithAnIssue` only. `readEntitledIssue` reads it, so calling that first
     * throws `UninitializedPropertyAccessException`.
     */
    private lateinit var downloader: DownloaderService

    /** Signed in, with an issue bought earlier in the library. */
    private fun signedInWithAnIssue(): HomeActivity {
        // The entitlement exists before sign-in, so the library has the issue as soon as the
        // reader signs in.
        backend.state.entitle(reader, backend.state.issue(1003))
        // The device binds the app's downloader service when the app asks.
        downloader = bindsAsADevice(DownloaderService::class.java)
        return signedIn()
    }

    /** That issue, from the library: once Preferences → Downloads allows mobile data, its Read downloads it and opens the HTML reader. */
    private fun readEntitledIssue(home: HomeActivity): HtmlReaderActivity {
        click(preferences(home, "Downloads"), "Use mobile data")
        home.findViewById<View>(R.id.menu_read)!!.performClick()
        click(home, "The Week No. 3")
        val page = Screens.next()!!
        // The entitled issue's page must not offer Buy, only Read.
        assertTrue("Buy" !in Screens.show(page))
        click(page, "Read")
        // Waits for the app to start the downloader, then hands that start to the bound service.
        startsAsADevice(downloader)
        // The main looper runs for 15 seconds, the time given for the download to finish and the
        // reader to open.
        Screens.settle(15000)
        return Screens.next() as HtmlReaderActivity
    }

    /** A bookmark of the story [storyId] that the reader made on another device. */
    private fun bookmarkedElsewhere(storyId: Int) {
        val (story, issue) = backend.state.story(storyId)
        val now = BackendState.date(Date())
        // Keyed by the same uuid it carries, so the key stays unique for each story.
        reader.bookmarks["elsewhere-$storyId"] = JsonObject().apply {
            mapOf(
                "uuid" to "elsewhere-$storyId", "user_id" to reader.id.toString(), "type" to "TEXT", "project_id" to "1",
                "publication_id" to issue["publication_id"].asString, "publication_name" to "The Week", "issue_id" to issue["id"].asString,
                "issue_name" to issue.str("name"), "issue_cover" to issue.str("cover_image"), "page" to "", "folio_number" to "",
                "thumbnail" to "", "article_id" to storyId.toString(), "article_title" to story.str("name"),
                "publish_date" to issue.str("cover_date"), "created_at" to now, "updated_at" to now,
            ).forEach { (key, value) -> addProperty(key, value) }
            // Added apart from the map above because that map holds only strings and this value is
            // a boolean.
            addProperty("is_deleted", false)
        }
    }

    @Test
    fun aStoryFoundInTheContentsIsBookmarkedAndTheLibraryListsTheBookmark() {
        // The bookmark made elsewhere is story 50007, the "The Week story 3.1" that the check
        // below lists.
        bookmarkedElsewhere(50007)
        val home = signedInWithAnIssue()
        val issue = readEntitledIssue(home)
        click(issue, "Contents")
        // The search text is meant to leave only story 3.3 in the contents. The check below
        // confirms that 3.1 is gone.
        issue.findViewById<EditText>(R.id.tocSearchView)!!.setText("story 3.3")
        Screens.settle(2000)
        assertTrue("The Week story 3.1" !in Screens.show(issue))
        click(issue, "The Week story 3.3")
        click(issue, "Bookmark")
        assertEquals(listOf("The Week story 3.1", "The Week story 3.3"), reader.bookmarks.values.map { it["article_title"].asString })
        issue.onBackPressedDispatcher.onBackPressed()
        // Back finishes the reader, and `handBack` then passes its result to home as a device
        // would.
        handBack(issue, home)
        home.findViewById<View>(R.id.menu_read)!!.performClick()
        click(home, "[Magazines]")
        // Retries clicking "Bookmarks" in every Compose view until some click succeeds, because
        // the tab may not be composed yet.
        Screens.waitFor("the library's Bookmarks") { Screens.composeViews().any { clickIn(it, "Bookmarks") }.takeIf { it } }
        Screens.settle()
        assertTrue(Screens.show(home).containsAll(listOf("Bookmarks", "The Week story 3.1", "The Week story 3.3")))
    }

    @Test
    fun theThankYouPageAtTheIssuesEndArchivesIt() {
        val issue = readEntitledIssue(signedInWithAnIssue())
        val pages = issue.findViewById<ViewPager>(R.id.viewpager_html_reader)!!
        // Moves to the last page, index count − 1, where the thank-you page with "Archive this
        // issue" sits.
        pages.currentItem = pages.adapter!!.count - 1
        Screens.settle()
        click(issue, "Archive this issue")
        Screens.waitFor("the issue archived") { reader.library.getValue(1003).archived.takeIf { it } }
        assertTrue(issue.isFinishing)
    }

    @Test
    fun anImageTappedInAStoryOpensTheGallery() {
        val issue = readEntitledIssue(signedInWithAnIssue())
        val story = ReaderJobsTest.firstShown(issue.window.decorView, ReaderWebView::class.java)!!
        // The page's script asks for this address when its image is tapped.
        shadowOf(story).webViewClient.shouldOverrideUrlLoading(story, "calnovo-reader://imageClicked/story-1003-50007.png")
        Screens.settle()
        val gallery = Screens.next() as GalleryActivity
        assertTrue(Screens.show(gallery).contains("1 of 1"))
    }

    @Test
    fun anIssueSelectedInTheLibrarysEditModeIsArchived() {
        val home = signedInWithAnIssue()
        home.findViewById<View>(R.id.menu_read)!!.performClick()
        // Bracketed text matches a Compose node's content description: `clickIn` compares "[$it]"
        // with the text. So "[Edit]" hits the icon whose description is "Edit".
        click(home, "[Edit]")
        click(home, "[The Week No. 3]")
        assertTrue("1 selected" in Screens.show(home))
        click(home, "[Archive]")
        Screens.waitFor("the issue archived") { reader.library.getValue(1003).archived.takeIf { it } }
        // Waits for the library's empty-state text once the only issue is archived.
        Screens.waitFor("the emptied library") { "No issues yet".takeIf { it in Screens.texts(home) } }
        Screens.show(home)
    }

    @Test
    fun anArticleSavedFromExploreIsListedUnderTheLibrarysArticles() {
        // The first world story in the latest news becomes 50001, the story the Explore article
        // below opens.
        backend.state.seed.getAsJsonObject("latest_news").getAsJsonArray("world").set(0, com.google.gson.JsonPrimitive(50001))
        val home = signedIn()
        val article = ReaderJobsTest.exploreArticle(home)
        val menu = ReaderJobsTest.firstShown(article.window.decorView, Toolbar::class.java)!!.menu
        Screens.waitFor("the Save article item") { menu.findItem(R.id.item_menu_save_article)?.takeIf { it.isVisible } }
        menu.performIdentifierAction(R.id.item_menu_save_article, 0)
        Screens.waitFor("the saved article") { reader.savedArticles.values.singleOrNull() }
        // `onBackPressed` is deprecated, hence the suppression.
        @Suppress("DEPRECATION") article.onBackPressed()
        // The block is empty because the article hands no result back to home.
        Screens.returnTo(home) {}
        home.findViewById<View>(R.id.menu_read)!!.performClick()
        click(home, "Articles")
        assertTrue(Screens.show(home).contains("[Article: The Week story 1.1]"))
    }

    @Test
    fun theLibrarysSearchFindsAnIssueAndItsTitleSortGroupsItsPublication() {
        for (id in listOf(1003, 1001, 1002)) backend.state.entitle(reader, backend.state.issue(id))
        val home = signedIn()
        home.findViewById<View>(R.id.menu_read)!!.performClick()
        Screens.settle()
        clickBeside("Edit", -1) // the search icon
        typeIn("No. 2")
        val found = Screens.show(home)
        // On failure, the message lists every text that was shown.
        assertTrue(found.toString(), "[The Week No. 2]" in found && "[The Week No. 3]" !in found)
        // Back closes the search before the sort is tried.
        home.onBackPressedDispatcher.onBackPressed()
        Screens.settle()
        clickBeside("Edit", 1) // the sort icon
        val sort = Screens.waitFor("the sort sheet") { home.supportFragmentManager.findFragmentByTag(LibrarySortBottomSheet.TAG) as? LibrarySortBottomSheet }
        click(home, "Alphabetical", sort.requireDialog().window!!.decorView)
        click(home, "3 issues")
        // Only bracketed texts are kept, which are the content descriptions of the issue covers.
        val issues = Screens.show(Screens.next()!!).filter { it.startsWith("[") }
        assertEquals(listOf("[The Week No. 3]", "[The Week No. 2]", "[The Week No. 1]"), issues)
    }

    @Test
    fun aPurchaseMadeElsewhereComesToTheLibraryWithSyncLibrary() {
        // Issue 1003 is entitled before sign-in. Issues 1006 and 1009 are entitled after it, so
        // only Sync now can bring them.
        backend.state.entitle(reader, backend.state.issue(1003))
        val home = signedIn()
        backend.state.issue(1006).addProperty("name", "Science Monthly Summer Special")
        backend.state.entitle(reader, backend.state.issue(1006))
        backend.state.entitle(reader, backend.state.issue(1009))
        val sync = preferences(home, "Library").let { click(it, "Sync library"); Screens.next()!! }
        // The sync at sign-in has ended and its service is gone; Sync now binds a new one.
        createdOnBindAsADevice(LibrarySyncService::class.java) { clickIn(sync.window.decorView, "Sync now") }
        // Waits until the sync screen shows that the sync finished.
        Screens.waitFor("the sync's end") { "Library synced".takeIf { it in Screens.texts(sync) } }
        home.findViewById<View>(R.id.menu_read)!!.performClick()
        Screens.settle()
        assertTrue(Screens.show(home).containsAll(listOf("The Week No. 3", "Science Monthly Summer Special", "Travel & Leisure No. 3")))
    }

    @Test
    fun aReaderTurnsOffersNotificationsOn() {
        val home = signedIn()
        // The setting's current value is read first, so the test holds whichever way it starts.
        val before = reader.allowMarketingNotifications
        click(preferences(home, "Notifications"), "Offers")
        assertEquals(!before, reader.allowMarketingNotifications)
    }

    @Test
    fun aReaderSignsOutAndTheProfileOffersSignInAgain() {
        val home = signedIn()
        val account = profileScreen(home, "reader@example.com") // the account row, titled with its email
        click(account, "Sign out")
        // The dialog also has a "Sign out" button; rooting the click at the latest dialog's window
        // makes it confirm.
        click(account, "Sign out", Screens.waitFor("the confirming dialog") { ShadowDialog.getLatestDialog() }.window!!.decorView)
        // The account screen must have finished after signing out; `handBack` checks that and
        // gives its result to home.
        handBack(account, home)
        openProfile(home)
        val texts = Screens.show(home)
        // On failure, the message lists the profile's texts.
        assertTrue(texts.toString(), "Sign in" in texts && "reader@example.com" !in texts)
    }
}
