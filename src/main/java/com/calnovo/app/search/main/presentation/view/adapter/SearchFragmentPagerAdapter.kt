/*
 * Serves a list of search result fragments to a view pager, one page per fragment, with each tab
 * title read from that fragment's fragmentTitle. fragmentList is a public var, so callers can
 * replace the pages, and the count follows the new list.
 */
package com.calnovo.app.search.main.presentation.view.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsBaseFragment

class SearchFragmentPagerAdapter(
    fragmentManager: FragmentManager,
    var fragmentList: List<SearchItemsBaseFragment<*>>
) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentList[position].fragmentTitle
    }

    override fun getItem(position: Int): SearchItemsBaseFragment<*> {
        return fragmentList[position]
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes the pager rebuild every page when the data set changes
        return POSITION_NONE
    }
}
