/*
 * Turns configured explore tab ids into tabs and loads each tab's articles page by page. Featured
 * tabs go to FeaturedArticlesService and latest news goes to LatestNewsService. Both services are
 * lazy providers, so neither is created until first used. The tab ids from AppConfig's explore
 * lists serve as keys into featuredArticlesTabMap, with unknown ids falling back to the free tab.
 * The tracking methods build a one-entry SparseArray keyed by a string resource id and pass it to
 * AnalyticsTracker.
 */
package com.calnovo.app.article.domain

import analytics.AnalyticsTracker
import android.util.SparseArray
import com.dennis.theweek.us.R
import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.app.article.presentation.model.FeaturedArticlesTab
import com.calnovo.app.article.presentation.model.LatestNewsTab
import com.calnovo.services.model.response.ArticleItemDto
import config.AppConfig
import dagger.Lazy as DependencyProvider
import javax.inject.Inject
import repository.NewsstandsRepository
import resources.ResourceProvider
import service.FeaturedArticlesService
import service.LatestNewsService
import user.session.UserSession

/**
 * Fetches articles to be displayed for each specific type according to user interactions with the page.
 */
class ArticlesInteractor @Inject constructor(
    private val featuredArticlesService: DependencyProvider<FeaturedArticlesService>,
    private val latestNewsService: DependencyProvider<LatestNewsService>,
    private val newsstandsRepository: NewsstandsRepository,
    private val userRepository: UserSession,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val configurationRepository: AppConfig,
    resourcesRepository: ResourceProvider
) {

    /**
     * Maps each config tab id to a tab holding its localized title and its service list code. It
     * is built once at construction from resourcesRepository, which is why that parameter is not
     * kept as a field.
     */
    private var featuredArticlesTabMap = mapOf(
        FEATURED_ARTICLE_MOST_READ_TAG to FeaturedArticlesTab(
            resourcesRepository.getString(R.string.explore_tab_most_read),
            FEATURED_ARTICLE_MOST_READ_CODE
        ),
        FEATURED_ARTICLE_TRENDING_TAG to FeaturedArticlesTab(
            resourcesRepository.getString(R.string.explore_tab_trending),
            FEATURED_ARTICLE_TRENDING_CODE
        ),
        FEATURED_ARTICLE_FREE_TAG to FeaturedArticlesTab(
            resourcesRepository.getString(R.string.explore_tab_free),
            FEATURED_ARTICLE_FREE_CODE
        ),
        FEATURED_ARTICLE_FOR_YOU_TAG to FeaturedArticlesTab(
            resourcesRepository.getString(R.string.explore_tab_for_you),
            FEATURED_ARTICLE_FOR_YOU_CODE
        ),
        FEATURED_ARTICLE_RECOMMENDED_TAG to FeaturedArticlesTab(
            resourcesRepository.getString(R.string.explore_tab_recommended),
            FEATURED_ARTICLE_RECOMMENDED_CODE
        )
    )

    suspend fun getArticlesContent(
        tab: ArticlesTab,
        page: Int,
        pageSize: Int = ITEM_SIZE_DEFAULT
    ): List<ArticleItemDto> {
        // This when has no else branch, so it compiles only while LatestNewsTab and
        // FeaturedArticlesTab cover every ArticlesTab subtype.
        return when (tab) {
            is LatestNewsTab ->
                latestNewsService.get().getLatestNews(tab.path, page, pageSize)
            is FeaturedArticlesTab -> {
                // Pagination is tracked before the request, so a page above 1 is recorded even if
                // the fetch then fails. Latest news pages are never tracked.
                trackPagination(page)
                val publicationId = newsstandsRepository.getCurrentNewsstandId()
                when (val listCode = tab.listCode) {
                    // The list code picks the call. For-you sends the user id plus the code,
                    // recommended sends the user id without a code, and every other code goes to
                    // the plain featured call.
                    FEATURED_ARTICLE_FOR_YOU_CODE -> featuredArticlesService.get().getUserFeaturedArticles(
                        publicationId,
                        userRepository.getUserId(),
                        listCode,
                        page,
                        pageSize
                    )
                    FEATURED_ARTICLE_RECOMMENDED_CODE -> featuredArticlesService.get().getRecommendedArticles(
                        publicationId,
                        userRepository.getUserId(),
                        page,
                        pageSize
                    )
                    else -> featuredArticlesService.get().getFeaturedArticles(
                        publicationId,
                        listCode,
                        page,
                        pageSize
                    )
                }
            }
        }
    }

    fun getFeaturedArticleTabFromId(id: String): FeaturedArticlesTab {
        // An id missing from the map, such as a typo in config, yields the free tab. The free key
        // is always present in the map, so the !! never throws.
        return featuredArticlesTabMap[id] ?: featuredArticlesTabMap[FEATURED_ARTICLE_FREE_TAG]!!
    }

    private fun trackPagination(paginationNumber: Int) {
        // only track after page 1
        if (paginationNumber > 1) {
            // As an example, page 3 is sent as the string "3" under the pagination-number
            // parameter.
            val map = SparseArray<String>(1).apply {
                put(
                    R.string.an_param_pagination_number,
                    paginationNumber.toString()
                )
            }
            calnovoAnalyticsRepository.trackAction(
                R.string.an_action_explore_pagination,
                map
            )
        }
    }

    fun trackLatestNewsScreen() {
        calnovoAnalyticsRepository.trackScreen(
            R.string.an_explore,
            R.string.an_screen_latest_news
        )
    }

    fun trackClickOnLatestNewsArticle(articleName: String) {
        val map = SparseArray<String>(1).apply {
            put(R.string.an_param_latest_news_article_name, articleName)
        }
        calnovoAnalyticsRepository.trackClick(
            R.string.an_click_latest_news_article_card,
            map
        )
    }

    /**
     * tabPosition indexes the configured explore list. With ["trending", "free"], position 0
     * reports the trending source. Position 5 yields null from getOrNull and falls to the free
     * source, as do "free" and any unknown id.
     */
    fun trackPaginatorPosition(tabPosition: Int) {
        val articlesTabId = configurationRepository.getExploreLists().getOrNull(tabPosition)
        val articleSource = when (articlesTabId) {
            FEATURED_ARTICLE_FOR_YOU_TAG -> com.calnovo.sdk.R.string.an_param_article_counter_cta_source_explore_for_you_trending
            FEATURED_ARTICLE_MOST_READ_TAG -> com.calnovo.sdk.R.string.an_param_article_counter_cta_source_explore_most_read
            FEATURED_ARTICLE_TRENDING_TAG -> com.calnovo.sdk.R.string.an_param_article_counter_cta_source_explore_trending
            FEATURED_ARTICLE_RECOMMENDED_TAG -> com.calnovo.sdk.R.string.an_param_article_counter_cta_source_explore_recommended_articles
            // FEATURED_ARTICLE_FREE_TAG or any other tab
            else -> com.calnovo.sdk.R.string.an_param_article_counter_cta_source_explore_free
        }
        // The tracked value is what getPublicationName returns for the chosen source resource, not
        // the raw tab id.
        val sparseArray = SparseArray<String>(1).apply {
            put(
                com.calnovo.sdk.R.string.an_param_list_id,
                calnovoAnalyticsRepository.getPublicationName(articleSource)
            )
        }
        calnovoAnalyticsRepository.trackAction(
            R.string.an_action_open_explore_tab,
            sparseArray
        )
    }

    /**
     * The screenId is sent as-is under the list-id parameter.
     */
    fun trackScreen(screenId: String) {
        val sparseArray = SparseArray<String>(1).apply {
            put(
                com.calnovo.sdk.R.string.an_param_list_id,
                screenId
            )
        }
        calnovoAnalyticsRepository.trackScreen(
            R.string.an_explore,
            R.string.an_explore_screen,
            sparseArray
        )
    }

    fun getArticlesTabsList(isSignedIn: Boolean): List<ArticlesTab> {
        // When isSignedIn is true, only the latest news tab is returned, built from the configured
        // URL.
        return if (isSignedIn) {
            listOf(LatestNewsTab(configurationRepository.getLatestNewsUrl()))
        } else {
            // Each id maps to a shared instance from featuredArticlesTabMap, so distinct collapses
            // repeats and unknown ids. For example, ["free", "bogus", "trending", "free"] becomes
            // [free, trending].
            val tabs = configurationRepository
                .getExploreLists()
                .map(::getFeaturedArticleTabFromId)
                .distinct()
            // This check reads userRepository separately from the isSignedIn argument. Only a
            // logged-in user keeps the for-you and recommended tabs, which need a user id in
            // getArticlesContent.
            if (userRepository.isUserLogged()) {
                tabs
            } else {
                // Filter out non-anonymous tabs
                tabs.filter {
                    it.listCode != FEATURED_ARTICLE_FOR_YOU_CODE &&
                        it.listCode != FEATURED_ARTICLE_RECOMMENDED_CODE
                }
            }
        }
    }

    fun getDefaultTabId(): String {
        val locales = configurationRepository.getExploreLists()
        // Example: with ["trending", "free"] configured and hasLatestNewsTab false, this returns
        // "trending". If hasLatestNewsTab is true, it returns "free".
        val firstRunMostViewedArticle =
            !configurationRepository.hasLatestNewsTab()
        // The first configured ID is used only when hasLatestNewsTab is false and the list is
        // not empty. Otherwise "free" is used. The result may be an unknown ID, which
        // getFeaturedArticleTabFromId maps to the free tab.
        return if (firstRunMostViewedArticle && locales.isNotEmpty()) locales[0] else FEATURED_ARTICLE_FREE_TAG
    }
}

/**
 * Page size used when getArticlesContent is called without pageSize.
 */
private const val ITEM_SIZE_DEFAULT = 40

/**
 * Each *_TAG is an id as it appears in the config explore lists and is used as a map key. Each
 * *_CODE is the list code sent to the featured-articles service for that tab.
 */
private const val FEATURED_ARTICLE_MOST_READ_TAG = "most_read"
private const val FEATURED_ARTICLE_MOST_READ_CODE = "most_read_articles"
private const val FEATURED_ARTICLE_TRENDING_TAG = "trending"
private const val FEATURED_ARTICLE_TRENDING_CODE = "trending_articles"
private const val FEATURED_ARTICLE_FREE_TAG = "free"
private const val FEATURED_ARTICLE_FREE_CODE = "storefront_list_08"
private const val FEATURED_ARTICLE_FOR_YOU_TAG = "for_you_trending"
private const val FEATURED_ARTICLE_FOR_YOU_CODE = "article_trending_rank"
private const val FEATURED_ARTICLE_RECOMMENDED_TAG = "recommended_articles"
private const val FEATURED_ARTICLE_RECOMMENDED_CODE = "article-recommendations"
