/*
 * Drives an article reader screen. It keeps an ordered list of issue/article ids and a current
 * position, and loads one article at a time through the article interactor in a cancellable
 * coroutine task. Depending on whether the result is a preview or a full article, it pushes the
 * title, bottom-bar state, preview dialog and analytics to the view. The loaded article is shared
 * state that the font, theme, text-to-speech and tracking calls read, so they skip their
 * article-specific work until an article is loaded or set. Saved-article state goes through an
 * optional listener from the preferences and is ignored when that listener is absent.
 */
package com.calnovo.sdk.article.presentation.viewmodel

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.article.analytics.ArticleAnalytics
import com.calnovo.sdk.article.domain.ArticleInteractor
import com.calnovo.sdk.article.domain.ArticleReaderInteractor
import com.calnovo.sdk.article.domain.model.ArticleInformation
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.article.domain.model.asFullType
import com.calnovo.sdk.article.navigator.ArticleNavigator
import com.calnovo.sdk.article.presentation.ArticleReaderContract
import com.calnovo.sdk.article.presentation.model.EmptyArticleViewItem
import com.calnovo.sdk.base.data.api.NetworkCache
import com.calnovo.sdk.base.navigator.StoryType
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.texttools.presentation.ReaderFontSize
import com.calnovo.sdk.texttools.presentation.ReaderTheme

import javax.inject.Inject

