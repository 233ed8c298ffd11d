/*
 * Sealed states for an articles page: article data, idle, loading and loaded with a blocking flag,
 * and errors.
 */
package com.calnovo.app.article.presentation.view.fragment

import story.StoryView

sealed class ArticlesPageState {
    data class DataState(val articles: List<StoryView>) : ArticlesPageState()

    object IdleState : ArticlesPageState()

    data class ErrorState(
        val errorType: ErrorType,
        val isContentLoaded: Boolean
    ) : ArticlesPageState()

    /**
     * Error tied to a single story, carrying that StoryView instead of a page-wide flag.
     */
    data class StoryErrorState(
        val storyView: StoryView,
        val errorType: ErrorType
    ) : ArticlesPageState()

    data class LoadedState(val isBlocking: Boolean) : ArticlesPageState()

    data class LoadingState(val isBlocking: Boolean) : ArticlesPageState()
}
