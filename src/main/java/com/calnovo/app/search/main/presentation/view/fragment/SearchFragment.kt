/*
 * Hosts the search screen: a toolbar SearchView above one child container that shows a categories
 * fragment, a search results fragment or an empty state. On a fresh start the presenter is asked
 * whether to show categories, and it answers through showCategories or showEmptyView.
 * performSearch moves a query into the SearchView and swaps in the results fragment. The two child
 * fragment references are the shared state: the show and hide methods set and clear them.
 * onSaveInstanceState records which view is visible, the query and the categories flag, and
 * restoreShowingFragment replays that choice. Connection events are forwarded to whichever
 * children exist.
 */
package com.calnovo.app.search.main.presentation.view.fragment

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat

import app.binding.FragmentSearchContainerBinding
import app.ui.util.hide
import app.ui.util.show

import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.extension.putFragmentSafe
import com.calnovo.app.base.presentation.extension.remove
import com.calnovo.app.base.presentation.extension.replace
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.search.main.presentation.presenter.SearchCategoriesPresenter
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesFragment
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesFragmentFactory
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsFragment
import com.calnovo.app.search.main.presentation.view.fragment.results.newInstanceOfSearchResultsFragment
import com.calnovo.sdk.R as sharedR

import app.analytics3.AnalyticsTracker

import connection.ConnectionAwarePageSource
import listener.SearchFragmentListener

import javax.inject.Inject

class SearchFragment : BaseFragment<FragmentSearchContainerBinding>(), CategoriesView, ConnectionAwarePageSource {

    /**
     * Set only when the host is HomeActivity, so every call through it is skipped for any other
     * host.
     */
    private var listener: SearchFragmentListener? = null
    /**
     * Set to true by showCategories and to false by showEmptyView; it is saved across state loss
     * and decides whether a categories fragment is rebuilt on restore.
     */
    private var shouldShowCategories = false

    /**
     * Kept so the same child instances are reused by the show methods and written into the saved
     * state.
     */
    private var categoriesFragment: CategoriesFragment? = null
    private var searchResultsFragment: SearchResultsFragment? = null

    @Inject
    lateinit var injectedPresenter: SearchCategoriesPresenter

    companion object {
        /**
         * Keys for the saved-state bundle; SHOWING_FRAGMENT holds a fragment class name or
         * EMPTY_VIEW.
         */
        private const val CATEGORIES_FRAGMENT = "categories_fragment"
        private const val RESULTS_FRAGMENT = "results_fragment"
        private const val SHOWING_FRAGMENT = "showing_fragment"
        private const val SEARCH_QUERY = "search_query"
        private const val EMPTY_VIEW = "empty_view"
        private const val SHOW_CATEGORIES = "show_categories"
    }

