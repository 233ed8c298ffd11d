/*
 * Drives an issue page end to end from a fresh launch. Each test reaches home through openHome,
 * taps a storefront card, and starts the resulting activity through Screens.next, which also
 * builds and settles it. Every helper follows one pattern: click, Screens.settle, then
 * Screens.next, so a click that starts no activity fails on the not-null assertion. Tests change
 * backend.state before the page that fetches it is opened, or between leaving a page and opening
 * it again, so that the next fetch sees the change.
 */
package com.calnovo.app.start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.calnovo.app.storefront.presentation.view.viewgroup.BaseTitledRecyclerView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesDialogFragment
import com.dennis.theweek.us.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.objects

/** An issue's page, reached from a storefront cover, as a guest. */
class IssueJobsTest : FromTheStart() {

    /**
     * Opens home afresh, then the first child laid out in that list, rather than a card chosen by
     * name.
     */
    private fun openIssue(): Activity = issueFrom(titledList(openHome(), "Latest issues").recyclerView.getChildAt(0))

    /** The issue page that a click on [card] opens. */
    private fun issueFrom(card: View): Activity {
        card.performClick()
        Screens.settle()
        // The page is printed as soon as it is reached, before the caller inspects it.
        return Screens.next()!!.also { Screens.show(it) }
    }

    /** The card of [list] that shows [name], swiped to as a user swipes the list. */
    private fun card(list: BaseTitledRecyclerView, name: String): View = Screens.waitFor("the card $name") {
        (0 until list.recyclerView.childCount).map(list.recyclerView::getChildAt).firstOrNull { name in Screens.texts(it) }
            ?: null.also { list.recyclerView.scrollBy(list.recyclerView.width / 2, 0) }
    }

    /** The screen that a click on [click] opens. */
    private fun opens(click: View): String {
        click.performClick()
        Screens.settle()
        // Only the started activity's simple class name is returned, so callers compare names
        // without importing each activity.
        return Screens.next()!!.also { Screens.show(it) }.javaClass.simpleName
    }

    @Test
    fun aGuestSeesReadBuyAndSubscribeWithTheStandInsPrices() {
        // Home is kept so that the test can go back to it once the first issue page is left.
        val home = openHome()
        val issue = issueFrom(titledList(home, "Latest issues").recyclerView.getChildAt(0))
        val texts = Screens.show(issue)
        assertTrue(texts.toString(), texts.containsAll(listOf("Buy", "$4.99", "$49.99 / year")))
        // Follow shows its shape and what it does before the follow state is known, as for a guest.
        val follow = issue.findViewById<ImageView>(R.id.toolbar_action_follow_publication)!!
        assertTrue(follow.isShown && follow.drawable != null && follow.contentDescription == app.getString(R.string.a11y_add_to_favorites_button))
        // Latest first by cover date, though the seed lists them oldest first.
        assertEquals(listOf("The Week No. 2", "The Week No. 1"), Screens.texts(titledList(issue, "Recent issues").recyclerView).filter { it.startsWith("The Week No.") })
        // A monthly subscription beside the yearly one, which the store sells with an introductory price.
        val subscriptions = backend.state.publication(100).getAsJsonArray("subscriptions")
        // The copy is a deep one, so the first subscription stays as seeded. The copy gets its own
        // product_id, and its single price gets its own sku and tier and is not the default.
        // single() fails if the copied subscription has more than one price.
        subscriptions.add(subscriptions[0].deepCopy().asJsonObject.apply {
            addProperty("product_id", 1003)
            getAsJsonObject("product").addProperty("term_amount", 1)
            objects("prices").single().apply { addProperty("sku", "sub_100_1m"); addProperty("default_product", false); addProperty("tier", 2) }
        })
        // Leaving and reopening gives a new page whose fetch sees the added subscription.
        @Suppress("DEPRECATION") issue.onBackPressed()
        // returnTo pauses and stops home, then restarts and resumes it; the empty lambda delivers
        // no result in between.
        Screens.returnTo(home) {}
        // The cast gives access to supportFragmentManager, which the dialog lookup needs.
        val page = issueFrom(titledList(home, "Latest issues").recyclerView.getChildAt(0)) as AppCompatActivity
        click(page, "Start free trial")
        val dialog = Screens.waitFor("the subscription options") { page.supportFragmentManager.findFragmentByTag(SubscriptionModesDialogFragment.TAG) as? DialogFragment }
        // The options are read from the dialog's own window, which is not part of the page's
        // decorView.
        val options = Screens.show(page, dialog.requireDialog().window!!.decorView)
        assertTrue(options.toString(), options.containsAll(listOf("1 week free", "then $49.99 / year", "$4.99 / month", "$0.99 / month for 3 months")))
    }

