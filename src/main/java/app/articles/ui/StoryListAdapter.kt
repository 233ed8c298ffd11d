/*
 * Shows a list of StoryView items in two card layouts: a horizontal card (view type 1) and a
 * full-width square card (view type 2). getItemViewType picks the type from the story's image,
 * excerpt and proportions, and onCreateDataViewHolder inflates the matching binding.
 * onBindDataViewHolder then dispatches on the holder class to the binder that fills it. Both
 * binders build the same reading-time or date text and report taps with the story and its bound
 * position.
 */
package app.articles.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.StoryRecyclerItemHorizontalBinding
import app.binding.StoryRecyclerItemSquareBinding
import app.ui.util.DateFormatter
import app.ui.util.TextUtils
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.adapter.LoadMoreDataAdapter
import com.calnovo.app.issue.main.presentation.view.FullWidthStoryCardViewHolder
import com.calnovo.app.issue.main.presentation.view.StoryCardViewHolder
import story.StoryView

class StoryListAdapter(
    context: Context?,
    private var data: List<StoryView>,
    private val onClickIssueItemListener: OnClickIssueItemListener?
) : LoadMoreDataAdapter<StoryView, RecyclerView.ViewHolder>(context, data) {

    /**
     * Receives the tapped story and the adapter position it had when it was bound.
     */
    fun interface OnClickIssueItemListener {
        fun onClickIssueItem(storyView: StoryView, position: Int)
    }

    private fun bindHorizontalStoryViewHolder(
        holder: StoryCardViewHolder,
        storyView: StoryView,
        position: Int
    ) {
        val relatedIssue = storyView.relatedIssue
        val publicationName = relatedIssue?.publicationName.orEmpty()

        // Show category only when there's an author
        val category = if (storyView.author.isNotEmpty()) storyView.category else ""

        // Falls back to the author when there is no related issue name, and to an empty string
        // when there is no author either.
        val issueName =
            relatedIssue?.issueName
                ?: if (storyView.author.isNotEmpty()) storyView.author else ""

        // Without a positive reading time the publication date is shown instead
        val readingTimeText: String =
            if (storyView.readingTime != null && storyView.readingTime > 0) {
                "${storyView.readingTime} ${context.resources.getString(R.string.product_minutes)}"
            } else {
                // For example, a reading time of 5 shows 5 followed by the minutes string, while
                // null or 0 shows the formatted publication date, or nothing when the formatter
                // gives null.
                DateFormatter.format(storyView.publicationDate).orEmpty()
            }

        holder.setup(
            issueName = issueName,
            title = storyView.title,
            section = null,
            publicationName = publicationName,
            categoryName = category,
            excerpt = storyView.excerpt.orEmpty(),
            readingTime = readingTimeText,
            imageUrl = storyView.image,
            maxLines = 3,
            maxLineCount = 10
        )

        // The listener is optional; with none set, taps do nothing.
        holder.itemView.setOnClickListener {
            onClickIssueItemListener?.onClickIssueItem(storyView, position)
        }
    }

    private fun bindSquareStoryViewHolder(
        holder: FullWidthStoryCardViewHolder,
        storyView: StoryView,
        position: Int
    ) {
        val relatedIssue = storyView.relatedIssue
        val publicationName = relatedIssue?.publicationName.orEmpty()
        val category = if (storyView.author.isNotEmpty()) storyView.category else ""
        // Unlike the horizontal card, there is no fallback to the author here.
        val issueName = relatedIssue?.issueName.orEmpty()
        val readingTimeText =
            if (storyView.readingTime != null && storyView.readingTime > 0) {
                "${storyView.readingTime} ${context.resources.getString(R.string.product_minutes)}"
            } else {
                DateFormatter.format(storyView.publicationDate).orEmpty()
            }

        holder.setup(
            issueName = issueName,
            title = storyView.title,
            section = null,
            publicationName = publicationName,
            categoryName = category,
            excerpt = storyView.excerpt.orEmpty(),
            readingTime = readingTimeText,
            imageUrl = storyView.image
        )

        holder.itemView.setOnClickListener {
            onClickIssueItemListener?.onClickIssueItem(storyView, position)
        }
    }

    override fun onCreateDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // Only type 2 gets the square layout; 1 and any other value get the horizontal card.
            2 -> {
                val binding = StoryRecyclerItemSquareBinding.inflate(inflater, parent, false)
                FullWidthStoryCardViewHolder(binding)
            }

            1 -> {
                val binding = StoryRecyclerItemHorizontalBinding.inflate(inflater, parent, false)
                StoryCardViewHolder(binding)
            }

            else -> {
                val binding = StoryRecyclerItemHorizontalBinding.inflate(inflater, parent, false)
                StoryCardViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions outside data fall back to the base class's view type.
        val storyView = data.getOrNull(position) ?: return super.getItemViewType(position)

        // if image is empty AND no excerpt -> treat as horizontal (1)
        if (TextUtils.isEmpty(storyView.image) && TextUtils.isEmpty(storyView.excerpt)) {
            return 1
        }

        // If there's no image -> treat as square (2)
        if (TextUtils.isEmpty(storyView.image)) {
            return 2
        }

        // Decide between "horizontal (1)" and "square (2)" using aspectRatio first, fallback to width/height
        val aspectRatio = storyView.aspectRatio
        val width = storyView.width
        val height = storyView.height

        val shouldBeSquare = when {
            // Equivalent to aspectRatio >= 1.0 for ordinary numbers, but NaN also counts as
            // square. For example, 0.75 gives 1, while 1.0 and 1.5 give 2.
            aspectRatio != null -> !(aspectRatio.toDouble() < 1.0)
            // Square when either side is small: width 150 with height 400 gives 2, while width 300
            // with height 500 gives 1. With no proportions at all the card is horizontal.
            width != null && height != null -> width <= 160 || height <= 330
            else -> false
        }

        return if (shouldBeSquare) 2 else 1
    }

    override fun onBindDataViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val storyView = getItem(position)

        // Holders of any other class are left unbound.
        when (viewHolder) {
            is FullWidthStoryCardViewHolder ->
                bindSquareStoryViewHolder(viewHolder, storyView, position)

            is StoryCardViewHolder ->
                bindHorizontalStoryViewHolder(viewHolder, storyView, position)
        }
    }
}