    // Hides the soft keyboard of the currently focused view
    private val runnable = Runnable {
        // Looks up the focused view when it runs, not when it is posted; with no activity or no
        // focused view it does nothing.
        activity?.run {
            currentFocus?.let { view ->
                ((getSystemService(Activity.INPUT_METHOD_SERVICE)) as InputMethodManager)
                    .hideSoftInputFromWindow(view.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
            }
        }
    }

    override fun attachBinding(
        list: MutableList<FragmentSearchContainerBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        // Exactly one binding is inflated and added to the list.
        list.add(FragmentSearchContainerBinding.inflate(layoutInflater, container, attachToRoot))
    }

    override val presenter: SearchCategoriesPresenter
        get() = injectedPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if HomeActivity does not implement
        // SearchFragmentListener.
        if (context is HomeActivity) {
            listener = context as SearchFragmentListener
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs before the restore below, because the restored show methods clear text in the
        // SearchView this sets up.
        configureSearchView()
        if (savedInstanceState != null) {
            // The cast throws if the key is absent; onSaveInstanceState always writes it.
            shouldShowCategories = savedInstanceState.get(SHOW_CATEGORIES) as Boolean
            restoreShowingFragment(savedInstanceState)
        } else {
            // Only a fresh start asks the presenter; after a restore the saved view is replayed
            // instead.
            presenter.shouldShowCategories(true)
        }
        // The listener is told only after the SearchView and child view are in place.
        listener?.onSearchFragmentLoaded()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        activity?.run {
            // Cancels a keyboard-hide runnable still pending on the focused view, so it does not
            // run after the configuration change.
            currentFocus?.removeCallbacks(runnable)
        }
    }

    override fun onDestroy() {
        // Only the references are dropped; the child fragments themselves belong to
        // childFragmentManager.
        categoriesFragment = null
        searchResultsFragment = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Categories win if both are visible; if neither is, EMPTY_VIEW is stored, and restoring
        // it calls showEmptyView.
        val currentFragmentState = when {
            this.categoriesFragment?.isVisible == true -> CategoriesFragment::class.java.name
            this.searchResultsFragment?.isVisible == true -> SearchResultsFragment::class.java.name
            else -> EMPTY_VIEW
        }

        // Falls back to an empty string, so the restored query is never null.
        val searchQueryState =
            this.activity?.findViewById<SearchView>(sharedR.id.top_searchview)?.query?.toString() ?: ""
        outState.run {
            putString(SHOWING_FRAGMENT, currentFragmentState)
            putString(SEARCH_QUERY, searchQueryState)
            putBoolean(SHOW_CATEGORIES, shouldShowCategories)
            // Fragments are stored by reference under their keys and read back with getFragment in
            // restoreShowingFragment.
            childFragmentManager.putFragmentSafe(this, RESULTS_FRAGMENT, searchResultsFragment)
            childFragmentManager.putFragmentSafe(this, CATEGORIES_FRAGMENT, categoriesFragment)
        }
    }

    override fun onConnectionAvailable() {
        // delegate to children fragments that will handle the connection available state
        if (this.categoriesFragment?.isAdded == true) {
            this.categoriesFragment?.onConnectionAvailable()
        }

        if (this.searchResultsFragment?.isAdded == true) {
            this.searchResultsFragment?.onConnectionAvailable()
        }
    }

    override fun onConnectionLost() {
        // delegate to children fragments that will handle the loss of connection
        this.categoriesFragment?.onConnectionLost()
        this.searchResultsFragment?.onConnectionLost()
    }

    /** Clears the search focus and, when the query has at least two characters,
     * puts it in the search bar and shows its results */
    fun performSearch(searchQuery: String?) {
        // Overlays are cleared first so the results replace whatever was showing.
        this.hideEmptyView()
        this.hideErrorView()
        this.clearSnackBar()
        this.clearSearchFocus()
        // A null query or a one-character query such as "a" is ignored, while "ab" goes on.
        // setQuery passes false, so the SearchView does not submit the text again.
        searchQuery?.takeIf { it.length >= 2 }?.let {
            this.activity?.findViewById<SearchView>(sharedR.id.top_searchview)?.setQuery(it, false)
            this.showSearchResultsFragment(it)
        }
    }

    private fun configureSearchView() {
        this.activity?.run searchActivity@{
            binding.searchToolbar.setTitle(R.string.search)
            binding.searchToolbar.setSearchMode(true)
            this@SearchFragment.binding.searchToolbar.findViewById<SearchView>(sharedR.id.top_searchview)?.let { searchView ->
                val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
                // The searchable configuration comes from the host activity's own component.
                searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
                // An unlimited max width with iconified off keeps the field expanded across the
                // toolbar.
                searchView.maxWidth = Integer.MAX_VALUE
                searchView.isIconified = false
                searchView.setIconifiedByDefault(false)
                searchView.isFocusable = false

                val searchTextView =
                    searchView.findViewById<AutoCompleteTextView>(sharedR.id.search_src_text)!!
                searchTextView.setDropDownAnchor(R.id.search_toolbar)
                searchTextView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        sharedR.color.primaryTextColor
                    )
                )
                searchTextView.setHintTextColor(
                    ContextCompat.getColor(
                        this,
                        sharedR.color.tertiaryTextColor
                    )
                )
                searchTextView.setHint(R.string.a11y_search_hint)

                // From Q on, the cursor drawable has a public setter; on older versions the
                // private TextView field mCursorDrawableRes is set through reflection.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    searchTextView.setTextCursorDrawable(R.drawable.cursor)
                } else {
                    val cursorDrawable =
                        TextView::class.java.getDeclaredField("mCursorDrawableRes")
                    cursorDrawable.isAccessible = true
                    cursorDrawable.set(
                        searchTextView,
                        R.drawable.cursor
                    )
                }
                val searchIcon = searchView.findViewById<ImageView>(sharedR.id.search_mag_icon)!!
                searchIcon.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        sharedR.color.primaryTextColor
                    ),
                    PorterDuff.Mode.SRC_ATOP
                )

                val closeIcon = searchView.findViewById<ImageView>(sharedR.id.search_close_btn)!!
                closeIcon.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        sharedR.color.onSurfaceHighEmphasisColor
                    ),
                    PorterDuff.Mode.SRC_ATOP
                )
                closeIcon.contentDescription = closeIcon.context.getString(R.string.a11y_search_clear_button)
                // The screen opens with the field unfocused and empty.
                clearSearchFocus()
                clearSearchText()
            }

            this@SearchFragment.binding.searchToolbar.findViewById<ImageButton>(
                sharedR.id.toolbar_action_back
            )?.run {
                // Back goes to categories through the presenter and empties the field.
                this.setOnClickListener {
                    presenter.shouldShowCategories(true)
                    clearSearchFocus()
                    clearSearchText()
                }
                this.setColorFilter(
                    ContextCompat.getColor(
                        this@searchActivity,
                        sharedR.color.primaryTextColor
                    ),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }

    private fun clearSearchFocus() {
        withBinding {
            // Focus moves to the container so the search text loses it, then the keyboard is
            // hidden 50 ms later.
            searchFragmentContainer.requestFocus()
        }
        activity?.run {
            // Posted on whichever view has focus after the request above; onConfigurationChanged
            // removes it from the focused view.
            currentFocus?.postDelayed(runnable, 50)
        }
    }

    private fun clearSearchText() {
        (this.activity?.findViewById<SearchView>(sharedR.id.top_searchview))?.setQuery("", false)
    }

    override fun showEmptyView() {
        // Cleared so that a later restore does not rebuild the categories fragment.
        shouldShowCategories = false
        withBinding {
            hide(searchContainerEmptyView.emptyStateViewCtaB)
            searchContainerEmptyView.emptyStateViewTitle.text = getString(R.string.search_title)
            searchContainerEmptyView.emptyStateViewMessage.text = getString(R.string.search_message)
            searchContainerEmptyView.emptyStateViewImage.setImageResource(R.drawable.empty_state_bax_search)
            // Removing the results fragment also clears the query and drops the options menu
            // before the empty state is shown.
            hideSearchResultFragment()
            show(searchContainerEmptyView.container)
        }
    }

    private fun hideEmptyView() {
        withBinding {
            hide(searchContainerEmptyView.container)
        }
    }

    fun trackScreen(vararg params: String) {
        // Logs the same screen name and query label on every call, including each onResume.
        AnalyticsTracker.logScreen(
            getString(R.string.an_search),
            getString(R.string.an_search_query)
        )
    }

    override fun showCategories(clearFocus: Boolean) {
        shouldShowCategories = true
        showCategoriesFragment(clearFocus)
    }

    private fun hideSearchResultFragment() {
        clearSearchFocus()
        clearSearchText()
        // The reference is nulled after removal so the next search builds a new results fragment.
        childFragmentManager.remove(searchResultsFragment)
        searchResultsFragment = null
        setHasOptionsMenu(false)
    }

    private fun restoreShowingFragment(bundle: Bundle) {
        this.categoriesFragment =
            childFragmentManager.getFragment(bundle, CATEGORIES_FRAGMENT) as CategoriesFragment?
        this.searchResultsFragment =
            childFragmentManager.getFragment(bundle, RESULTS_FRAGMENT) as SearchResultsFragment?

        if (shouldShowCategories && this.categoriesFragment == null) {
            categoriesFragment = CategoriesFragmentFactory.newInstanceOfCategoriesFragment()
        }

        // A missing or unknown value matches no branch, so nothing is shown. The results branch
        // casts the saved query, which onSaveInstanceState always stores as a non-null string.
        when (bundle[SHOWING_FRAGMENT] as? String) {
            CategoriesFragment::class.java.name -> showCategoriesFragment(true)
            SearchResultsFragment::class.java.name -> showSearchResultsFragment(bundle[SEARCH_QUERY] as String)
            EMPTY_VIEW -> showEmptyView()
        }
    }

    private fun showCategoriesFragment(clearFocus: Boolean) {
        if (clearFocus) clearSearchFocus()
        clearSearchText()
        // Only the reference is dropped here; the replace below takes the old results fragment off
        // the container.
        searchResultsFragment = null

        // An existing categories fragment is reused, so its state survives switching back from
        // results.
        if (this.categoriesFragment == null) {
            categoriesFragment = CategoriesFragmentFactory.newInstanceOfCategoriesFragment()
        }
        childFragmentManager.replace(
            R.id.search_fragment_container,
            categoriesFragment
        )
        setHasOptionsMenu(false)
    }

    private fun showSearchResultsFragment(searchQuery: String) {
        // An existing results fragment is reused; only a new one gets the query through its
        // factory.
        searchResultsFragment =
            searchResultsFragment ?: newInstanceOfSearchResultsFragment(searchQuery)

        searchResultsFragment?.run {
            // A visible fragment searches at once; otherwise the query is only stored for it to
            // use later.
            if (isVisible) {
                performSearch(searchQuery)
            } else {
                updateSearchQuery(searchQuery)
            }
        }

        childFragmentManager.replace(
            R.id.search_fragment_container,
            searchResultsFragment
        )
        // The options menu is on only while results are shown; every other show or hide path turns
        // it off.
        setHasOptionsMenu(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Categories are reloaded only when this request code returns RESULT_OK, and only if a
        // categories fragment exists.
        if (resultCode == Activity.RESULT_OK && requestCode == 1012) {
            categoriesFragment?.injectedPresenter?.loadCategories()
        }
    }
}