internal class ArticleReaderPresenter @Inject constructor(
    private val view: ArticleReaderContract.View,
    private val readerInteractor: ArticleReaderInteractor,
    private val articleNavigator: ArticleNavigator,
    private val articleInteractor: ArticleInteractor,
    private val articleAnalytics: ArticleAnalytics,
    private val dispatchers: CoroutineDispatchers,
    private val networkCache: NetworkCache,
    private val userRepository: UserRepository,
    private val calnovoProPreferences: CalnovoProPreferences,
) : ArticleReaderContract.Presenter {

    /**
     * Positions passed to loadArticle index into this list. setArticles replaces it and
     * addArticles appends to it.
     */
    private var articlesList: List<IssueArticleId> = emptyList()
    /**
     * Set by a successful load or by setArticleInformation, and cleared to null when a load fails.
     */
    private var currentArticle: ArticleInformation? = null
    private var currentArticlePosition = 0

    /**
     * Stays null until the first launched load. It marks the first article and lets a new load
     * cancel the one still running.
     */
    private var currentArticleTask: CoroutineTask? = null
    /**
     * Read once at construction. In this class only checkUserHasLogged changes it, and only from
     * false to true, so a later logout is not reflected here.
     */
    private var isUserLogged = userRepository.isUserLogged()

    override fun addArticles(newArticles: List<IssueArticleId>) {
        // Appends ids without sending placeholder items to the view, unlike setArticles.
        articlesList += newArticles
    }

    override fun loadViewMode() {
        view.loadTextToolsPreferences(
            readerInteractor.getFontSizeFromPreferences(),
            readerInteractor.getReaderThemeFromPreferences(),
            readerInteractor.getReaderScreenBrightnessFromPreferences()
        )
    }

    /**
     * The view gets a placeholder for every id, but a load starts only when the position is in
     * range. For example, with 3 ids and position 5, placeholders are shown and nothing loads. The
     * preview flag is passed on as loadArticle's previous argument.
     */
    override fun setArticles(articles: List<IssueArticleId>, currentArticlePosition: Int, preview: Boolean) {
        this.articlesList = articles
        this.currentArticlePosition = currentArticlePosition

        view.loadStories(articles.map { EmptyArticleViewItem(it.issueId, it.articleId) })

        articlesList.getOrNull(this.currentArticlePosition)?.let {
            loadArticle(this.currentArticlePosition, preview)
        }
    }

    override fun getArticleList(): List<IssueArticleId> = articlesList

    override fun loadArticle(position: Int, previous: Boolean) {
        // Read before currentArticleTask is assigned below. An out-of-range call returns before
        // that assignment, so the next call still counts as the first.
        val firstArticle = currentArticleTask == null
        view.setTitle("", "")
        currentArticleTask?.cancel()
        // The title is already blank and any earlier load cancelled by now, even when the position
        // has no id.
        val articleId = articlesList.getOrNull(position) ?: return
        currentArticleTask = launchTask(
            task = {
                articleInteractor.getArticleData(
                    articleId.issueId,
                    articleId.articleId,
                    previous
                )
            },
            onSuccess = { articleInformation ->
                currentArticle = articleInformation
                view.setTitle(articleInformation.publicationName, articleInformation.issueName)
                view.onArticleLoaded(position, articleInformation)
                when (articleInformation) {
                    is ArticleInformation.Preview -> {
                        // currentArticle was assigned above before tracking, because
                        // trackOpenArticleEvent reads its uniqueStoryId.
                        view.showPreviewDialog()
                        view.disableBottomBar()
                        trackOpenArticleEvent(isFeatured = false, isPreview = true)
                        view.sendEngagedReadingEvent(true)
                    }

                    is ArticleInformation.Full -> {
                        // The bottom bar is shown only for the load that created the first task.
                        // Later full articles only re-enable it after a preview disabled it.
                        if (firstArticle) view.showBottomBar()
                        view.hidePreviewDialog()
                        view.enableBottomBar()
                        trackOpenArticleEvent(isFeatured = articleInformation.isFeaturedArticle, isPreview = false)
                        view.sendEngagedReadingEvent(false)
                    }
                }
                updateSavedArticleState(articleInformation)
            },
            onError = {
                view.showError(it)
                currentArticle = null
            },
            dispatchers = dispatchers,
        )
    }

    private fun trackOpenArticleEvent(isFeatured: Boolean, isPreview: Boolean) {
        // Sends the view's source and swipe flag with the story id of the article that just
        // loaded.
        articleAnalytics.trackOpenArticleEvent(isFeatured, view.source, isPreview, view.isArticleSwiped, currentArticle?.uniqueStoryId.orEmpty())
    }

    override fun onFontSizeChanged(oldFontSize: ReaderFontSize, newFontSize: ReaderFontSize) {
        // The preference is saved and the view updated even with no article loaded; only the
        // tracking call needs currentArticle.
        readerInteractor.saveFontSizeOnPreferences(newFontSize)
        currentArticle?.let { article ->
            view.trackChangeFontSize(
                article.publicationId,
                article.issueId,
                article.id,
                article.uniqueStoryId,
                oldFontSize,
                newFontSize
            )
        }
        view.changeFontSize(newFontSize)
    }

    override fun onReaderThemeChanged(oldViewMode: ReaderTheme, newViewMode: ReaderTheme) {
        // Follows the same order as onFontSizeChanged: save, track if an article is loaded, then
        // apply to the view.
        readerInteractor.saveReaderThemeOnPreferences(newViewMode)
        currentArticle?.let { article ->
            view.trackChangeMode(
                article.publicationId,
                article.issueId,
                article.id,
                oldViewMode,
                newViewMode,
                article.uniqueStoryId
            )
        }
        view.changeThemeMode(newViewMode)
    }

    override fun onTextToSpeechClicked() {
        val currentArticle = currentArticle ?: return
        // A full article maps to FEATURED and uses its issue cover. A preview maps to PREVIEW and
        // uses its own image.
        val type: StoryType = when (currentArticle) {
            is ArticleInformation.Full -> StoryType.FEATURED
            is ArticleInformation.Preview -> StoryType.PREVIEW
        }
        val image = when (currentArticle) {
            is ArticleInformation.Full -> {
                currentArticle.issueCover
            }
            is ArticleInformation.Preview -> currentArticle.image
        }
        articleNavigator.navigateToTextToSpeech(
            type,
            currentArticle.publicationId,
            currentArticle.issueId,
            currentArticle.id,
            currentArticle.publicationName,
            currentArticle.issueName,
            currentArticle.title,
            image
        )
    }

    override fun onTextToolsClicked() {
        view.showTextTools()
        view.trackOnTextToolsClicked()
    }

    override fun saveScreenBrightnessValue(screenBrightness: Int) {
        readerInteractor.saveScreenBrightnessOnPreferences(screenBrightness)
    }

    override fun setArticleInformation(articleInformation: ArticleInformation) {
        // Replaces the article that later tool, tracking and text-to-speech calls act on, without
        // changing the list or the position.
        this.currentArticle = articleInformation
    }

    override fun closeArticle() {
        readerInteractor.deleteArticle()
    }

    override fun trackOpenExploreArticle() {
        currentArticle?.let {
            articleAnalytics.trackOpenExploreArticle(it)
        }
    }

    override fun trackEventArticleRead(percentage: Long) {
        // Reports only when asFullType yields a value, so a missing article sends nothing.
        currentArticle?.asFullType()?.let {
            articleAnalytics.trackEventArticleRead(it, percentage)
        }
    }

    override fun clearNetworkCache() = networkCache.clear()

    override fun trackEventPaywall(previewArticleInformation: ArticleInformation.Preview) =
        articleAnalytics.trackEventPaywall(previewArticleInformation)

    /**
     * Returns true only on a logged-out to logged-in change, and only once. For example, false at
     * construction and logged in now gives true; the next call gives false.
     */
    override fun checkUserHasLogged(): Boolean {
        val hasLoggedInNow = userRepository.isUserLogged()
        val wasLoggedBefore = isUserLogged

        return if (!wasLoggedBefore && hasLoggedInNow) {
            isUserLogged = true
            true
        } else {
            false
        }
    }

    /**
     * An explicit state skips the listener query, and isSaving is passed through to the view.
     * Errors are ignored, leaving the view as it was.
     */
    private fun updateSavedArticleState(
        articleInformation: ArticleInformation,
        explicitSavedState: Boolean? = null,
        isSaving: Boolean = false
    ) {
        val listener = calnovoProPreferences.savedArticlesListener ?: return

        launchTask(
            task = {
                explicitSavedState ?: listener.isSaved(articleInformation.uniqueStoryId)
            },
            onSuccess = { isSaved ->
                view.showSavedArticleState(isSaved, isSaving)
            },
            onError = {}, dispatchers = dispatchers
        )
    }

    override fun toggleSavedArticle(article: ArticleInformation) {
        val listener = calnovoProPreferences.savedArticlesListener ?: return
        // Uses the cached login flag rather than asking the repository, so checkUserHasLogged must
        // run for a fresh login to count.
        if (!isUserLogged) {
            listener.navigateToLogin()
            return
        }
        val storyId = article.uniqueStoryId
        // The state is re-read from the listener after the change succeeds. After a failure it is
        // re-read again to undo the shown toggle, and the view offers a retry.
        launchTask(
            task = {
                val currentlySaved = listener.isSaved(storyId)
                // Show the toggled state before the listener has finished the change
                updateSavedArticleState(article, explicitSavedState = !currentlySaved, false)
                if (currentlySaved) {
                    // currentlySaved is the state before the toggle, and it is also what the
                    // analytics call below receives.
                    listener.deleteSavedArticle(storyId)
                } else {
                    listener.createSavedArticle(storyId)
                }
                articleAnalytics.trackSavedArticle(currentlySaved, article, view.source)
            },
            onSuccess = {
                updateSavedArticleState(article, isSaving = true)
            },
            onError = {
                updateSavedArticleState(article)
                view.showRetrySavedArticle(article)
            }, dispatchers = dispatchers
        )
    }
}
