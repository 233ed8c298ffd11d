/*
 * Supplies one ArticlesPageFragment per ArticlesTab to a ViewPager2 and keeps the fragments it
 * creates in pages, so connection changes can be forwarded to each of them. Item ids come from
 * each tab's pageId, and containsItem checks the same ids, so the pager can tell which pages are
 * still present after the list changes.
 */
package app.articles.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageFragment
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageListener
import connection.ConnectionAwarePageSource

class ArticlesPagerAdapter(
    fragment: Fragment,
    private var articlesLists: List<ArticlesTab>,
    private val listener: ArticlesPageListener
) : FragmentStateAdapter(fragment), ConnectionAwarePageSource {

    /**
     * Insertion-ordered map from each tab to the fragment last created for it; createFragment adds
     * entries, while refreshPages and clearPages remove them.
     */
    private val pages: LinkedHashMap<ArticlesTab, ArticlesPageFragment> = linkedMapOf()

    private val pageIds: List<Long> get() = articlesLists.map { it.pageId }

    fun clearPages() {
        articlesLists = emptyList()
        pages.clear()
        notifyDataSetChanged()
    }

    override fun containsItem(itemId: Long): Boolean = pageIds.contains(itemId)

    override fun createFragment(position: Int): Fragment {
        val fragment = ArticlesPageFragment.newInstance(articlesLists[position])
        pages[articlesLists[position]] = fragment
        fragment.listener = listener

        return fragment
    }

    override fun getItemCount(): Int = articlesLists.size

    override fun getItemId(position: Int): Long = articlesLists[position].pageId

    override fun onConnectionAvailable() {
        pages.values.forEach { it.onConnectionAvailable() }
    }

    override fun onConnectionLost() {
        pages.values.forEach { it.onConnectionLost() }
    }

    fun refreshPages(newList: List<ArticlesTab>) {
        articlesLists = newList

        //Remove cached pages that are no longer in the list
        (pages.keys - articlesLists.toSet()).forEach {
            // Keys are compared by ArticlesTab equality, so only tabs with no equal in the new
            // list lose their cached fragment.
            pages.remove(it)
        }

        notifyDataSetChanged()
    }
}
