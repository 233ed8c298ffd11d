/*
 * Unit tests of GuestUserMigrationInteractor built on java.lang.reflect.Proxy fakes of the
 * session, the authentication service and the analytics tracker. Each fake appends a line to calls
 * for every call it records, and throws AssertionError on any method it does not expect, so a
 * stray collaborator call fails the test. The session fake holds a mutable device id that
 * clearDeviceId sets to -1, the value these tests use for "no guest account". Tests compare the
 * whole ordered calls list.
 */
package com.calnovo.app.profile.account.base.domain

import analytics.AnalyticsTracker
import app.network.AuthenticationService
import com.calnovo.configuration.domain.repository.user.UserAuthentication
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import user.session.UserSession

class GuestUserMigrationInteractorTest {

    /** Records the calls made to the fakes below, in order. */
    private val calls = mutableListOf<String>()

    /**
     * Reads of logged, user and device id are not recorded, so calls shows only the effects.
     * clearDeviceId and saveAuthentication return null, as a void method's proxy must.
     */
    private fun session(logged: Boolean, userId: Long, guestId: Long): UserSession {
        var deviceId = guestId
        return Proxy.newProxyInstance(UserSession::class.java.classLoader, arrayOf(UserSession::class.java)) { _, method, args ->
            when (method.name) {
                "isUserLogged" -> logged
                "getUserId" -> userId
                "getDeviceId" -> deviceId
                "clearDeviceId" -> { deviceId = -1L; calls += "clearDeviceId"; null }
                "saveAuthentication" -> { calls += "saveAuthentication ${args[0]}"; null }
                else -> throw AssertionError("unexpected call ${method.name}")
            }
        } as UserSession
    }

    /**
     * Accepts only mergeUsers and records it as "merge <user> <- <guest>", for example "merge 7 <-
     * 900".
     */
    private val backend = Proxy.newProxyInstance(
        AuthenticationService::class.java.classLoader, arrayOf(AuthenticationService::class.java)
    ) { _, method, args ->
        if (method.name != "mergeUsers") throw AssertionError("unexpected call ${method.name}")
        calls += "merge ${args[0]} <- ${args[1]}"
        Unit
    } as AuthenticationService

    /**
     * Records trackAction's event name and properties, for example "track EventGuestUserMerged
     * {SourceScreen=Splash}".
     */
    private val analytics = Proxy.newProxyInstance(
        AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)
    ) { _, method, args ->
        if (method.name == "trackAction") calls += "track ${args[0]} ${args[1]}" else throw AssertionError("unexpected call ${method.name}")
        null
    } as AnalyticsTracker

    @Test
    fun signedInUserTakesOverTheGuestAccountOnce() = runBlocking {
        val interactor = GuestUserMigrationInteractor(backend, session(logged = true, userId = 7, guestId = 900), analytics)

        interactor.shouldMergeGuestUserEntitlements("Splash")
        interactor.shouldMergeGuestUserEntitlements("Splash")

        assertEquals(
            listOf(
                "merge 7 <- 900",
                "clearDeviceId",
                "saveAuthentication ${UserAuthentication.USER}",
                "track EventGuestUserMerged {SourceScreen=Splash}",
            ),
            calls,
        )
    }

    @Test
    fun nothingIsMergedWithoutBothAccounts() = runBlocking {
        GuestUserMigrationInteractor(backend, session(logged = false, userId = -1, guestId = 900), analytics)
            .shouldMergeGuestUserEntitlements("Splash")
        GuestUserMigrationInteractor(backend, session(logged = true, userId = 7, guestId = -1), analytics)
            .shouldMergeGuestUserEntitlements("Splash")

        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun restoredAccountIsMergedAndTheDeviceGuestKept() = runBlocking {
        GuestUserMigrationInteractor(backend, session(logged = true, userId = 7, guestId = 900), analytics)
            .mergeGuestUserEntitlements("Restore", 1234)

        assertEquals(listOf("merge 7 <- 1234", "track EventGuestUserMerged {SourceScreen=Restore}"), calls)
    }
}
