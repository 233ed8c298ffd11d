package com.calnovo.sdk

/**
 * Who reads: the SDK keeps the signed-in user's id for the content it downloads and the bookmarks
 * it syncs.
 */
interface CalnovoProAuth {

    fun signIn(userId: Long)

    fun signOut()
}