    @Test
    fun anIssueIsSharedFromItsPage() {
        // The first card is expected to be issue 1003, as the link's id in the expected text
        // shows.
        backend.state.issue(1003).addProperty("name", "The Week, spring special")
        val issue = openIssue()
        val share = issue.findViewById<ImageView>(R.id.toolbar_action_share)!!
        assertTrue(share.isShown && share.drawable != null && share.contentDescription == "Share")
        share.performClick()
        Screens.settle()
        // The share click starts a chooser, not a screen, so the intent is taken from the
        // application's started intents instead of through Screens.next.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent as its EXTRA_INTENT.
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Publication name, issue name and link come one per line, and the link uses the backend's
        // port, 8080.
        assertEquals("The Week\nThe Week, spring special\nhttp://localhost:8080/share/magazine/1003", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theIssuesListsOpen() {
        val issue = openIssue()
        // Every tv_view_all in the page's tree is clicked in tree order, and the issue page is
        // never resumed between clicks. The expected names therefore follow the order of the
        // page's sections.
        assertEquals(listOf("PublicationIssueListActivity", "RecommendedIssuesListActivity", "TocListActivity"),
            viewsOf<View>(issue.window.decorView).filter { it.id == R.id.tv_view_all }.map(::opens))
    }

    /**
     * The Week's page is seen first; Travel & Leisure, which shares no category with it, then
     * recommends The Week's issues, as the recommender learned from that view.
     */
    @Test
    fun anIssuesPageRecommendsWhatItsReadersViewedBefore() {
        val home = openHome()
        // card scrolls the list by half its width until the named card is laid out, so an issue
        // beyond the first screen is still reached.
        val week = issueFrom(card(titledList(home, "Latest issues"), "The Week No. 3"))
        Screens.waitFor("The Week No. 3's page") { Screens.texts(week).takeIf { "The Week No. 3" in it } }
        // The looper runs a further second on the page before back is pressed.
        Screens.settle(1000)
        @Suppress("DEPRECATION") week.onBackPressed()
        Screens.returnTo(home) {}
        val travel = issueFrom(card(titledList(home, "Latest issues"), "Travel & Leisure No. 3"))
        val recommended = titledList(travel, "You may also like")
        assertEquals("The Week No. 3", Screens.texts(recommended.recyclerView).first())
        val recommendedIssue = issueFrom(card(recommended, "The Week No. 2"))
        Screens.waitFor("The Week No. 2's page") { Screens.texts(recommendedIssue).takeIf { "The Week No. 2" in it } }
        @Suppress("DEPRECATION") recommendedIssue.onBackPressed()
        Screens.returnTo(travel) {}
        // This finds the view-all link inside the recommended list's own view, not the page's
        // first one.
        recommended.findViewById<View>(R.id.tv_view_all)!!.performClick()
        Screens.settle()
        // next settles only up to 4 s, and the list's items may come later, hence the wait for the
        // last expected issue.
        val list = Screens.next()!!
        Screens.waitFor("the recommended issues") { Screens.texts(list).takeIf { "The Week No. 1" in it } }
        val texts = Screens.show(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("You may also like", "The Week No. 3", "The Week No. 2", "The Week No. 1")))
        assertTrue(texts.toString(), texts.none { it.startsWith("Travel & Leisure No.") })
    }

    @Test
    fun theCoverOpensLarge() {
        val issue = openIssue()
        // issue_image is clicked through opens, which names the started activity.
        assertEquals("IssueCoverActivity", opens(issue.findViewById(R.id.issue_image)!!))
    }
}
