/*
 * Creates one fragment per home tab for the pager and remembers each tab's position and fragment,
 * so callers can look them up by tab or by position. getItem records every new fragment and tells
 * the listener. Once every tab has an entry, it calls notifyDataSetChanged. After the fragment
 * manager is recreated, restore rebuilds the map from the manager's fragment list.
 */
package com.calnovo.app.home.presentation.view.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.calnovo.app.article.presentation.view.fragment.ArticlesFragment
import com.calnovo.app.library.presentation.view.fragment.LibraryFragment
import com.calnovo.app.profile.main.presentation.view.newInstanceOfFragment
import com.calnovo.app.profile.main.presentation.view.NavigationListScreen
import com.calnovo.app.search.main.presentation.view.fragment.SearchFragments
import com.calnovo.app.storefront.presentation.view.fragment.StorefrontFragments
import home.HomeNavigator
import app.ui.util.KeyValue

internal class HomePagerAdapter(private var fragmentManager: FragmentManager,
                                private val tabs: List<HomeNavigator.HomeTab>,
                                var listener: FragmentReadyListener? = null)
    : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Keyed by tab; the KeyValue key is the pager position and its value the fragment, replaced if
     * the tab's fragment is created again.
     */
    private val fragmentsReferenceMap : HashMap<HomeNavigator.HomeTab, KeyValue<Int, Fragment>> = HashMap()

    override fun getItem(position: Int): Fragment {
        val key = tabs[position]
        val fragment = when(key) {
            is HomeNavigator.HomeTab.StorefrontTab -> StorefrontFragments.newInstanceOfStorefrontFragment()
            is HomeNavigator.HomeTab.FeaturedTab -> ArticlesFragment.newInstance(
                key.isLatestNews()
            )
            is HomeNavigator.HomeTab.LibraryTab -> LibraryFragment.newInstance()
            is HomeNavigator.HomeTab.SearchTab -> SearchFragments.newInstanceOfSearchFragment()
            is HomeNavigator.HomeTab.ProfileTab -> newInstanceOfFragment(NavigationListScreen.MAIN)
        }
        fragmentsReferenceMap[key] = KeyValue(position, fragment)
        // With three tabs, only the call that adds the third distinct tab triggers the refresh.
        if (fragmentsReferenceMap.size == tabs.size) {
            notifyDataSetChanged()
        }
        // Runs after the map update, so lookups for this tab already succeed inside the callback.
        listener?.onFragmentReady(key)
        return fragment
    }

    override fun getCount(): Int{
        return tabs.size
    }

    fun isCompleted(): Boolean {
        return tabs.size == fragmentsReferenceMap.size
    }

    fun getPosition(key: HomeNavigator.HomeTab): Int? {
        return fragmentsReferenceMap[key]?.key
    }

    fun getFragment(key: HomeNavigator.HomeTab): Fragment? {
        return fragmentsReferenceMap[key]?.value
    }

    /**
     * Restore the reference to the fragments in the pager adapter in the event of a
     * fragment manager recreation after the app is destroyed.
     *
     * Otherwise it should be empty (see [getItem])
     */
    fun restore() {
        // Skipped when the map already holds entries, so references recorded by getItem are kept.
        if (fragmentsReferenceMap.isEmpty()) {
            tabs.forEachIndexed { index, tab ->
                if (fragmentManager.fragments.size > index) {
                    // Assumes the manager's fragment at index i belongs to tab i; tabs beyond the
                    // manager's fragment count get no entry.
                    fragmentsReferenceMap[tab] = KeyValue(index, fragmentManager.fragments[index])
                }
            }
        }
    }

    fun getFragment(position: Int): Fragment? {
        return if (fragmentsReferenceMap.isNotEmpty()){
            // If the map is non-empty but holds no entry for this position, first throws
            // NoSuchElementException instead of returning null.
            fragmentsReferenceMap.values.first { it.key == position }.value
        } else null
    }
}
