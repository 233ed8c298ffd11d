/*
 * Pages a mixed list of reader items, one fragment per entry of all, which drives both getCount
 * and getItem. The constructor copies the items and sorts story and ad entries into separate
 * lists. getItem chooses a fragment factory by each entry's runtime type, and story fragments
 * receive their place among stories rather than their pager position. addArticles grows all only.
 */
package com.calnovo.sdk.reader.presentation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.calnovo.sdk.article.presentation.model.ArticleViewItem
import com.calnovo.sdk.article.presentation.model.EmptyArticleViewItem
import com.calnovo.sdk.article.presentation.model.PreviewArticleViewItem
import com.calnovo.sdk.coverimage.presentation.CoverImageViewItem
import com.calnovo.sdk.coverimage.presentation.newInstanceOfImageFragment
import com.calnovo.sdk.story.presentation.StoryViewFragment
import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem
import com.calnovo.sdk.story.presentation.model.StoryAdViewItem
import com.calnovo.sdk.story.presentation.model.StoryViewItem
import com.calnovo.sdk.story.presentation.newInstanceOfAdFragment
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouViewItem
import com.calnovo.sdk.thankyouforreading.presentation.newInstanceOfThankYouForReadingFragment

class HtmlReaderFragmentPagerAdapter(
    fm: FragmentManager,
    stories: List<BaseStoryViewItem>,
    val sourceScreen: String
) : FragmentStatePagerAdapter(fm) {

    /**
     * ArrayList(stories) copies the given list, so later appends never change the caller's list.
     */
    private val all = ArrayList<BaseStoryViewItem>(stories)
    /**
     * Filled only in init. Entries appended by addArticles are not added here, so stories.indexOf
     * returns -1 for them.
     */
    private val stories = ArrayList<BaseStoryViewItem>()
    private val ads = ArrayList<BaseStoryViewItem>()

    init {
        all.forEach {
            when (it) {
                is StoryViewItem -> this.stories.add(it)
                is StoryAdViewItem -> this.ads.add(it)
                else -> {
                    /*NOP*/
                }
            }
        }
    }

    /**
     * notifyDataSetChanged makes the pager read the new getCount; without it the appended pages
     * would not appear.
     */
    fun addArticles(articles: List<EmptyArticleViewItem>) {
        all.addAll(articles)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = all.size

    override fun getItem(position: Int): Fragment {
        return when {
            all[position] is CoverImageViewItem -> newInstanceOfImageFragment(
                all[position] as CoverImageViewItem
            )
            all[position] is StoryAdViewItem -> newInstanceOfAdFragment(
                all[position] as StoryAdViewItem
            )
            // The index is counted among stories only. For all = [cover, storyA, ad, storyB],
            // position 3 gives indexOf 1 and size 2.
            all[position] is StoryViewItem ||
                    all[position] is ArticleViewItem ||
                    all[position] is PreviewArticleViewItem -> StoryViewFragment.newInstanceOfStoryViewFragment(
                stories.indexOf(all[position]), stories.size, all[position] as BaseStoryViewItem,
                sourceScreen
            )
            // publicationId and issueId come from all[0], the first page, whatever the position.
            all[position] is ThankYouViewItem -> newInstanceOfThankYouForReadingFragment(
                all[0].publicationId, all[0].issueId
            )
            else -> StoryViewFragment.newInstanceOfStoryViewFragment(
                stories.indexOf(all[position]), stories.size, all[position] as BaseStoryViewItem,
                sourceScreen
            )
        }
    }

    /**
     * Returns null unless the entry at index is a StoryViewItem. An index outside all throws
     * IndexOutOfBoundsException.
     */
    fun getStory(index: Int): StoryViewItem? {
        if (all[index] is StoryViewItem) {
            val story = all[index]
            if (story is StoryViewItem) {
                return story
            }
        }
        return null
    }
}
