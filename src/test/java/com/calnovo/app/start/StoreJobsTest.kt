/*
 * Runs user journeys from the launcher through the home screen: storefront lists, issue pages,
 * search, category lists with sort and filter, explore, deep links, push notifications and the
 * refresh when the connection returns. Each test first edits the backend's seeded state, then
 * opens home, acts on the real views by clicking or typing, and compares the texts shown with what
 * it put into the seed. The top-level helpers find views on screen. shownViews walks the tree
 * keeping visible views, viewsOf narrows that list by type, titledList waits for a titled list
 * with items, and dialogTexts reads a dialog fragment's texts. Every click is followed by
 * Screens.settle before its result is read.
 */
package com.calnovo.app.start

import android.app.Activity
import android.app.NotificationManager
import android.app.SearchManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.home.service.HomeRefreshService
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import com.calnovo.app.storefront.presentation.view.viewgroup.BaseTitledRecyclerView
import com.calnovo.firebase_notifications.CalnovoFirebaseMessagingService
import com.dennis.theweek.us.R
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.objects
import java.util.Locale

/** The views under [root] (itself first) that are of type [T] and shown. */
internal inline fun <reified T : View> viewsOf(root: View): List<T> = shownViews(root).filterIsInstance<T>()

/**
 * Depth first, parent before children. A view whose isShown is false is dropped together with its
 * whole subtree, and isShown is also false when any ancestor is hidden, so a hidden root gives an
 * empty list.
 */
internal fun shownViews(v: View): List<View> = if (!v.isShown) emptyList() else
    listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { shownViews(v.getChildAt(it)) } else emptyList()

/** The titled list (storefront, issue page) whose title is [title]. */
internal fun titledList(activity: Activity, title: String): BaseTitledRecyclerView =
    Screens.waitFor("list \"$title\" on ${activity.javaClass.simpleName}") {
        // Both the title and at least one laid-out item must match, so a list whose rows have not
        // been bound yet does not count. The !! throws for a list that lacks the tv_title view.
        viewsOf<BaseTitledRecyclerView>(activity.window.decorView).firstOrNull {
            it.findViewById<TextView>(R.id.tv_title)!!.text.toString() == title && it.recyclerView.childCount > 0
        }
    }

/** Prints and returns the texts of the dialog (or sheet) that [activity] shows under [tag]. */
internal fun dialogTexts(activity: FragmentActivity, tag: String): List<String> {
    // The cast throws when no fragment carries tag, and dialog!! throws when the fragment has no
    // dialog yet.
    val dialog = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    return viewsOf<TextView>(dialog.dialog!!.window!!.decorView).map { it.text.toString() }.also { println("   dialog $tag: $it") }
}

/** The storefront, search, explore, deep links and push messages, from the launcher. */
class StoreJobsTest : FromTheStart() {


    /**
     * Clicks the bottom-bar item menuId, settles and prints the screen, then returns the same home
     * activity, because the tab changes content inside it.
     */
    private fun tab(home: Activity, menuId: Int): Activity {
        home.findViewById<View>(menuId)!!.performClick()
        Screens.settle()
        Screens.show(home)
        return home
    }

