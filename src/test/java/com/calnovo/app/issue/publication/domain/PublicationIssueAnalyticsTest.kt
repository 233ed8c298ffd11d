/*
 * Gives PublicationIssueAnalytics an AnalyticsTracker made with java.lang.reflect.Proxy, which
 * keeps the second argument of trackScreen and of each trackClick. It checks that a back-issue
 * click names as its source the same screen value that the earlier trackScreen call reported, and
 * names its list BackIssuesList.
 */
package com.calnovo.app.issue.publication.domain

import analytics.AnalyticsTracker
import issue.IssueView
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class PublicationIssueAnalyticsTest {

    @Test
    fun aBackIssuesClickComesFromTheScreenThatWasShownAndNamesItsList() {
        var shownScreen: Any? = null
        val clicks = mutableListOf<Map<*, *>>()
        val analytics = Proxy.newProxyInstance(AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, args ->
            when (method.name) {
                "trackScreen" -> shownScreen = args[1]
                "trackClick" -> clicks += args[1] as Map<*, *>
            }
            // Every tracker call returns null.
            null
        } as AnalyticsTracker

        PublicationIssueAnalytics(analytics).run {
            trackScreen(0, "100")
            trackClick(IssueView(issueId = 1002, publicationId = 100), 1, 0)
        }

        assertEquals(shownScreen, clicks.single()["SourceScreen"])
        assertEquals("BackIssuesList", clicks.single()["ListName"])
    }
}
