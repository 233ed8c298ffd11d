/*
 * Builds a StorefrontInteractor with newsstand id 10, Science as its only category, and
 * showsStorefrontCategories chosen per test. Its services come from StandInServices over the
 * backend rule, and the test checks the rows getStorefront returns. The newsstand repository is
 * shared between the interactor and CategoriesInteractor, so both see the same current newsstand.
 */
package com.calnovo.app.storefront

import app.model.newsstand.StorefrontCategories
import app.model.newsstand.StorefrontList
import app.model.newsstand.Story
import com.calnovo.app.explore.StandInServices
import com.calnovo.app.explore.standIn
import com.calnovo.app.search.main.domain.CategoriesInteractor
import com.calnovo.app.storefront.domain.StorefrontInteractor
import config.AppConfig
import issue.IssueView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.CategoryRepository
import repository.NewsstandsRepository
import server.StandInBackend
import sh.Category

/** The storefront of the current newsstand, as the stand-in backend serves it. */
@RunWith(RobolectricTestRunner::class)
class StorefrontInteractorTest {

    @get:Rule
    val backend = StandInBackend()

    private fun interactor(showCategories: Boolean): StorefrontInteractor {
        val newsstands = standIn<NewsstandsRepository>(mapOf("getCurrentNewsstandId" to 10))
        val categories = standIn<CategoryRepository>(mapOf("getCategories" to listOf(Category(3, "Science", null, "science"))))
        // Arguments in order: backend newsstand services, newsstand repository, categories
        // interactor, app config.
        return StorefrontInteractor(
            StandInServices(backend).newsstands,
            newsstands,
            CategoriesInteractor(newsstands, categories),
            standIn<AppConfig>(mapOf("showsStorefrontCategories" to showCategories)),
        )
    }

    @Test
    fun theCategoriesComeFirstWhenShown() = runBlocking {
        val rows = interactor(showCategories = true).getStorefront()

        assertEquals(listOf("Science"), (rows.first() as StorefrontCategories).categories!!.map { it.name })
        // The total of 4 is the category row plus three storefront lists served for newsstand 10.
        assertEquals(4, rows.size)
    }
}
