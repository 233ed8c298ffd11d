/*
 * Shows a grid of categories loaded by a presenter, with pull-to-refresh, a loading spinner and
 * error displays. Loading is requested when the view is created, on swipe, on retry and when the
 * connection returns. The presenter answers through the CategoriesView callbacks, which either
 * fill the adapter or pick an error display. Item clicks go back to the presenter with the
 * category's id and name. The column count comes from a resource and is applied again after a
 * configuration change.
 */
package com.calnovo.app.search.main.presentation.view.fragment.categories

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.dennis.theweek.us.R
import com.calnovo.app.issue.main.presentation.view.NpaGridLayoutManager
import com.calnovo.app.search.category.presentation.adapter.CategoriesRecyclerAdapter
import com.calnovo.app.search.main.presentation.presenter.CategoriesPresenter
import connection.ConnectionAwarePageSource
import app.binding.CategoriesFragmentBinding
import decoration.GridSpacingItemDecoration
import javax.inject.Inject
import sh.Category

class CategoriesFragment : CategoriesBaseFragment<CategoriesFragmentBinding>(), CategoriesView,
        ConnectionAwarePageSource {

    private var categoriesAdapter: CategoriesRecyclerAdapter? = null
    private val categoriesDataSet = ArrayList<Category>()
    private lateinit var npaGridLayoutManager: NpaGridLayoutManager
    private var categoriesItem: MenuItem? = null

    @Inject
    lateinit var injectedPresenter: CategoriesPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun attachBinding(list: MutableList<CategoriesFragmentBinding>, layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) {
        val binding = CategoriesFragmentBinding.inflate(layoutInflater, container, attachToRoot)
        list.add(binding)
    }

    /**
     * Assignments are ignored; the value is always read from the current binding's empty-view
     * container.
     */
    override var emptyView: View?
        get() = binding.categoriesEmptyView.container
        set(value) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefreshLayoutCategories.setColorSchemeResources(com.calnovo.sdk.R.color.primaryColor)
        // A swipe reloads through the same path as the first load, so it also clears any error
        // view.
        binding.swipeRefreshLayoutCategories.setOnRefreshListener { loadCategories() }
        // Adapters are set before the first load so that results arriving from the presenter have
        // an adapter to fill.
        setAdapters()
        loadCategories()
    }

    /**
     * Method that loads the categories
     */
    private fun loadCategories() {
        // Clearing the error view first means a retry starts from a clean screen instead of
        // leaving the old error visible.
        hideErrorView()
        presenter.loadCategories()
    }

    private fun setAdapters() {
        npaGridLayoutManager = NpaGridLayoutManager(activity, resources.getInteger(R.integer.categories_columns))
        binding.categoriesRecyclerView.layoutManager = npaGridLayoutManager
        activity?.let {
            binding.categoriesRecyclerView.addItemDecoration(GridSpacingItemDecoration(it, com.calnovo.sdk.R.dimen.grid_item_margin))
            // The adapter is only created when the fragment has an activity; otherwise
            // showCategories has no adapter to update.
            categoriesAdapter = CategoriesRecyclerAdapter(it) { view, item ->
                presenter.clickOnCategoryItem(view, item.id, item.name)
            }
            binding.categoriesRecyclerView.adapter = categoriesAdapter
        }
    }

    override fun showLoadingCategories() {
        // Uses the nullable unsafeBinding, so a callback that arrives while it is null does
        // nothing instead of touching a missing view.
        unsafeBinding?.let {
            it.swipeRefreshLayoutCategories.let {
                if (!it.isRefreshing) it.isRefreshing = true
            }
        }
    }

    override fun hideLoadingCategories() {
        unsafeBinding?.let {
            it.swipeRefreshLayoutCategories.let {
                if (it.isRefreshing) it.isRefreshing = false
            }
        }
    }

    override fun showCategories(categories: List<Category>) {
        hideErrorView()
        // An empty result is not shown as an empty grid; it is reported as an unexpected error.
        if (categories.isNotEmpty()) {
            categoriesDataSet.clear()
            categoriesDataSet.addAll(categories)
            categoriesItem?.isVisible = !categories.isNotEmpty()
            categoriesAdapter?.setDataSet(categories)
            binding.categoriesRecyclerView.scheduleLayoutAnimation()
        } else {
            onUnexpectedCategoriesError()
        }
    }

    override fun onConnectionAvailable() {
        loadCategories()
    }

    override fun onNetworkCategoriesError() {
        // Skips the error display when the fragment is not attached.
        if (isAdded) {
            // With no rows on screen a full error view with retry replaces the content; otherwise
            // a snackbar keeps the existing rows visible.
            if (binding.categoriesRecyclerView.childCount == 0) {
                showNetworkErrorView { loadCategories() }
            } else {
                showSnackbar(getString(R.string.network_error), getString(R.string.retry), { loadCategories() })
            }
        }
    }

    override fun onUnexpectedCategoriesError() {
        if (isAdded) {
            if (binding.categoriesRecyclerView.childCount == 0) {
                showUnexpectedErrorView { loadCategories() }
            } else {
                showSnackbar(getString(R.string.unexpected_error), getString(R.string.retry), { loadCategories() })
            }
        }
    }

    override fun onConnectionLost() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change can arrive before setAdapters has run, so the span count is only
        // updated once the manager exists.
        if (this::npaGridLayoutManager.isInitialized) {
            npaGridLayoutManager.spanCount = resources.getInteger(R.integer.categories_columns)
        }
    }

    override val presenter: CategoriesPresenter
        get() = injectedPresenter

}
