/*
 * Binds story search results into one of two card layouts. getItemViewType picks the layout for
 * each story from its image, excerpt and image shape, and onCreateViewHolder inflates the matching
 * binding. onBindViewHolder fills the card by checking the holder's type, so all three methods
 * must agree on what view types 1 and 2 mean.
 */
package com.calnovo.app.search.main.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.StoryRecyclerItemHorizontalBinding
import app.binding.StoryRecyclerItemSquareBinding
import app.ui.util.DateFormatter
import com.dennis.theweek.us.R
import com.calnovo.app.issue.main.presentation.view.FullWidthStoryCardViewHolder
import com.calnovo.app.issue.main.presentation.view.StoryCardViewHolder
import story.StoryView

// View types: 1 = horizontal story card, 2 = square story card
class SearchResultsAdapter(
    context: Context,
    dataSet: List<StoryView>,
    onClickItemListener: OnClickItemListener<StoryView>
) : SearchAdapter<StoryView>(context, dataSet, onClickItemListener) {

    private fun bindHorizontalIssueViewHolder(holder: StoryCardViewHolder, storyView: StoryView, position: Int) {

        // A positive reading time shows as minutes, for example 5 becomes "5 " followed by the
        // product_minutes string. A null or zero value falls back to the formatted publication
        // date, or to an empty string when formatting yields null.
        val readingTime =
            if (storyView.readingTime != null && storyView.readingTime > 0) {
                "${storyView.readingTime} ${getContext().resources.getString(R.string.product_minutes)}"
            } else {
                DateFormatter.format(storyView.publicationDate).orEmpty()
            }

        holder.setup(
            issueName = storyView.relatedIssue?.issueName ?: "",
            title = storyView.title,
            section = null,
            publicationName = storyView.relatedIssue?.publicationName ?: "",
            categoryName = "",
            excerpt = storyView.excerpt ?: "",
            readingTime = readingTime,
            imageUrl = storyView.image,
            maxLines = 3,
            maxLineCount = 10
        )

        // The listener gets the whole card view, the story and its bind-time position.
        holder.itemView.setOnClickListener { view ->
            onClickItemListener.onClick(view, storyView, position)
        }
    }

    private fun bindSquareIssueViewHolder(holder: FullWidthStoryCardViewHolder, storyView: StoryView, position: Int) {

        // Same reading-time rule as the horizontal card.
        val readingTime =
            if (storyView.readingTime != null && storyView.readingTime > 0) {
                "${storyView.readingTime} ${getContext().resources.getString(R.string.product_minutes)}"
            } else {
                DateFormatter.format(storyView.publicationDate).orEmpty()
            }

        holder.setup(
            issueName = storyView.relatedIssue?.issueName ?: "",
            title = storyView.title,
            section = null,
            publicationName = storyView.relatedIssue?.publicationName ?: "",
            categoryName = "",
            excerpt = storyView.excerpt ?: "",
            readingTime = readingTime,
            imageUrl = storyView.image
        )

        holder.itemView.setOnClickListener { view ->
            onClickItemListener.onClick(view, storyView, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions past the end of dataSet are not indexed and take the superclass's view type
        // instead.
        return if (position >= dataSet.size) {
            super.getItemViewType(position)
        } else {
            // A story with neither an image nor an excerpt gets the horizontal card, and one with
            // an excerpt but no image gets the square card.
            if (!dataSet[position].image.isNullOrEmpty() ||
                !dataSet[position].excerpt.isNullOrEmpty()
            ) {
                if (dataSet[position].image.isNullOrEmpty()) {
                    2
                } else {
                    // When there is an image, a known aspectRatio decides the card: 0.75 gives
                    // horizontal, while 1.5 or exactly 1 gives square.
                    if (dataSet[position].aspectRatio != null) {
                        if (dataSet[position].aspectRatio!! < 1) {
                            1
                        } else {
                            2
                        }
                    } else {
                        // Without an aspectRatio, a missing width or height gives horizontal.
                        // Otherwise both bounds must be exceeded, so 200 by 400 gives horizontal
                        // while 200 by 300 gives square.
                        if (dataSet[position].width == null || dataSet[position].height == null) {
                            1
                        } else {
                            if (dataSet[position].width!! > 160 &&
                                dataSet[position].height!! > 330
                            ) {
                                1
                            } else {
                                2
                            }
                        }
                    }
                }
            } else {
                1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val storyView = dataSet[position]

        // The square holder is checked first, and a holder of neither type is left unbound.
        if (holder is FullWidthStoryCardViewHolder) {
            bindSquareIssueViewHolder(holder, storyView, position)
        } else if (holder is StoryCardViewHolder) {
            bindHorizontalIssueViewHolder(holder, storyView, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only type 1 builds the horizontal card; every other value, including one from the
        // superclass, builds the square card.
        return if (viewType == 1) {
            val itemBinding = StoryRecyclerItemHorizontalBinding.inflate(inflater, parent, false)
            StoryCardViewHolder(itemBinding)
        } else {
            val itemBinding = StoryRecyclerItemSquareBinding.inflate(inflater, parent, false)
            FullWidthStoryCardViewHolder(itemBinding)
        }
    }
}
