/*
 * Starts the article reader and the text-to-speech player through the Application context, using
 * each activity's own intent factory. Both paths go through one start step, which adds the flag a
 * non-activity context needs to launch an activity.
 */
package com.calnovo.sdk.article.navigator

import android.app.Application
import android.content.Intent
import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity
import com.calnovo.sdk.base.navigator.StoryType
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity
import javax.inject.Inject

/**
 * Opens the article reader and the text-to-speech player, from the application (outside any
 * activity).
 */
class ArticleNavigator @Inject constructor(private val application: Application) {

    /** [meteredPaywallCta] set opens the articles as metered-paywall ones. */
    fun navigateToArticles(
        articles: List<IssueArticleId>,
        position: Int,
        sourceScreen: String,
        meteredPaywallCta: String?,
        articleSwipeInput: ArticleSwipeInput?
    ) {
        start(
            ArticleReaderActivity.getCallingIntent(
                application, articles, position, sourceScreen, meteredPaywallCta, articleSwipeInput
            )
        )
    }

    @Suppress("LongParameterList")
    fun navigateToTextToSpeech(
        storyType: StoryType,
        publicationId: Int,
        issueId: Int,
        storyId: Int,
        publicationName: String,
        issueName: String,
        storyName: String,
        cover: String?
    ) {
        // A null cover is passed on as an empty string, so the player always gets a non-null cover
        // value.
        start(
            ArticlePlayerActivity.getCallingIntent(
                application, storyType, publicationId, issueId, storyId,
                publicationName, issueName, storyName, cover.orEmpty()
            )
        )
    }

    private fun start(intent: Intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity, such as the Application.
        application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
