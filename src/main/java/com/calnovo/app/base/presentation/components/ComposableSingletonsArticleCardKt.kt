/*
 * Holds two fixed composable lambdas in a singleton object. One draws an ArticleCard from a Story
 * filled with sample text, empty pageUrl, zeroed ids and a rating of 5, with a no-op save action.
 * The other draws ArticleCardShimmer, which takes no arguments.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.runtime.Composable
import app.model.newsstand.Story

/**
 * The suppression only silences the TestFunctionName inspection for this object's members and has
 * no effect at runtime.
 */
@Suppress("TestFunctionName")
object ComposableSingletonsArticleCardKt {
    // Article card filled with placeholder sample data
    internal val lambda1: @Composable () -> Unit = {
        ArticleCard(
            story = Story(
                0,
                title = "Title: Lorem ipsum dolor sit amet",
                section = "Section",
                promotionalText = "In the argument between people who use the iPad to get work done and people\u2026In the argument between people who use the iPad to get work done and people",
                publicationName = "Publication name",
                issueName = "Issue name",
                pageUrl = "",
                rating = 5,
                publicationId = 0,
                issueId = 0
            ),
            saveArticle = {}
        )
    }

    /**
     * Unlike lambda1, this needs no Story, so it has no sample data to keep in step with the
     * model.
     */
    internal val lambda2: @Composable () -> Unit = {
        ArticleCardShimmer()
    }
}
