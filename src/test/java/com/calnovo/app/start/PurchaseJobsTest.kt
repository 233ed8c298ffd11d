package com.calnovo.app.start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** Purchases from the start: the storefront's issue page, its Buy, checkout and what follows. */
class PurchaseJobsTest : FromTheStart() {

    @Test
    fun aGuestsBuyOnTheIssuePageAsksToSignInFirst() {
        val home = openHome()
        Screens.show(home)
        assertTrue(Tap.text(home, "The Week No. 3"))
        val page = Screens.next() as MagazineProfileActivity
        assertTrue(Screens.show(page).containsAll(listOf("The Week No. 3", "Buy", "\$4.99")))
        assertTrue(Tap.text(page, "Buy"))
        assertTrue(Screens.show(Screens.next()!!).contains("Sign in"))
    }
}

/** Taps what shows a text, as a user does: a view's clickable ancestor or a Compose node's click. */
object Tap {
    fun text(activity: Activity, text: String): Boolean = view(activity.window.decorView, text)

    private fun view(v: View, text: String): Boolean {
        if (!v.isShown) return false
        if (v is ViewRootForTest && node(v.semanticsOwner.rootSemanticsNode, text, null)) return true
        if (v is TextView && v.text.toString() == text) {
            var c: View? = v
            while (c != null && !c.isClickable) c = c.parent as? View
            c?.performClick(); Screens.settle(); return c != null
        }
        return v is ViewGroup && (0 until v.childCount).any { view(v.getChildAt(it), text) }
    }

    private fun node(n: SemanticsNode, text: String, clickable: SemanticsNode?): Boolean {
        val c = if (n.config.getOrNull(SemanticsActions.OnClick) != null) n else clickable
        if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && c != null) {
            c.config[SemanticsActions.OnClick].action!!.invoke(); Screens.settle(); return true
        }
        return n.children.any { node(it, text, c) }
    }
}
