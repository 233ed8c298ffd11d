package com.calnovo.app.issue.filter.presentation

import com.dennis.theweek.us.R
import com.calnovo.app.issue.filter.domain.model.FilterType
import com.calnovo.app.issue.filter.presentation.event.OnFilterChangedListener
import com.calnovo.app.search.main.domain.CategoriesInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.BasePresenter
import filter.FilterObject
import filter.FilterOption
import app.network.NewsstandsService
import resources.ResourceProvider
import javax.inject.Inject

/**
 * Keeps one chosen option per filter type ("All" until one is picked). Categories come from the
 * newsstand's categories, languages from the backend's languages.
 */
internal class FilterIssuesPresenter @Inject constructor(
    private val view: FilterView,
    private val newsstandsService: NewsstandsService,
    private val categoriesInteractor: CategoriesInteractor,
    private val resourcesRepository: ResourceProvider,
    private val filterTypes: List<@JvmSuppressWildcards FilterType>,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), FilterPresenter {

    override var filterOptions = arrayListOf<FilterOption>()
    private val availableOptions = mutableMapOf<FilterType, List<FilterOption>>()
    private var filterChangedListener: OnFilterChangedListener? = null

    /**
     * The menu is filled at once from the options the dialog was opened with; the values each
     * type offers load afterwards.
     */
    override fun loadData() {
        val restored = view.getRestoredOptions().orEmpty()
        val types = view.getFilterTypes() ?: filterTypes
        filterOptions = ArrayList(types.map { type -> restored.firstOrNull { it.type == type } ?: allOption(type) })
        types.forEach { type ->
            runTask(
                task = { loadOptions(type) },
                doOnSuccess = { availableOptions[type] = listOf(allOption(type)) + it },
                dispatchers = coroutineDispatchers
            )
        }
    }

    private suspend fun loadOptions(type: FilterType): List<FilterOption> = when (type) {
        FilterType.Category -> categoriesInteractor.getCategories().map {
            FilterOption(type, FilterObject(it.id.toString(), it.name))
        }
        FilterType.Language -> newsstandsService.getLanguages().map {
            FilterOption(type, FilterObject(it.code, it.name))
        }
    }

    private fun allOption(type: FilterType) =
        FilterOption(type, FilterObject(ALL, resourcesRepository.getString(R.string.filter_option_all)))

    override fun registerOnFilterChangedListener(filterChangedListener: OnFilterChangedListener) {
        this.filterChangedListener = filterChangedListener
    }

    override fun unregisterOnFilterChangedListener() {
        filterChangedListener = null
    }

    override fun onFilterSelected(filterSelected: FilterOption) {
        filterOptions = ArrayList(filterOptions.map { if (it.type == filterSelected.type) filterSelected else it })
        view.updateFilters(filterOptions)
    }

    /** Only real choices are passed on; "All" means no filter of that type. */
    override fun onApplyFilters() {
        filterChangedListener?.onFilterChanged(filterOptions.filter { it.value.id != ALL })
    }

    override fun onResetFilters() {
        filterOptions = ArrayList(filterOptions.map { allOption(it.type) })
        view.updateFilters(filterOptions)
    }

    /** The values of the option's type; only its current value while they are still loading. */
    override fun openFilterOptions(menuOption: FilterOption) {
        view.showFilterOptions(menuOption, availableOptions[menuOption.type] ?: listOf(menuOption))
    }

    companion object {
        private const val ALL = ""
    }
}
