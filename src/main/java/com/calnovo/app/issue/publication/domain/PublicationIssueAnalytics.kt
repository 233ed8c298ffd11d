/*
 * Turns issue-list screen views and issue card clicks into analytics events through the injected
 * tracker, using the constants in the companion object as event, screen and parameter names. An
 * integer classification chooses the list: 0 is the back-issues list and 1 the special-issues
 * list. Click events are always sent, while screen events are only sent for those two values.
 */
package com.calnovo.app.issue.publication.domain

import analytics.AnalyticsTracker
import javax.inject.Inject
import issue.IssueView

/**
 * Class used to track the [PublicationIssueListActivity] analytics
 */
class PublicationIssueAnalytics @Inject constructor(
    private val analytics: AnalyticsTracker
) {
    fun trackClick(
        issue: IssueView,
        clickPosition: Int,
        issueClassification: Int
    ) {
        // Any other classification still sends the click, but with empty list-name and
        // source-screen values; for example 1 gives "ScreenSpecialIssuesList" and
        // "SpecialIssuesList", while 2 gives two empty strings.
        val (sourceScreen, listNameParam) = when (issueClassification) {
            0 -> ScreenBackIssuesList to BackIssuesList
            1 -> ScreenSpecialIssuesList to SpecialIssuesList
            else -> "" to ""
        }
        with(analytics) {
            // Positions and ids are turned into strings because every custom value in the map is a
            // String.
            trackClick(
                name = ClickIssueProfileCard,
                customValues = mapOf(
                    ParamPublicationId to issue.publicationId.toString(),
                    ParamIssueId to issue.issueId.toString(),
                    ParamClickedCardPosition to clickPosition.toString(),
                    ParamListName to listNameParam,
                    ParamSourceScreen to sourceScreen
                )
            )
        }
    }

    /**
     * A null or unknown classification sends no event at all, unlike trackClick. The list
     * identifier is sent under the PublicationId key.
     */
    fun trackScreen(classification: Int?, publicationListIdentifier: String) {
        val params = mapOf(ParamPublicationId to publicationListIdentifier)
        when (classification) {
            // ParamShop is passed as the first argument for both screens, with the same params
            // map.
            0 -> analytics.trackScreen(ParamShop, ScreenBackIssuesList, params)
            1 -> analytics.trackScreen(ParamShop, ScreenSpecialIssuesList, params)
            else -> {
                // no logic needed
            }
        }
    }

    /**
     * These strings are the names the tracker receives, so renaming one changes the reported data.
     */
    companion object {
        // List names
        const val BackIssuesList: String = "BackIssuesList"
        const val SpecialIssuesList: String = "SpecialIssuesList"

        // Screen names
        const val ScreenBackIssuesList: String = "ScreenBackIssuesList"
        const val ScreenSpecialIssuesList: String = "ScreenSpecialIssuesList"

        // Events
        const val ClickIssueProfileCard: String = "ClickIssueProfileCard"

        // Parameters
        const val ParamSourceScreen: String = "SourceScreen"
        const val ParamListName: String = "ListName"
        const val ParamPublicationId: String = "PublicationId"
        const val ParamIssueId: String = "IssueId"
        const val ParamClickedCardPosition: String = "ClickedCardPosition"
        const val ParamShop: String = "Shop"
    }
}
