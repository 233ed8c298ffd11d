package com.calnovo.app.issue.toc.presentation

import com.calnovo.core.presentation.presenter.BasePresenter2

/** What the TOC screen asks of its presenter. */
interface TocListPresenter2 : BasePresenter2 {
    fun getTocList(issueId: Int)
    fun trackScreen(publicationId: Int, issueId: Int)

    /** Opens the issue's stories in the reader at [position], the story tapped. */
    fun openStory(
        publicationId: Int,
        issueId: Int,
        storyIndex: Int,
        uniqueStoryId: String,
        listName: String,
        position: Int,
        sourceScreen: String
    )
}
