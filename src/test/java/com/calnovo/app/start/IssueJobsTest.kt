package com.calnovo.app.start

import android.app.Activity
import android.view.View
import com.dennis.theweek.us.R
import org.junit.Assert.assertTrue
import org.junit.Test

/** An issue's page, reached from a storefront cover, as a guest. */
class IssueJobsTest : FromTheStart() {

    private fun openIssue(): Activity {
        titledList(openHome(), "Latest issues").recyclerView.getChildAt(0).performClick()
        Screens.settle()
        return Screens.next()!!.also { Screens.show(it) }
    }

    private fun opens(click: View): List<String> {
        click.performClick()
        Screens.settle()
        return Screens.show(Screens.next()!!)
    }

    @Test
    fun aGuestSeesReadBuyAndSubscribeWithTheStandInsPrices() {
        val texts = Screens.show(openIssue())
        assertTrue(texts.toString(), texts.containsAll(listOf("Buy", "$4.99", "$49.99 / year")))
    }

    @Test
    fun theIssuesListsOpen() {
        val issue = openIssue()
        val titles = viewsOf<com.calnovo.app.storefront.presentation.view.viewgroup.BaseTitledRecyclerView>(issue.window.decorView)
            .map { it.findViewById<android.widget.TextView>(R.id.tv_title)!!.text.toString() }
        println("   lists: $titles")
        viewsOf<View>(issue.window.decorView).filter { it.id == R.id.tv_view_all }.forEach { opens(it) }
    }

    @Test
    fun theCoverOpensLarge() {
        val issue = openIssue()
        opens(issue.findViewById(R.id.issue_image)!!)
    }

    @Test
    fun aGuestSubscribingFromABackIssueIsWarnedThatTheSubscriptionStartsWithTheLatest() {
        clickText(openIssue().window.decorView, "The Week No. 1")
        val back = Screens.next() as androidx.fragment.app.FragmentActivity
        val texts = Screens.show(back)
        assertTrue(texts.toString(), texts.any { "49.99" in it })
        back.findViewById<View>(R.id.subscribe_button)!!.performClick()
        Screens.settle()
        val warning = dialogTexts(back, "SubscriptionWarningDialog")
        assertTrue(warning.toString(), warning.contains(back.getString(R.string.subscription_doesnt_include_back_issues)))
    }
}