    /** Types [query] in the Search tab's box and sends it, as a user does; returns once [shown] show on screen. */
    private fun search(home: Activity, query: String, vararg shown: String): List<String> {
        val box = home.findViewById<SearchView>(R.id.top_searchview)!!
        // Passes only when the box is fully visible: the visible rectangle exists, it is as tall
        // as the view, and the view's height is above zero. A clipped or collapsed box therefore
        // fails before anything is typed.
        assertTrue("the search box is on screen", Rect().let { box.getGlobalVisibleRect(it) && it.height() == box.height && box.height > 0 })
        // The query is typed into the SearchView's inner text field and IME_ACTION_SEARCH is
        // fired, the same path a keyboard's search key takes.
        box.findViewById<AutoCompleteTextView>(R.id.search_src_text)!!.apply { setText(query); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        Screens.newIntent(home)
        return waitForOnScreen(home, *shown)
    }

    /** Returns what [screen] shows once [shown] show on it, each within its width (not paged or scrolled aside); shows it either way. */
    private fun waitForOnScreen(screen: Activity, vararg shown: String): List<String> {
        // runCatching holds back a waitFor failure, so the screen is still printed before
        // getOrThrow rethrows it.
        val found = runCatching {
            Screens.waitFor("${shown.toList()} on screen") {
                // A TextView counts only when its left edge is at or right of 0 and its right edge
                // lies within the decor view's width. For example, with a width of 1080, a view at
                // x 1200 on a pager's next page is left out.
                val onScreen = viewsOf<TextView>(screen.window.decorView).filter { v ->
                    IntArray(2).also(v::getLocationOnScreen)[0].let { it >= 0 && it + v.width <= screen.window.decorView.width }
                }.map { it.text.toString() }
                // This stays null until every wanted text is present, which keeps waitFor polling.
                // A text listed twice in shown needs to appear only once.
                onScreen.takeIf { it.containsAll(shown.toList()) }
            }
        }
        return Screens.show(screen).also { found.getOrThrow() }
    }

    @Test
    fun aDeviceInBritainGetsTheBritishNewsstandAndItsOwnStorefront() {
        // Renames the storefront of newsstand 11. single throws if the seed holds no such
        // storefront or more than one.
        backend.state.seed.objects("storefront").single { it["newsstand_id"].asInt == 11 }.addProperty("name", "Britain this week")
        val locale = Locale.getDefault()
        // The UK locale is set before openHome so the app chooses its newsstand from it. The
        // finally block restores the old default, so later tests in the same JVM keep their
        // locale.
        Locale.setDefault(Locale.UK)
        try {
            val texts = Screens.show(openHome())
            // The renamed British storefront must show, and the default storefront's "Latest
            // issues" list must not.
            assertTrue(texts.toString(), "Britain this week" in texts && "Latest issues" !in texts)
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun aListsViewAllOpensItsIssueList() {
        // Publication 200's latest issue gets a unique name, so the publications list at the end
        // can be recognised by it.
        backend.state.latestIssue(200).addProperty("name", "Science Monthly Spring Special")
        val home = openHome()
        titledList(home, "Latest issues").findViewById<View>(R.id.tv_view_all)!!.performClick()
        Screens.settle()
        val list = Screens.next()!!
        val texts = Screens.show(list)
        assertTrue(texts.toString(), texts.contains("The Week No. 3"))
        // The issue list is finished and the test returns to home before the second view-all, so
        // titledList searches the home screen again.
        list.finish()
        Screens.returnTo(home) {}
        // A list of publications shows each one's latest issue.
        titledList(home, "Popular titles").findViewById<View>(R.id.tv_view_all)!!.performClick()
        Screens.settle()
        val publications = Screens.show(Screens.next()!!)
        assertTrue(publications.toString(), publications.contains("Science Monthly Spring Special"))
    }

    @Test
    fun aCoverOpensItsIssuePage() {
        // With issue 1001 marked as special, its publication's page is expected to hold exactly
        // one item under "Special issues".
        backend.state.issue(1001).addProperty("classification", 1) // a special issue
        val home = openHome()
        // Clicks the first cover in "Latest issues", which the following assertion shows is The
        // Week No. 3.
        titledList(home, "Latest issues").recyclerView.getChildAt(0).performClick()
        Screens.settle()
        val issue = Screens.next()!!
        val texts = Screens.show(issue)
        assertTrue(issue is MagazineProfileActivity)
        assertTrue(texts.toString(), texts.contains("The Week No. 3"))
        assertTrue(titledList(issue, "Special issues").recyclerView.childCount == 1)
        titledList(issue, "Recent issues").findViewById<View>(R.id.tv_view_all)!!.performClick()
        Screens.settle()
        val recent = Screens.show(Screens.next()!!)
        assertTrue(recent.toString(), "The Week No. 2" in recent && "The Week No. 1" !in recent)
    }

    @Test
    fun aSearchShowsPublicationsAndStoriesAndIsKeptAsARecentSearch() {
        backend.state.publication(200).addProperty("name", "Nebula Monthly")
        // story returns a pair whose first part is the story JSON; its reading_time of 7 is later
        // expected on screen as "7" followed by the minutes string.
        backend.state.story(50004).first.apply { addProperty("name", "Quasar tides"); addProperty("reading_time", 7) }
        val home = tab(openHome(), R.id.menu_search)
        // A query that only a publication matches stays on Magazines.
        search(home, "nebula", "Nebula Monthly")
        // Asks the app's recent-suggestions provider, under its search authority, for the prefix
        // "neb". The first row's query column must hold the whole earlier query "nebula", which
        // shows that the search was stored.
        val uri = Uri.parse("content://${app.getString(R.string.search_authority)}/${SearchManager.SUGGEST_URI_PATH_QUERY}")
        // use closes the cursor. moveToFirst returns false on an empty cursor, so no stored query
        // gives false.
        val kept = app.contentResolver.query(uri, null, null, arrayOf("neb"), null)!!.use {
            it.moveToFirst() && it.getString(it.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_QUERY)) == "nebula"
        }
        assertTrue(kept)
        // A query that only a story matches turns to Articles by itself; Magazines is titled as found empty.
        search(home, "quasar", "Quasar tides", "7 ${app.getString(R.string.product_minutes)}", app.getString(R.string.search_results_stories),
            app.getString(R.string.no_results_found_title))
        // A search that finds nothing, after it, shows its empty state.
        search(home, "zzqx", app.getString(R.string.no_results_found_message))
    }

    @Test
    fun aSearchWithNoResultsShowsTheEmptyState() {
        backend.state.publication(200).addProperty("name", "Nebula Monthly")
        val home = tab(openHome(), R.id.menu_search)
        val empty = app.getString(R.string.no_results_found_message)
        search(home, "zzqx", app.getString(R.string.no_results_found_title), empty)
        // After a search that found a publication, too, and in the home that a search link opens.
        search(home, "nebula", "Nebula Monthly")
        search(home, "zzqx", empty)
        // The link is resolved to the activity that handles it and set as an explicit component,
        // then started as a new task from the application context.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("calnovo://calnovo.com/search?query=zzqx"))
        link.component = app.packageManager.resolveActivity(link, 0)!!.activityInfo.let { ComponentName(it.packageName, it.name) }
        app.startActivity(link.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        // Two screens come up for the link; the first is passed over and the second is checked for
        // the empty message.
        Screens.next()
        waitForOnScreen(Screens.next()!!, empty)
    }

    @Test
    fun aCategoryListsItsIssuesWithSortAndFilter() {
        // Adds a German language with id 4 to the seed, so the filter dialog should list it beside
        // English.
        backend.state.seed.getAsJsonArray("languages").add(com.google.gson.JsonObject().apply { addProperty("id", 4); addProperty("code", "de"); addProperty("name", "German") })
        // Travel & Leisure in the news too, its latest issue the newest, Science Monthly's the oldest.
        backend.state.publication(300).getAsJsonArray("category_ids").add(1)
        // Dates the issues so Travel & Leisure's latest issue is the newest and Science Monthly's
        // the oldest. That fixes the expected order of latest under "Most popular".
        backend.state.issue(1009).addProperty("cover_date", "2026-03-15T00:00:00+0000")
        backend.state.issue(1006).addProperty("cover_date", "2026-02-15T00:00:00+0000")
        val latest = listOf("Travel & Leisure No. 3", "The Week No. 3", "Science Monthly No. 3")
        val home = tab(openHome(), R.id.menu_search)
        click(home, "News")
        val list = Screens.next() as FragmentActivity
        // Only the three names are kept, and distinct drops repeats, so the order of first
        // appearance on screen is what gets compared.
        assertEquals(latest, Screens.show(list).filter { it in latest }.distinct()) // Most popular: the latest first
        list.findViewById<View>(R.id.toolbar_action_sort)!!.performClick()
        Screens.settle()
        val sheet = list.supportFragmentManager.findFragmentByTag("CategorySortBottomSheet") as DialogFragment
        click(list, "Alphabetical", sheet.dialog!!.window!!.decorView)
        val sorted = Screens.show(list)
        // Alphabetical order by String.sorted is Science Monthly, The Week, then Travel & Leisure:
        // "Th" comes before "Tr" because 'h' is below 'r'.
        assertEquals(latest.sorted(), sorted.filter { it in latest }.distinct())
        click(list, app.getString(R.string.filter_list_title))
        assertTrue(dialogTexts(list, "FilterDialogFragment").isNotEmpty())
        // The Language options are the backend's languages.
        val filter = list.supportFragmentManager.findFragmentByTag("FilterDialogFragment") as DialogFragment
        click(list, app.getString(R.string.filter_option_all), filter.dialog!!.window!!.decorView)
        Screens.settle()
        assertTrue(dialogTexts(list, "FilterDialogFragment").containsAll(listOf("English", "German")))
        // A sort chosen just before the app goes to the background: its sheet closes, and the app stays.
        list.findViewById<View>(R.id.toolbar_action_sort)!!.performClick()
        Screens.settle()
        val again = list.supportFragmentManager.findFragmentByTag("CategorySortBottomSheet") as DialogFragment
        // Chooses a sort inside the newly opened sheet. The returnTo block then saves the list's
        // state and settles for 1000, as when the app goes to the background.
        clickIn(again.dialog!!.window!!.decorView, "Alphabetical")
        Screens.returnTo(list) { Screens.saveState(list); Screens.settle(1000) }
        // Comparing with != true accepts both a dismissed dialog and a dialog that is already
        // null.
        assertTrue(again.dialog?.isShowing != true)
    }

    @Test
    fun exploreShowsTheLatestNewsAndAnArticleOpens() {
        backend.state.story(50025).first.addProperty("name", "Harbour lights return")
        // Opens the explore tab, whose texts must include "Latest news" and the renamed story,
        // which is then clicked to open.
        val home = tab(openHome(), R.id.menu_explore)
        assertTrue(Screens.texts(home).contains("Latest news"))
        click(home, "Harbour lights return")
        Screens.show(Screens.next()!!)
    }

    @Test
    fun deepLinksOpenTheirScreens() {
        backend.state.story(50025).first.addProperty("name", "Harbour lights return")
        openHome()
        val opened = listOf("issue?publicationId=100&issueId=1003", "search?query=travel", "library", "latestnews", "articlelist?listId=most_read_articles&title=Most read", "campaign?listId=latest_issues&title=Offers&campaignCode=WELCOME", "product?productId=1002").map { link ->
            val view = Intent(Intent.ACTION_VIEW, Uri.parse("calnovo://calnovo.com/$link"))
            // Each link is resolved to its handling activity and started as a new task. Of the two
            // screens that follow, the second is printed and its class name is collected.
            view.component = app.packageManager.resolveActivity(view, 0)!!.activityInfo.let { android.content.ComponentName(it.packageName, it.name) }
            app.startActivity(view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            Screens.next()
            // Only the latestnews link also checks content: the renamed story 50025 must be
            // listed.
            Screens.next()!!.also { val texts = Screens.show(it); if (link == "latestnews") assertTrue(texts.toString(), texts.contains("Harbour lights return")) }.javaClass.simpleName
        }
        // The expected class names are given in the same order as the links above.
        assertEquals(listOf("MagazineProfileActivity", "HomeActivity", "HomeActivity", "HomeActivity", "ArticlesActivity", "CampaignIssueListActivity", "FreeTrialActivity"), opened)
    }

    @Test
    fun aPushMessageBecomesANotificationThatOpensTheApp() {
        openHome()
        // google.message_id together with title and body is enough for RemoteMessage to wrap the
        // bundle as a message.
        val message = Bundle().apply { putString("google.message_id", "m1"); putString("title", "New issue"); putString("body", "The Week No. 3 is out") }
        // The messaging service is created through Robolectric and handed the message directly,
        // with no delivery from Firebase.
        Robolectric.buildService(CalnovoFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(message))
        // single fails unless exactly one notification was posted.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New issue", shadowOf(notification).contentTitle)
        // Starts the intent saved in the notification's PendingIntent, as a tap on the
        // notification would.
        app.startActivity(shadowOf(notification.contentIntent).savedIntent)
        Screens.show(Screens.next()!!)
        val home = Screens.next() as HomeActivity
        Screens.show(home)
        // Opening the app from the notification is expected to select the Read tab in the bottom
        // bar.
        assertEquals(R.id.menu_read, home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_bar)?.selectedItemId)
    }

    @Test
    fun theHomeRefreshServiceReloadsTheStorefrontWhenTheConnectionComesBack() {
        // Creates the refresh service and registers its binder, so a bind by the home screen to
        // HomeRefreshService receives this instance.
        val service = Robolectric.buildService(HomeRefreshService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, HomeRefreshService::class.java), service.onBind(null))
        val home = openHome()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // The online network info is kept so it can be restored after the offline step.
        val online = connectivity.activeNetworkInfo
        val network = shadowOf(connectivity)
        // Clearing the active network and broadcasting CONNECTIVITY_CHANGE makes the device look
        // offline.
        network.setActiveNetworkInfo(null)
        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        Screens.settle()
        // The storefront is renamed only while offline, so "New this week" can show only if a
        // reload happens after the connection returns.
        backend.state.seed.objects("storefront").first().addProperty("name", "New this week")
        network.setActiveNetworkInfo(online)
        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        Screens.settle()
        assertTrue(Screens.show(home).contains("New this week"))
    }
}
