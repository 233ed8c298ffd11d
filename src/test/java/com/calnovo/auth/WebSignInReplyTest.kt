package com.calnovo.auth

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import parser.fromWebMessageData

/**
 * The web sign-in page answers with a JSON message; only one that names the user and a token
 * signs in.
 */
class WebSignInReplyTest {

    @Test
    fun aReplyWithUserAndTokenIsRead() {
        val reply = fromWebMessageData(
            """{"user_id": 5001, "access_token": "jwt", "expires_in": 3600, "external_app_id": "fh", "callback": "/fh/done"}"""
        )!!

        assertEquals("5001", reply.userId)
        assertEquals("jwt", reply.accessToken)
        assertEquals(3600L, reply.expiresIn)
        assertEquals("/fh/done", reply.callback)
    }

    @Test
    fun otherMessagesAreNoSignIn() {
        assertNull(fromWebMessageData("""{"user_id": "5001"}"""))
        assertNull(fromWebMessageData("ready"))
        assertNull(fromWebMessageData("[1, 2]"))
        assertNull(fromWebMessageData(null))
    }
}
