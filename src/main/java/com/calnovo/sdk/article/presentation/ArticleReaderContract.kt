package com.calnovo.sdk.article.presentation

import com.calnovo.sdk.article.domain.model.ArticleInformation
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.reader.presentation.BaseHtmlReaderContract

/** The article reader: single articles (or a swipeable list of them) outside their issue. */
interface ArticleReaderContract {

    interface View : BaseHtmlReaderContract.View {

        /** The screen the reader was opened from, for analytics. */
        val source: String

        /** The user has moved from the first article to another one. */
        var isArticleSwiped: Boolean

        fun onArticleLoaded(position: Int, articleInformation: ArticleInformation)

        /** The article may not be read whole: the unlock (paywall) module is shown. */
        fun showPreviewDialog()

        fun hidePreviewDialog()

        fun showBottomBar()

        fun enableBottomBar()

        fun disableBottomBar()

        fun sendEngagedReadingEvent(trackEvent: Boolean)

        fun showError(error: Throwable)

        fun showSavedArticleState(isSaved: Boolean, showSnackBar: Boolean)

        fun showRetrySavedArticle(article: ArticleInformation)
    }

    interface Presenter : BaseHtmlReaderContract.Presenter {

        fun setArticles(articles: List<IssueArticleId>, currentArticlePosition: Int, preview: Boolean)

        fun addArticles(newArticles: List<IssueArticleId>)

        fun getArticleList(): List<IssueArticleId>

        /** Fetches the article at [position]; [previous] asks for a preview when not entitled. */
        fun loadArticle(position: Int, previous: Boolean)

        fun setArticleInformation(articleInformation: ArticleInformation)

        fun toggleSavedArticle(article: ArticleInformation)

        /** True once, when the user has signed in since the reader opened. */
        fun checkUserHasLogged(): Boolean

        fun closeArticle()

        fun clearNetworkCache()

        fun trackOpenExploreArticle()

        fun trackEventArticleRead(percentage: Long)

        fun trackEventPaywall(previewArticleInformation: ArticleInformation.Preview)
    }
}
