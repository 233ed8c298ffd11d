package com.calnovo.app.profile.followeditem.domain.interactor

import com.calnovo.app.issue.entitlements.StandInServices
import com.calnovo.app.issue.entitlements.StandInServices.Companion.proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInBackend
import tracking.FollowTracker
import tracking.ResourceType

@RunWith(RobolectricTestRunner::class)
class FollowItemInteractorTest {

    @get:Rule
    val backend = StandInBackend()

    private val services by lazy { StandInServices(backend) }
    private val tracked = mutableListOf<String>()

    private val interactor by lazy {
        // args[1] is the resource id passed to the interactor, 100 here.
        val tracker = proxy<FollowTracker> { name, args -> tracked += "$name ${args[1]}"; Unit }
        FollowItemInteractor(services.newsstandsService, services.newsstands, services.session, tracker)
    }

    @Test
    fun followAndUnfollowReachTheBackend() = runBlocking {
        val publication = ResourceType.PublicationResource("The Week", 1, "test")

        val followed = interactor.addFollowItem(publication, 100)

        // held is the server's own list, which is read again after the unfollow to show that it
        // was emptied in place.
        val held = backend.server.state.userById(services.userId).follows
        assertEquals(listOf(100), held.map { it.resourceId })
        assertEquals(followed.map { it.id }, interactor.getFollowStatus(publication, 100).map { it.id })

        interactor.deleteFollowItem(followed.map { it.id }, publication, listOf(100))

        assertTrue(held.isEmpty())
        assertTrue(interactor.getFollowStatus(publication, 100).isEmpty())
        assertEquals(listOf("trackFollowItem 100", "trackUnfollowItem 100"), tracked)
    }
}
