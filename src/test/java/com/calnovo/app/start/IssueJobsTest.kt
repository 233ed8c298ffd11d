package com.calnovo.app.start

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dennis.theweek.us.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An issue's page, reached from a storefront cover, as a guest. */
class IssueJobsTest : FromTheStart() {

    private fun openIssue(): Activity {
        titledList(openHome(), "Latest issues").recyclerView.getChildAt(0).performClick()
        Screens.settle()
        return Screens.next()!!.also { Screens.show(it) }
    }

    /** The screen that a click on [click] opens. */
    private fun opens(click: View): String {
        click.performClick()
        Screens.settle()
        return Screens.next()!!.also { Screens.show(it) }.javaClass.simpleName
    }

    @Test
    fun aGuestSeesReadBuyAndSubscribeWithTheStandInsPrices() {
        val texts = Screens.show(openIssue())
        assertTrue(texts.toString(), texts.containsAll(listOf("Buy", "$4.99", "$49.99 / year")))
    }

    @Test
    fun anIssueIsSharedFromItsPage() {
        backend.state.issue(1003).addProperty("name", "The Week, spring special")
        val issue = openIssue()
        issue.findViewById<View>(R.id.toolbar_action_share)!!.performClick()
        Screens.settle()
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("The Week\nThe Week, spring special", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theIssuesListsOpen() {
        val issue = openIssue()
        assertEquals(listOf("PublicationIssueListActivity", "TocListActivity"),
            viewsOf<View>(issue.window.decorView).filter { it.id == R.id.tv_view_all }.map(::opens))
    }

    @Test
    fun theCoverOpensLarge() {
        val issue = openIssue()
        assertEquals("IssueCoverActivity", opens(issue.findViewById(R.id.issue_image)!!))
    }
}
