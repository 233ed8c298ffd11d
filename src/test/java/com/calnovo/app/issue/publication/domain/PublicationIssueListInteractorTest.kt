/*
 * Pages through publication 100's issues with PublicationIssueListInteractor over StandInServices,
 * and checks that they arrive newest first, that all come from that publication, and that a page
 * past the end is empty.
 */
package com.calnovo.app.issue.publication.domain

import com.calnovo.app.base.presentation.mapper.NewsstandsConverter
import com.calnovo.app.issue.entitlements.StandInServices
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInBackend

@RunWith(RobolectricTestRunner::class)
class PublicationIssueListInteractorTest {

    @get:Rule
    val backend = StandInBackend()

    private val services by lazy { StandInServices(backend) }

    @Test
    fun aPublicationsIssuesComePageByPageNewestFirst() = runBlocking {
        val interactor = PublicationIssueListInteractor(services.newsstandsService, services.newsstands, NewsstandsConverter())

        // With pages of two, the issues 1003, 1002 and 1001 give page 1 as 1003 and 1002, page 2
        // as 1001, and page 3 as nothing.
        val first = interactor.getIssues("100", 1, 2, null, 0)
        val second = interactor.getIssues("100", 2, 2, null, 0)

        assertEquals(listOf(1003, 1002), first.map { it.issueId })
        assertEquals(listOf(1001), second.map { it.issueId })
        assertEquals(setOf(100), (first + second).map { it.publicationId }.toSet())
        assertTrue(interactor.getIssues("100", 3, 2, null, 0).isEmpty())
    }
}
