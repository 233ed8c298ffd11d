package com.calnovo.app.article.presentation.view.fragment

import story.StoryView

/**
 * IdleState is a single shared instance; the other states are data classes that compare by value.
 */
sealed class ArticlesPageState {
    data class Data(val articles: List<StoryView>) : ArticlesPageState()

    object IdleState : ArticlesPageState()

    data class Error(
        val errorType: ErrorType,
        val isContentLoaded: Boolean
    ) : ArticlesPageState()

    data class GetStoryError(
        val storyView: StoryView,
        val errorType: ErrorType
    ) : ArticlesPageState()

    data class Loaded(val isBlocking: Boolean) : ArticlesPageState()

    data class Loading(val isBlocking: Boolean) : ArticlesPageState()
}
