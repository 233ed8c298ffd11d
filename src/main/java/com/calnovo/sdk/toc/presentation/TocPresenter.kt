/*
 * Loads table-of-contents stories for an issue, maps them into TocStoryView items, pushes them to
 * the view and records search analytics. Both getStories and filterStories do nothing unless the
 * issue allows HTML. Otherwise they run the interactor call inside launchTask with the injected
 * dispatchers, show results on success and only log failures. filterStories also calls
 * trackSearchIfNeeded after each result; that method shares the trackingJob field, so only the
 * latest search gets reported.
 */
package com.calnovo.sdk.toc.presentation

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics
import com.calnovo.sdk.toc.domain.TocInteractor
import com.calnovo.sdk.toc.presentation.mapper.toTocStoryView
import com.calnovo.sdk.toc.presentation.model.TocStoryView
import kotlinx.coroutines.delay
import timber.log.Timber
import javax.inject.Inject

internal class TocPresenter @Inject constructor(
    private val view: TocContract.View,
    private val tocInteractor: TocInteractor,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val readerAnalytics: ReaderAnalytics
) : TocContract.ViewActions {

    /**
     * Holds the pending delayed analytics call; each new search result cancels and replaces it.
     */
    private var trackingJob: CoroutineTask? = null

    override fun filterStories(issueInformation: IssueInformation, query: String) {
        // When isAllowHtml is false, no call reaches the view, so whatever it shows stays as it
        // was.
        if (issueInformation.isAllowHtml) {
            launchTask(
                task = {
                    tocInteractor.filterStories(issueInformation, query)
                        .map { value ->
                            value.toTocStoryView(query)
                        }
                },
                onSuccess = { value: List<TocStoryView> ->
                    if (value.isEmpty()) {
                        // An empty result still goes on to tracking, with 0 as the result count.
                        view.showEmptySearch()
                    } else {
                        view.showStories(value)
                    }

                    trackSearchIfNeeded(issueInformation, query, value.size)
                },
                onError = { Timber.e(it, "Something went wrong while trying to get story tables") },
                dispatchers = coroutineDispatchers
            )
        }
    }

    // Tracks the search only once the query has stayed unchanged for 3 seconds
    private fun trackSearchIfNeeded(
        issueInformation: IssueInformation,
        query: String,
        numOfResults: Int
    ) {
        // Cancelling first is what turns the delay into a debounce. With results at 0 s and 1 s,
        // only the second timer survives, and it reports at 4 s with that query and count.
        trackingJob?.cancel()
        trackingJob =
            launchTask(
                task = {
                    delay(3000)
                },
                onSuccess = {
                    readerAnalytics.trackActionReaderSearch(
                        issueInformation,
                        query,
                        numOfResults
                    )
                }
            )
    }

    override fun getStories(issueInformation: IssueInformation) {
        if (issueInformation.isAllowHtml) {
            launchTask(
                task = {
                    tocInteractor.getTocStories(issueInformation)
                        .map { value ->
                            value.toTocStoryView()
                        }
                },
                onSuccess = { value -> view.showStories(value) },
                onError = { Timber.e(it, "Something went wrong while trying to get story tables") },
                dispatchers = coroutineDispatchers
            )
        }
    }
}
