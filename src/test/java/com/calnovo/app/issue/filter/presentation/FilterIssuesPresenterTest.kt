/*
 * Drives FilterIssuesPresenter with a proxied view that records the option lists it is shown and
 * the menu it is given, fixed languages from NewsstandsService and one category from
 * CategoryRepository. Dispatchers.Unconfined runs the presenter's coroutines on the calling
 * thread, so each call has finished before the next assertion. Options are compared as
 * type:valueId strings, where an empty value id means a filter with nothing chosen.
 */
package com.calnovo.app.issue.filter.presentation

import com.calnovo.app.issue.entitlements.StandInServices.Companion.proxy
import com.calnovo.app.issue.filter.domain.model.FilterType
import com.calnovo.app.issue.filter.presentation.event.OnFilterChangedListener
import com.calnovo.app.search.main.domain.CategoriesInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import filter.FilterOption
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.CategoryRepository
import app.network.NewsstandsService
import com.calnovo.services.model.response.LanguageDto
import repository.NewsstandsRepository
import resources.ResourceProvider
import sh.Category

@RunWith(RobolectricTestRunner::class)
class FilterIssuesPresenterTest {

    /**
     * Each showFilterOptions call appends its second argument, which holds the options offered for
     * one filter.
     */
    private val shownOptions = mutableListOf<List<FilterOption>>()
    /**
     * Holds the last list passed to updateFilters.
     */
    private var menu: List<FilterOption> = emptyList()

    /**
     * getFilterTypes sets the menu's order, Language then Category; because getRestoredOptions
     * returns null, the presenter has nothing to restore.
     */
    private val view = proxy<FilterView> { name, args ->
        when (name) {
            "getRestoredOptions" -> null
            "getFilterTypes" -> listOf(FilterType.Language, FilterType.Category)
            "updateFilters" -> { @Suppress("UNCHECKED_CAST") menu = args[0] as List<FilterOption>; Unit }
            "showFilterOptions" -> { @Suppress("UNCHECKED_CAST") shownOptions += args[1] as List<FilterOption>; Unit }
            else -> throw AssertionError("unexpected call $name")
        }
    }

    private val newsstands = proxy<NewsstandsRepository> { name, _ ->
        if (name == "getCurrentNewsstandId") 10 else throw AssertionError("unexpected call $name")
    }

    private val languages = proxy<NewsstandsService> { name, _ ->
        if (name == "getLanguages") listOf(LanguageDto(1, "en", "English"), LanguageDto(3, "es", "Spanish")) else throw AssertionError("unexpected call $name")
    }

    private val categories = proxy<CategoryRepository> { name, _ ->
        if (name == "getCategories") listOf(Category(1, "News", null, null)) else throw AssertionError("unexpected call $name")
    }

    private val presenter = FilterIssuesPresenter(
        view,
        languages,
        CategoriesInteractor(newsstands, categories),
        ResourceProvider(RuntimeEnvironment.getApplication().resources),
        emptyList(),
        CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined)
    )

    /**
     * For example, a Spanish language option becomes Language:es, and an unchosen category becomes
     * Category:.
     */
    private fun List<FilterOption>.ids() = map { "${it.type}:${it.value.id}" }

    @Test
    fun aChosenLanguageIsAppliedAndResetClearsIt() {
        Locale.setDefault(Locale.US)
        val applied = mutableListOf<List<FilterOption>>()
        presenter.registerOnFilterChangedListener(object : OnFilterChangedListener {
            override fun onFilterChanged(filterOptions: List<FilterOption>) { applied += filterOptions }
        })

        presenter.loadData()
        assertEquals(listOf("Language:", "Category:"), presenter.filterOptions.ids())

        presenter.openFilterOptions(presenter.filterOptions[0])
        val languages = shownOptions.single()
        // The offered list starts with an entry whose id is empty, then the languages in the order
        // getLanguages returned them, so Spanish is at index 2.
        assertEquals(listOf("", "en", "es"), languages.map { it.value.id })
        assertEquals("Spanish", languages[2].value.displayName)

        presenter.onFilterSelected(languages[2])
        assertEquals(listOf("Language:es", "Category:"), menu.ids())
        presenter.onApplyFilters()
        // Applying passes only filters with a value to the listener, so the unchosen category is
        // left out.
        assertEquals(listOf("Language:es"), applied.last().ids())

        presenter.onResetFilters()
        presenter.onApplyFilters()
        // After a reset, applying reports an empty list.
        assertEquals(emptyList<String>(), applied.last().ids())
    }

    @Test
    fun categoriesAreOfferedFromTheNewsstand() {
        presenter.loadData()

        presenter.openFilterOptions(presenter.filterOptions[1])

        // Categories are offered the same way: the empty entry first, then category 1 from the
        // repository.
        assertEquals(listOf("Category:", "Category:1"), shownOptions.single().ids())
    }
}
