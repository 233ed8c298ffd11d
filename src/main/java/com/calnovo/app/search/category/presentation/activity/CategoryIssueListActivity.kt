/*
 * Shows the issue list for one category, with a sort icon in the toolbar. The category id is put
 * into the intent by getCallingIntent and handed to the presenter in initializePresenter. Tapping
 * the sort icon opens CategorySortBottomSheet with the presenter's current sort. The sheet reports
 * the user's choice back through onSortSelected, which turns the filters off for the recommended
 * sort and passes the sort on to the presenter. The chosen sort is kept across recreation through
 * the saved-state bundle.
 */
package com.calnovo.app.search.category.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnovo.app.search.category.presentation.view.CategorySortBottomSheet
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.core.presentation.view.CalnovoToolbar.SortIconListener
import dagger.hilt.android.AndroidEntryPoint
import app.issue.filter.CategoryIssueFilterPresenter
import issue.IssueView
import javax.inject.Inject
import sorting.CategorySorting

@AndroidEntryPoint
class CategoryIssueListActivity : HiltCategoryIssueListActivity(),
    SortIconListener,
    CategorySortBottomSheet.SortListener {

    @Inject
    override lateinit var presenter: CategoryIssueFilterPresenter

    override fun configureToolbar(toolbar: CalnovoToolbar) {
        toolbar.setSortIconVisible(true)
        toolbar.setOnSortIconListener(this)
    }

    override fun initializePresenter() {
        super.initializePresenter()
        // getCallingIntent stores the Int id as a string (42 becomes "42"), so it is read back
        // with getStringExtra. If the extra is absent, the value is null.
        presenter.categoryId = intent.getStringExtra("ISSUE_LIST_IDENTIFIER")
        presenter.trackScreen()
        if (presenter.isCalnovoProject()) {
            enableFilterComponent(presenter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment manager restores an open sheet after recreation, but not its listener
        // field. The listener has to be attached again here, or choices made in a restored sheet
        // would reach nobody.
        getSortBottomSheet()?.setListener(this)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The value is null when nothing was saved, and in that case the presenter keeps the sort
        // it already has.
        val selectedSortType = savedInstanceState.getParcelable<CategorySorting>(SORTING)
        selectedSortType?.let {
            presenter.sortType = it
            // This uses the same rule as onSortSelected: filters are disabled only while
            // RecommendedSort is active.
            setFiltersEnabled(it != CategorySorting.RecommendedSort)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(SORTING, presenter.sortType)
    }

    override fun onSortClicked() {
        // A sheet found under the same TAG means one is already showing, so repeated taps do not
        // stack a second sheet.
        if (getSortBottomSheet() == null) {
            val bottomSheet = CategorySortBottomSheet.newInstance(presenter.sortType)
            bottomSheet.setListener(this)
            bottomSheet.show(supportFragmentManager, CategorySortBottomSheet.TAG)
        }
    }

    private fun getSortBottomSheet(): CategorySortBottomSheet? {
        val fragment = supportFragmentManager.findFragmentByTag(CategorySortBottomSheet.TAG)
        return (fragment as? CategorySortBottomSheet)
    }

    override fun onSortSelected(sorting: CategorySorting) {
        // The filter state is updated before the presenter applies the new sorting.
        setFiltersEnabled(sorting != CategorySorting.RecommendedSort)
        presenter.applySorting(sorting)
    }

    override fun trackClick(
        issueView: IssueView,
        issueListIdentifier: String,
        position: Int,
        source: String?,
    ) {
    }

    override fun trackScreen(vararg params: String) {
    }

    companion object {
        /**
         * This is the key for presenter.sortType in the activity's own saved state. It is separate
         * from the sheet's bundle, even though the string matches.
         */
        const val SORTING = "SORTING"

        fun getCallingIntent(
            context: Context,
            categoryId: Int,
            categoryTitle: String,
            isDeepLink: Boolean,
        ) =
            Intent(context, CategoryIssueListActivity::class.java).apply {
                putExtra("LIST_TITLE", categoryTitle)
                // The value is converted to a string because initializePresenter reads it with
                // getStringExtra, which would not find an Int extra.
                putExtra("ISSUE_LIST_IDENTIFIER", categoryId.toString())
                putExtra("IS_DEEPLINK", isDeepLink)
            }
    }
}
