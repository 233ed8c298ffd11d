/*
 * Fills a compact story card row in which the title and excerpt share a line budget. setup picks
 * that budget from whether an image URL is present, then calls private setters that store each
 * value and show or hide views. setTitle posts a block that runs after layout and gives the
 * excerpt the lines the title did not use. As in the full-width card, the order of the setters
 * decides which heading views stay visible.
 */
package com.calnovo.app.issue.main.presentation.view

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.StoryRecyclerItemHorizontalBinding
import app.ui.util.TextUtils
import app.ui.util.hide
import app.ui.util.invisible
import app.ui.util.loadImageWithSignature
import app.ui.util.show
import com.calnovo.sdk.R

class StoryCardViewHolder(itemViewBinding: StoryRecyclerItemHorizontalBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {
    private var imageUrl: String = ""
    private val itemViewBinding: StoryRecyclerItemHorizontalBinding = itemViewBinding
    private var excerpt: String = ""
    private var issueName: String = ""
    private var title: String = ""
    private var publicationName: String = ""
    private var categoryName: String = ""
    private var readingTime: String = ""
    /**
     * The total number of lines shared by title and excerpt. The block posted by setTitle reads it
     * later, so setup sets it before setTitle.
     */
    private var maxLineCount: Int = 3
    private var section: String = ""

    /**
     * Shares storyPublicationName with setPublicationName; because setup calls it second, a
     * non-empty category wins.
     */
    private fun setCategoryName(categoryName: String) {
        this.categoryName = categoryName
        if (!TextUtils.isEmpty(this.categoryName)) {
            itemViewBinding.storyPublicationName.run {
                text = this@StoryCardViewHolder.categoryName
                setTextColor(ContextCompat.getColor(context, R.color.primaryTextColor))
                show()
            }
        }
    }

    private fun setExcerpt(excerpt: String) {
        this.excerpt = excerpt
        if(TextUtils.isEmpty(this.excerpt)) {
            itemViewBinding.storyExcerpt.hide()
        } else {
            itemViewBinding.storyExcerpt.run {
                text = this@StoryCardViewHolder.excerpt
                show()
            }
        }
    }

    /**
     * Depends on the excerpt stored by setExcerpt. URL: image shown. No URL and no excerpt:
     * placeholder shown. No URL with an excerpt: wrapper hidden.
     */
    private fun setImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl
        if(this.imageUrl.isNotEmpty()) {
            itemViewBinding.storyCoverWrapper.show()
            itemViewBinding.storyCover.loadImageWithSignature(TextUtils.toUri(this.imageUrl))
                .also {
                    itemViewBinding.storyCover.show()
                    itemViewBinding.storyCoverPlaceholder.hide()
                }
        } else if(this.imageUrl.isEmpty() && excerpt.isEmpty()) {
            itemViewBinding.storyCoverWrapper.show()
            itemViewBinding.storyCoverPlaceholder.apply {
                setImageResource(com.dennis.theweek.us.R.drawable.ic_card_article_placeholder)
                show()
                itemViewBinding.storyCover.hide()
            }
        } else {
            itemViewBinding.apply {
                storyCover.hide()
                storyCoverPlaceholder.hide()
                storyCoverWrapper.hide()
            }
        }
    }

    private fun setIssueName(issueName: String) {
        this.issueName = issueName
        if(TextUtils.isEmpty(this.issueName) || this.issueName.isBlank()) {
            this.itemViewBinding.apply {
                storyHeadingSeparation.hide()
                storyIssueName.hide()
            }
        } else {
            this.itemViewBinding.apply {
                storyHeadingSeparation.show()
                storyIssueName.apply {
                    text = this@StoryCardViewHolder.issueName
                    show()
                }
            }
        }
    }

    /**
     * An empty name leaves the label unchanged; setup hides it only when the category is also
     * empty.
     */
    private fun setPublicationName(publicationName: String) {
        this.publicationName = publicationName
        if (!TextUtils.isEmpty(this.publicationName)) {
            itemViewBinding.storyPublicationName.run {
                text = this@StoryCardViewHolder.publicationName
                setTextColor(ContextCompat.getColor(context, R.color.primaryColor))
                show()
            }
        }
    }

    /**
     * An empty value makes the text and icon invisible() rather than calling hide().
     */
    private fun setReadingTime(readingTime: String) {
        this.readingTime = readingTime
        if(this.readingTime.isNotEmpty()) {
            itemViewBinding.apply {
                storyReadingTime.text = this@StoryCardViewHolder.readingTime
                storyReadingTime.show()
                readingTimeIv.show()
            }
        } else {
            itemViewBinding.apply {
                storyReadingTime.invisible()
                readingTimeIv.invisible()
            }
        }
    }

    /**
     * Takes a non-null value; a non-empty one hides the separator, publication name and issue
     * name, so it runs after their setters.
     */
    private fun setSection(section: String){
        this.section = section
        if(TextUtils.isEmpty(this.section)){
            itemViewBinding.storySection.hide()
        }else{
            itemViewBinding.apply {
                storySection.text = this@StoryCardViewHolder.section
                storySection.show()
                storyHeadingSeparation.hide()
                storyPublicationName.hide()
                storyIssueName.hide()
            }
        }
    }

    private fun setTitle(title: String) {
        this.title = title
        itemViewBinding.storyTitle.apply {
            text = this@StoryCardViewHolder.title
            // The excerpt gets the lines the title leaves free once it has been laid out
            post {
                // Example with an image: the budget is 3. A title that wraps to 2 lines leaves the
                // excerpt 1 line, and a 3-line title leaves it 0.
                val maxLines = this@StoryCardViewHolder.maxLineCount
                val titleLines = this@StoryCardViewHolder.itemViewBinding.storyTitle.lineCount
                itemViewBinding.storyExcerpt.maxLines = maxLines - titleLines
                // Redraws the row so the new excerpt limit is shown.
                itemView.invalidate()
            }
        }
    }

    fun getLayout(): StoryRecyclerItemHorizontalBinding {
        return itemViewBinding
    }
    /**
     * Call once per bind. Without an image, maxLines caps the title and maxLineCount becomes the
     * shared budget.
     */
    fun setup(
        issueName: String?,
        title: String,
        section:String? = null,
        publicationName: String?,
        categoryName: String?,
        excerpt: String,
        readingTime: String,
        imageUrl: String,
        maxLines: Int,
        maxLineCount: Int
    ) {

        // With an image, the budget is fixed at 3 and the title's maxLines is left alone. Without
        // one, for example maxLines 2 and maxLineCount 5, the title is capped at 2 lines, and a
        // 2-line title leaves 3 for the excerpt.
        this.maxLineCount = if(imageUrl.isNotEmpty()) 3 else {
            itemViewBinding.storyTitle.maxLines = maxLines
            maxLineCount
        }

        publicationName?.let { setPublicationName(it) }
        categoryName?.let { setCategoryName(it) }
        setIssueName(issueName ?: "")
        // A null section is treated as empty and hides storySection.
        setSection(section ?: "")

        // setTitle only posts the line split, so the excerpt text set next is already in place
        // when the limit applies.
        setTitle(title)
        setExcerpt(excerpt)
        setImageUrl(imageUrl)
        setReadingTime(readingTime)
        itemView.contentDescription = itemView.context.resources.getString(
            com.dennis.theweek.us.R.string.a11y_list_article_card,
            title
        )

        // Runs last so the label and separator end hidden when neither category nor publication is
        // given.
        if (TextUtils.isEmpty(categoryName) && TextUtils.isEmpty(publicationName)) {
            itemViewBinding.apply {
                storyPublicationName.hide()
                storyHeadingSeparation.hide()
            }
        }
    }
}
