/*
 * Checks from a fresh launch that a guest's Library tab asks them to sign in, and that its Sign in
 * control starts the login activity.
 */
package com.calnovo.app.start

import android.view.View
import com.calnovo.auth.fh.presentation.FhLoginActivity
import com.dennis.theweek.us.R
import org.junit.Assert.assertTrue
import org.junit.Test

/** The library tab from the start: a guest's, then a signed-in reader's. */
class LibraryJobsTest : FromTheStart() {

    @Test
    fun aGuestsLibraryTabAsksToSignInAndItsSignInOpensTheSignInPage() {
        val home = openHome()
        home.findViewById<View>(R.id.menu_read)!!.performClick()
        Screens.settle()
        val texts = Screens.show(home)
        assertTrue(texts.toString(), texts.containsAll(listOf("Library", "Your issue is ready to read.")))
        click(home, "Sign in")
        // Only the started activity's type is checked.
        assertTrue(Screens.next() is FhLoginActivity)
    }
}
