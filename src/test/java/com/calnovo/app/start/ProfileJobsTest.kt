package com.calnovo.app.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The jobs of the profile, from the start: sign-in and the account. */
class ProfileJobsTest : FromTheStart() {

    @Test
    fun aReaderSignsInAfterAWrongPasswordAndSeesTheAccount() {
        val home = openHome()
        val signIn = SignInPage(home)
        assertEquals("Wrong email or password", signIn.submit("reader@example.com", "wrong"))
        assertEquals(null, signIn.submit("reader@example.com", "reader"))
        click(home, "Account", openProfile(home))
        val account = Screens.next()!!
        assertTrue(Screens.show(account).containsAll(listOf("User ID", "Manage devices", "Sign out")))
    }
}
