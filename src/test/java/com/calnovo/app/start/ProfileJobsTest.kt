package com.calnovo.app.start

import org.junit.Assert.assertEquals
import org.junit.Test

class ProfileJobsTest : FromTheStart() {

    @Test
    fun aReaderSignsInAfterAWrongPasswordAndSeesTheAccount() {
        val home = openHome()
        val signIn = SignInPage(home)
        assertEquals("Wrong email or password", signIn.submit("reader@example.com", "wrong"))
        assertEquals(null, signIn.submit("reader@example.com", "reader"))
        Screens.show(home)
        click(home, "Account", openProfile(home))
        Screens.show(Screens.next()!!)
    }
}
