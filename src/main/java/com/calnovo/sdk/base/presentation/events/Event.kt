package com.calnovo.sdk.base.presentation.events

import com.calnovo.sdk.meteredpaywall.domain.model.MeteredPaywall
import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem
import com.calnovo.sdk.texttools.presentation.ReaderFontSize
import com.calnovo.sdk.texttools.presentation.ReaderTheme

/**
 * What goes through the [EventManager]: the downloader's progress, and the reader's changes that
 * other screens follow.
 */
sealed class Event {

    /** A bookmark was added or removed. */
    object BookmarkEvent : Event()

    data class ChangeFontEvent(val newFontSize: ReaderFontSize) : Event()

    data class ChangeThemeModeEvent(val newTheme: ReaderTheme) : Event()

    data class ErrorEvent(val exception: Throwable) : Event()

    /** A story's files are on disk and it can be shown. */
    data class StoryAvailableEvent(val publicationId: Int, val issueId: Int, val storyId: Int) : Event()

    /** An article of the article reader has been fetched and its page written. */
    data class ArticleAvailableEvent(
        val article: BaseStoryViewItem,
        val meteredPaywall: MeteredPaywall?
    ) : Event()

    /** An ad's image is on disk and it can be shown. */
    data class AdAvailableEvent(
        val publicationId: Int,
        val issueId: Int,
        val storyId: Int,
        val adId: Int
    ) : Event()

    /** The reader moved: the files near [index] in [mode] should be downloaded first. */
    data class DownloadChangePriorityEvent(
        val publicationId: Int,
        val issueId: Int,
        val mode: TextMode,
        val index: Int
    ) : Event()

    data class IssueStartedEvent(val publicationId: Int, val issueId: Int) : Event()

    data class DownloadProgressEvent(
        val publicationId: Int,
        val issueId: Int,
        val issuePercent: Float,
        val file: String
    ) : Event() {
        /** The percentage in whole units, as progress bars take it. */
        val progress: Int
            get() = issuePercent.toInt()
    }

    data class DownloadPdfPageCompletedEvent(
        val publicationId: Int,
        val issueId: Int,
        val issueLegacyId: Int,
        val pageNumber: Int
    ) : Event()

    data class DownloadAllPdfPagesCompletedEvent(val publicationId: Int, val issueId: Int) : Event()

    data class DownloadStoryCompletedEvent(
        val publicationId: Int,
        val issueId: Int,
        val storyId: Int,
        val index: Int
    ) : Event()

    data class DownloadStoryAdCompletedEvent(
        val publicationId: Int,
        val issueId: Int,
        val storyId: Int,
        val adId: Int,
        val index: Int
    ) : Event()

    data class DownloadAllStoriesCompletedEvent(val publicationId: Int, val issueId: Int) : Event()

    /**
     * @property issuesCount issues still waiting
     * @property completedIssues issues completed in this run of the downloader
     */
    data class DownloadIssueCompletedEvent(
        val publicationId: Int,
        val issueId: Int,
        val issuesCount: Long,
        val completedIssues: Int
    ) : Event()

    data class DownloadIssueStoppedEvent(val publicationId: Int, val issueId: Int) : Event()

    data class DownloadPausedEvent(val publicationId: Int, val issueId: Int) : Event()

    data class DownloadErrorEvent(val publicationId: Int, val issueId: Int, val exception: Exception) : Event()

    /** Nothing is left to download. */
    object DownloadFinishedEvent : Event()

    /** Auto-delete removed issues; name and publication are given when it removed just one. */
    data class ExpiredIssuesDeletedEvent(
        val issuesDeleted: Int,
        val name: String?,
        val publicationName: String?
    ) : Event()
}
