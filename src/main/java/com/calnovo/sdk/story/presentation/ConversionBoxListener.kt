package com.calnovo.sdk.story.presentation

import com.calnovo.sdk.article.presentation.model.ArticleViewItem
import com.calnovo.sdk.base.presentation.view.ConversionBoxView

/**
 * Answers the conversion box shown at the end of an article: closing it is tracked, and its button
 * sends the user to the article's issue, straight into the reader when the article is not a
 * featured one (so it came from an issue the user holds).
 */
internal class ConversionBoxListener(
    private val conversionBox: ConversionBoxView,
    private val storyViewFragment: StoryViewFragment,
    private val storyViewItem: ArticleViewItem
) : ConversionBoxView.OnConversionBoxListener {

    override fun onConversionBoxClosed() {
        storyViewFragment.trackConversionBoxClose(storyViewItem)
    }

    override fun onNavigateClicked() {
        storyViewFragment.articleReaderInterface
            ?.clickOnNavigateToIssueProfile(!storyViewItem.isFeaturedArticle)
        conversionBox.hide()
    }
}
