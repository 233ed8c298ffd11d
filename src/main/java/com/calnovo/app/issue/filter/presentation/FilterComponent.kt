package com.calnovo.app.issue.filter.presentation

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.appcompat.app.AppCompatActivity
import com.dennis.theweek.us.R
import com.calnovo.app.issue.filter.domain.model.FilterType
import com.calnovo.app.issue.filter.presentation.event.OnFilterChangedListener
import com.calnovo.core.presentation.view.CalnovoToolbar
import filter.FilterOption
import java.lang.ref.WeakReference

/**
 * Adds filtering to an issue list: a filter action on its toolbar opens FilterDialogFragment, and
 * the filters applied there narrow the list's interactor and reload the list.
 */
class FilterComponent(
    private val activity: WeakReference<AppCompatActivity>,
    private val presenter: FilterIssuesContract.Presenter,
    private val toolbar: CalnovoToolbar
) : OnFilterChangedListener {

    /** Hidden until the list has shown data, so filters are offered for a loaded list only. */
    private var filterItem: MenuItem? = null
    private var filterVisible = false

    private var filtersEnabled = true

    init {
        // The toolbar is the activity's action bar, whose menu is built anew on each invalidation.
        activity.get()?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                filterItem = menu.add(presenter.getResourcesRepository().getString(R.string.filter_list_title)).apply {
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    isVisible = filterVisible
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                (menuItem == filterItem).also { if (it) showFilterDialog() }
        })
    }

    fun onShowData() = showFilterItem(filtersEnabled)

    fun setFiltersEnabled(isEnabled: Boolean) {
        filtersEnabled = isEnabled
        showFilterItem(isEnabled)
    }

    private fun showFilterItem(visible: Boolean) {
        filterVisible = visible
        filterItem?.isVisible = visible
    }

    fun clearFilters() = onFilterChanged(emptyList())

    fun onSaveInstanceState(outState: Bundle) {
        presenter.getFilterOptions()?.let { outState.putParcelableArrayList(KEY_FILTER_OPTIONS, ArrayList(it)) }
    }

    /** Puts back the filters the list was shown with; the restored list needs no reload. */
    fun onRestoreSavedState(savedInstanceState: Bundle) {
        savedInstanceState.getParcelableArrayList<FilterOption>(KEY_FILTER_OPTIONS)?.let(::applyToInteractor)
    }

    override fun onFilterChanged(filterOptions: List<FilterOption>) {
        applyToInteractor(filterOptions)
        presenter.getAnalyticsRepository().trackAction(
            presenter.getResourcesRepository().getString(R.string.filter_list_title),
            filterOptions.associate { it.type.name to it.value.id } + (LIST_TYPE to presenter.listType)
        )
        presenter.onFilterChanged()
    }

    private fun applyToInteractor(filterOptions: List<FilterOption>) {
        presenter.setFilterOptions(filterOptions.ifEmpty { null })
        val interactor = presenter.getFilterableIssueListInteractor()
        interactor.languageCode = filterOptions.firstOrNull { it.type == FilterType.Language }?.value?.id
        filterOptions.firstOrNull { it.type == FilterType.Category }?.let {
            interactor.categoryId = it.value.id.toIntOrNull()
        }
    }

    private fun showFilterDialog() {
        val fragmentManager = activity.get()?.supportFragmentManager ?: return
        FilterDialogFragment.newInstance(presenter.getFilterTypes(), presenter.getFilterOptions()).also {
            it.show(fragmentManager, FilterDialogFragment.TAG)
            // The dialog's presenter is injected on attach, so the listener is set once it is.
            fragmentManager.executePendingTransactions()
            it.setOnFilterChangedListener(this)
        }
    }

    companion object {
        private const val KEY_FILTER_OPTIONS = "FILTER_OPTIONS"
        private const val LIST_TYPE = "list_type"
    }
}
