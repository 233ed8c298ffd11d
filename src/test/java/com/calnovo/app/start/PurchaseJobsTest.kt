/*
 * Opens an issue page from home by clicking its title and asserts its title, Buy and price. The
 * test then checks that a guest's Buy leads to a screen offering sign-in.
 */
package com.calnovo.app.start

import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** Purchases from the start: the storefront's issue page, its Buy and what follows. */
class PurchaseJobsTest : FromTheStart() {

    private fun issuePage(): MagazineProfileActivity {
        val home = openHome()
        Screens.show(home)
        click(home, "The Week No. 3")
        // The cast fails if the click opened some other screen.
        return (Screens.next() as MagazineProfileActivity).also {
            assertTrue(Screens.show(it).containsAll(listOf("The Week No. 3", "Buy", "\$4.99")))
        }
    }

    @Test
    fun aGuestsBuyOnTheIssuePageAsksToSignInFirst() {
        click(issuePage(), "Buy")
        assertTrue(Screens.show(Screens.next()!!).contains("Sign in"))
    }
}
