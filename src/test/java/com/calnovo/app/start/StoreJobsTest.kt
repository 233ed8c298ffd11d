package com.calnovo.app.start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import com.calnovo.app.storefront.presentation.view.viewgroup.TitledCalnovoRecyclerView
import com.dennis.theweek.us.R
import org.junit.Assert.assertTrue
import org.junit.Test

/** The views under [root] (itself first) that are of type [T] and shown. */
internal inline fun <reified T : View> viewsOf(root: View): List<T> = shownViews(root).filterIsInstance<T>()

internal fun shownViews(v: View): List<View> = if (!v.isShown) emptyList() else
    listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { shownViews(v.getChildAt(it)) } else emptyList()

/** Clicks the shown view whose text is [text] (or its nearest clickable parent). */
internal fun clickText(activity: Activity, text: String) {
    var v: View = viewsOf<TextView>(activity.window.decorView).first { it.text.toString() == text }
    while (!v.isClickable && v.parent is View) v = v.parent as View
    v.performClick()
    Screens.settle()
}

/** The storefront: its lists, a list's "view all", a cover. */
class StoreJobsTest : FromTheStart() {

    private fun storefrontList(home: Activity, title: String): TitledCalnovoRecyclerView =
        viewsOf<TitledCalnovoRecyclerView>(home.window.decorView).first {
            it.findViewById<TextView>(R.id.tv_title)!!.text.toString() == title
        }

    @Test
    fun aListsViewAllOpensItsIssueList() {
        val home = openHome()
        storefrontList(home, "Latest issues").findViewById<View>(R.id.tv_view_all)!!.performClick()
        Screens.settle()
        val texts = Screens.show(Screens.next()!!)
        assertTrue(texts.toString(), texts.contains("The Week No. 3"))
    }

    @Test
    fun aCoverOpensItsIssuePage() {
        val home = openHome()
        val covers = storefrontList(home, "Latest issues").recyclerView
        covers.getChildAt(0).performClick()
        Screens.settle()
        val issue = Screens.next()!!
        val texts = Screens.show(issue)
        assertTrue(issue is MagazineProfileActivity)
        assertTrue(texts.toString(), texts.contains("The Week No. 3"))
    }
}
