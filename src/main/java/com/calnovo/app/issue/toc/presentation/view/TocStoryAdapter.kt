/*
 * Turns a list of TocStory items into two card layouts for a RecyclerView. getItemViewType picks a
 * layout for each story from its image, excerpt and size. onCreateViewHolder inflates the
 * horizontal card for type 1 and the square card for any other type. onBindViewHolder dispatches
 * on the holder class to fill the title, section, excerpt, reading time and image. The list is
 * only read here, so its owner must notify after changing it.
 */
package com.calnovo.app.issue.toc.presentation.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dennis.theweek.us.R as TheWeekR
import com.calnovo.app.base.presentation.adapter.BaseRecyclerAdapter
import com.calnovo.app.issue.main.presentation.view.FullWidthStoryCardViewHolder
import com.calnovo.app.issue.main.presentation.view.StoryCardViewHolder
import com.calnovo.sdk.R
import app.binding.StoryRecyclerItemHorizontalBinding
import app.binding.StoryRecyclerItemSquareBinding
import app.articles.model.TocStory
import app.ui.util.TextUtils

class TocStoryAdapter(
    private val context: Context,
    private val dataSet: List<TocStory>,
    var listener: OnTocIssueClickListener? = null,
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {

    override fun getContext(): Context = context

    private fun bindHorizontalIssueViewHolder(holder: StoryCardViewHolder, tocStory: TocStory, position: Int) {
        // Tablets use the landscape image and other devices the portrait one; getItemViewType
        // makes the same choice, so layout and binding agree.
        val imageUrl = if (context.resources.getBoolean(R.bool.is_tablet)) tocStory.imageLandscape else tocStory.imagePortrait
        // An empty section falls back to the "in this issue" title.
        val section = if (tocStory.section.isEmpty()) context.getString(TheWeekR.string.in_this_issue_title) else tocStory.section
        // A null reading time, or one starting with "0", gives no label; for example, "5" becomes
        // "5" followed by the minutes string, and "0" ends up as an empty string.
        val readingTime = if (tocStory.readingTime?.startsWith("0") != false) null else "${tocStory.readingTime} ${context.resources.getString(TheWeekR.string.product_minutes)}"
        holder.setup(null, tocStory.title, section, null, null, tocStory.excerpt, readingTime ?: "", imageUrl, 3, 10)
        holder.itemView.setOnClickListener {
            // Reports the position captured when this card was bound.
            listener?.onTocIssueClicked(it, tocStory, position)
        }
        // The accessibility description is formatted with the story title.
        holder.itemView.contentDescription = context.resources.getString(TheWeekR.string.a11y_list_article_card, tocStory.title)
    }

    private fun bindSquareIssueViewHolder(holder: FullWidthStoryCardViewHolder, tocStory: TocStory, position: Int) {
        val imageUrl = if (context.resources.getBoolean(R.bool.is_tablet)) tocStory.imageLandscape else tocStory.imagePortrait
        val section = if (tocStory.section.isEmpty()) context.getString(TheWeekR.string.in_this_issue_title) else tocStory.section
        val readingTime = if (tocStory.readingTime?.startsWith("0") != false) null else "${tocStory.readingTime} ${context.resources.getString(TheWeekR.string.product_minutes)}"
        holder.setup(null, tocStory.title, section, null, null, tocStory.excerpt, readingTime ?: "", imageUrl)
        holder.itemView.setOnClickListener {
            listener?.onTocIssueClicked(it, tocStory, position)
        }
        holder.itemView.contentDescription = context.resources.getString(TheWeekR.string.a11y_list_article_card, tocStory.title)
    }

    override fun getItemCount(): Int = dataSet.size

    // 1 = horizontal story card, 2 = square story card
    override fun getItemViewType(position: Int): Int {
        // Positions past the end of the list fall back to the base class's view type.
        if (position >= dataSet.size) {
            return super.getItemViewType(position)
        }
        val imageUrl = if (context.resources.getBoolean(R.bool.is_tablet)) dataSet[position].imageLandscape else dataSet[position].imagePortrait
        val aspectRatio: Number? = dataSet[position].aspectRatio

        // Worked cases: no image and no excerpt gives 1, and no image with an excerpt gives 2.
        // With an aspect ratio, 0.75 gives 1 and 1.5 gives 2. With no ratio, a missing width or
        // height gives 1, 200×400 gives 1, and 200×300 gives 2.
        if (TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(dataSet[position].excerpt)) {
            return 1
        }
        if (TextUtils.isEmpty(imageUrl)) {
            return 2
        }
        if (aspectRatio != null) {
            return if (aspectRatio.toDouble() < 1) 1 else 2
        } else if (dataSet[position].width == null || dataSet[position].height == null) {
            return 1
        } else {
            return if (dataSet[position].width!! > 160 && dataSet[position].height!! > 330) 1 else 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tocStory = dataSet[position]
        // FullWidthStoryCardViewHolder is tested first; a holder that matches neither class is
        // left unbound.
        when (holder) {
            is FullWidthStoryCardViewHolder -> bindSquareIssueViewHolder(holder, tocStory, position)
            is StoryCardViewHolder -> bindHorizontalIssueViewHolder(holder, tocStory, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        when (viewType) {
            1 -> {
                return StoryCardViewHolder(StoryRecyclerItemHorizontalBinding.inflate(layoutInflater, parent, false))
            }
            else -> {
                // Every type other than 1, including the base-class fallback, gets the square
                // card.
                return FullWidthStoryCardViewHolder(StoryRecyclerItemSquareBinding.inflate(layoutInflater, parent, false))
            }
        }
    }

    /**
     * Implemented by TocListActivity, which forwards the click to its presenter.
     */
    interface OnTocIssueClickListener {
        fun onTocIssueClicked(view: View, tocStory: TocStory, position: Int)
    }
}
