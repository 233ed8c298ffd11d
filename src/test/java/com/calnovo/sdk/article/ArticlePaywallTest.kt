/*
 * Drives ArticleReaderPresenter against a recording view to check that an article the service
 * marks as a preview brings up the paywall. The view is a dynamic proxy that appends the name of
 * each method called on it to calls. open builds the presenter from real interactors over fakes
 * for the article and issue services, with Dispatchers.Unconfined for both dispatchers. Unconfined
 * starts work in the calling thread, so the test reads calls right after setArticles without
 * waiting.
 */
package com.calnovo.sdk.article

import analytics.AnalyticsTracker
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.article.analytics.ArticleAnalytics
import com.calnovo.sdk.article.data.StoryDetailsDto
import com.calnovo.sdk.article.domain.ArticleInteractor
import com.calnovo.sdk.article.domain.ArticleReaderInteractor
import com.calnovo.sdk.article.domain.ArticleService
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.article.navigator.ArticleNavigator
import com.calnovo.sdk.article.presentation.ArticleReaderContract
import com.calnovo.sdk.article.presentation.viewmodel.ArticleReaderPresenter
import com.calnovo.sdk.base.data.api.NetworkCache
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.downloader.data.network.model.IssueDetailsDto
import com.calnovo.sdk.downloader.domain.IssueService
import com.calnovo.sdk.fake
import com.calnovo.sdk.filesystem.FileSystemRepositoryImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArticlePaywallTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val files = FileSystemRepositoryImpl(app)
    /**
     * A logged-out user whose reader font size, theme and brightness are answered.
     */
    private val user = fake<UserRepository>(
        "isUserLogged" to { false }, "getNewsstandId" to { 1 }, "getUserId" to { 7L }, "getReaderFontSize" to { 1f },
        "getReaderTheme" to { 0 }, "getReaderScreenBrightness" to { -1 }
    )
    /**
     * Method names in call order; the assertion prints them as its failure message.
     */
    private val calls = mutableListOf<String>()
    /**
     * A proxy may return null only for methods with object results. isArticleSwiped gets a real
     * false because a null cannot be unboxed to a primitive boolean, and getSource gets a real
     * source name.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ArticleReaderContract.View::class.java)) { _, m, _ ->
        calls += m.name
        when (m.name) { "getSource" -> "Explore"; "isArticleSwiped" -> false; else -> null }
    } as ArticleReaderContract.View

    /** Opens one article for a user whom the backend answers with [preview] (not entitled). */
    private fun open(preview: Boolean) {
        // preview sets whether the backend marks the story as a preview; the content is one
        // paragraph.
        val service = fake<ArticleService>("getArticle" to {
            StoryDetailsDto(id = 5, issueId = 34, publicationId = 12, title = "Story", preview = preview, content = "<p>Text</p>")
        })
        val issues = fake<IssueService>("getIssueDetail" to { IssueDetailsDto(id = 34, publicationId = 12, name = "May") })
        // Every tracker method returns null, so analytics calls record nothing.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, _, _ -> null } as AnalyticsTracker
        // One article, opened at index 0 of the list.
        ArticleReaderPresenter(
            view, ArticleReaderInteractor(user, files), ArticleNavigator(app), ArticleInteractor(user, issues, service, files),
            ArticleAnalytics(analytics), CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined),
            NetworkCache(app), user, fake<CalnovoProPreferences>("getSavedArticlesListener" to { null })
        ).setArticles(listOf(IssueArticleId(34, 5)), 0, true)
    }

    @Test
    fun anArticleTheUserIsNotEntitledToShowsThePaywall() {
        open(preview = true)
        // Both the preview dialog and the disabled bottom bar must appear among the recorded
        // calls.
        assertTrue(calls.toString(), "showPreviewDialog" in calls && "disableBottomBar" in calls)
    }
}
