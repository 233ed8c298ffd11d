/*
 * Builds an ArticlesInteractor from the real featured and latest-news services over
 * StandInServices, with standIn proxies for the newsstand, session, analytics and config. The
 * analytics proxy writes each method name into tracked. One test pages through the trending list
 * two articles at a time. The other drives ArticlesListPresenter with a view that records each
 * render, for a signed-out reader whose configured ids include a personal list and a repeated one.
 */
package com.calnovo.app.explore

import analytics.AnalyticsTracker
import com.calnovo.app.article.domain.ArticlesInteractor
import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.app.article.presentation.model.FeaturedArticlesTab
import com.calnovo.app.article.presentation.presenter.ArticlesListPresenter
import com.calnovo.app.article.presentation.view.ArticlesListView
import com.calnovo.app.article.presentation.view.fragment.ArticlesTabsState
import com.calnovo.services.service.FeaturedArticlesServiceImpl
import com.calnovo.services.service.LatestNewsServiceImpl
import config.AppConfig
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.NewsstandsRepository
import resources.ResourceProvider
import server.StandInBackend
import user.session.UserSession

/** Explore: the featured lists of the stand-in backend, a page at a time, and the tabs built from the configuration. */
@RunWith(RobolectricTestRunner::class)
class ExploreArticlesTest {

    @get:Rule
    val backend = StandInBackend()

    private val tracked = mutableListOf<String>()

    /**
     * By default two lists are configured and the reader is signed out; the current newsstand is
     * 10.
     */
    private fun interactor(tabIds: List<String> = listOf("most_read", "trending"), signedIn: Boolean = false): ArticlesInteractor {
        val services = StandInServices(backend)
        return ArticlesInteractor(
            Lazy { FeaturedArticlesServiceImpl(services.newsstands) },
            Lazy { LatestNewsServiceImpl(services.adapter) },
            standIn<NewsstandsRepository>(mapOf("getCurrentNewsstandId" to 10)),
            standIn<UserSession>(mapOf("isUserLogged" to signedIn, "getUserId" to 5001L)),
            standIn<AnalyticsTracker>(calls = tracked),
            standIn<AppConfig>(mapOf("getExploreLists" to tabIds, "hasLatestNewsTab" to false)),
            ResourceProvider(RuntimeEnvironment.getApplication().resources),
        )
    }

    @Test
    fun aFeaturedListLoadsMorePagesUntilItEnds() = runBlocking {
        val trending = FeaturedArticlesTab("Trending", "trending_articles")
        val interactor = interactor()

        // With two per page, the second page holds the list's last article and the third page
        // comes back empty.
        val first = interactor.getArticlesContent(trending, 1, 2)
        val second = interactor.getArticlesContent(trending, 2, 2)
        val third = interactor.getArticlesContent(trending, 3, 2)

        assertEquals(listOf(50013, 50019), first.map { it.id })
        assertEquals(listOf(50022), second.map { it.id })
        assertTrue(third.isEmpty())
        assertEquals(1005, first.first().relatedIssue!!.issueId)
        // Only the pages after the first are tracked as pagination.
        assertEquals(2, tracked.count { it == "trackAction" })
    }

    @Test
    fun aSignedOutReaderGetsNoPersonalTabsAndAFailedTabIsDropped() {
        val rendered = mutableListOf<ArticlesTabsState>()
        val view = object : ArticlesListView {
            override val isContentLoaded = false
            override fun render(status: ArticlesTabsState) { rendered += status }
            override fun selectTabFromDeeplink(tab: String) = Unit
        }
        // for_you_trending is a personal list, and most_read appears twice.
        val presenter = ArticlesListPresenter(view, interactor(listOf("for_you_trending", "most_read", "trending", "most_read")))

        presenter.loadTabs(isLatestNews = false)
        val tabs: List<ArticlesTab> = presenter.articlesTabList
        presenter.removeTab(tabs[0])
        // This second call removes whichever tab is first after the first removal.
        presenter.removeTab(presenter.articlesTabList[0])

        // tabs, read before the removals, still lists the two tabs that were built: no personal
        // tab for the signed-out reader, and one most_read tab for the repeated id.
        assertEquals(listOf("most_read_articles", "trending_articles"), tabs.map { (it as FeaturedArticlesTab).listCode })
        assertEquals(ArticlesTabsState.IdleTabsState, rendered.last())
        // With both tabs removed and the last render idle, there are no tabs left to show.
        assertTrue(!presenter.shouldShowTabs)
    }
}
