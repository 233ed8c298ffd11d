/*
 * Fetches the storefront of the current newsstand, turns each list object into a storefront list
 * model with its cards, and puts a categories row in front when categories are enabled and some
 * exist. getStorefront is a suspend function. The storefront request and the categories request
 * are made one after the other. An exception from either one is not caught here and reaches the
 * caller.
 */
package com.calnovo.app.storefront.domain

import app.model.newsstand.StorefrontCategories
import app.model.newsstand.StorefrontList
import app.model.newsstand.StorefrontProducts
import app.model.newsstand.Story
import app.network.NewsstandsService
import basemodel.BaseListItem
import com.calnovo.app.base.domain.model.BaseRecyclerItem
import com.calnovo.app.search.main.domain.CategoriesInteractor
import com.calnovo.services.model.response.CompactListItemDto
import config.AppConfig
import headermodel.StorefrontHeader
import issue.IssueView
import javax.inject.Inject
import repository.NewsstandsRepository

/**
 * The storefront of the current newsstand: its lists in the backend's order, each with the cards
 * it shows, and the categories row first when categories are shown. Lists with nothing in them
 * are left out.
 */
class StorefrontInteractor @Inject constructor(
    private val newsstandsService: NewsstandsService,
    private val newsstandsRepository: NewsstandsRepository,
    private val categoriesInteractor: CategoriesInteractor,
    private val configurationRepository: AppConfig,
) {

    /**
     * The configuration is read on every access, so a change to it takes effect on the next
     * getStorefront call.
     */
    val hasCategories: Boolean
        get() = configurationRepository.showsStorefrontCategories()

    suspend fun getStorefront(): List<BaseListItem> {
        val storefront = newsstandsService.getStorefront(newsstandsRepository.getCurrentNewsstandId())
        // The filter runs on the converted models, so it checks the items each model holds rather
        // than the raw objects.
        val lists = storefront.lists.map { it.toStorefrontList() }.filter { it.items.isNotEmpty() }
        // When categories are switched off, getCategories is never called.
        val categories = if (hasCategories) categoriesInteractor.getCategories() else emptyList()
        // Example: two non-empty lists and three categories give three rows, with the categories
        // row first. With categories on but none returned, the result is just the two lists.
        return if (categories.isEmpty()) lists else listOf(StorefrontCategories(categories)) + lists
    }

    private fun CompactListItemDto<List<CompactListItemDto<Any>>>.toStorefrontList(): StorefrontList {
        // A null items field counts as an empty list.
        val entries = items.orEmpty()
        // A list of articles shows story cards; any other list shows issue cards.
        val isArticles = type == TYPE_ARTICLES || entries.any { it.type == TYPE_ARTICLE }
        // Example: a list of some other type that holds one entry of type "article" counts as
        // articles. Every entry in it, issue entries included, then becomes a Story card.
        val cardType = if (isArticles) TYPE_ARTICLE else TYPE_ISSUE
        val cards: List<BaseRecyclerItem?> = entries.map { if (isArticles) it.toStory() else it.toIssueView() }
        // The list's own type picks the model class, while cardType is chosen separately. A header
        // list can therefore still carry story cards.
        return when (type) {
            TYPE_HEADER -> StorefrontHeader(code, name, cardType, cards)
            TYPE_PRODUCTS -> StorefrontProducts(code, name, cardType, cards)
            else -> StorefrontList(code, name, cardType, cards)
        }
    }

    private fun CompactListItemDto<Any>.toIssueView() = IssueView(
        issueId = issueId,
        publicationId = publicationId,
        issueName = name,
        coverImage = coverImage,
    )

    /**
     * A missing name or cover becomes an empty string here, while toIssueView passes both through
     * unchanged.
     */
    private fun CompactListItemDto<Any>.toStory() = Story(
        id = id,
        title = name.orEmpty(),
        thumbnail = coverImage.orEmpty(),
        issueId = issueId,
        publicationId = publicationId,
    )

    /**
     * The backend's type field is compared against these strings exactly, with case mattering.
     */
    private companion object {
        const val TYPE_ARTICLES = "articles"
        const val TYPE_ARTICLE = "article"
        const val TYPE_ISSUE = "issue"
        const val TYPE_HEADER = "header"
        const val TYPE_PRODUCTS = "products"
    }
}
