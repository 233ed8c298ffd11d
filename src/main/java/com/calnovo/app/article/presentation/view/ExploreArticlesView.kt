/*
 * Declares what an explore article list works with: a paging counter, the current tab with a
 * default, a paywall source screen name, content loading, screen and story-open tracking, story
 * clicks, and cancelling coroutine tasks.
 */
package com.calnovo.app.article.presentation.view

import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.presenter.BasePresenter2
import story.StoryView

interface ExploreArticlesView: BasePresenter2 {

    var nextPageNum: Int
    var articlesTab: ArticlesTab?

    val exploreDefaultTab: ArticlesTab
    val meteredPaywallSourceScreen: String

    fun getExploreContent()

    fun trackScreen()

    fun trackActionOpenExploreArticle(story: StoryView)

    fun clickOnStoryItem(story: StoryView, position: Int)

    fun onLoadingCancelled()

    fun cancelTask(task: CoroutineTask)

    override fun onDestroy()
}
