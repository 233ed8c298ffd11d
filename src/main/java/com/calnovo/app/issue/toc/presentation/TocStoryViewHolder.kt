/*
 * Binds one table-of-contents story to its recycler row: setup applies title, section, excerpt,
 * image and reading time in turn, each setter storing its value and showing or hiding the matching
 * views, then uses the title as the row's content description. The image logic reads the stored
 * excerpt, so setExcerpt must run before setImageUrl.
 */
package com.calnovo.app.issue.toc.presentation

import androidx.recyclerview.widget.RecyclerView
import app.binding.TocStoryItemBinding
import app.ui.util.hide
import app.ui.util.invisible
import app.ui.util.loadImageWithSignature
import androidx.core.net.toUri
import app.ui.util.show
import com.dennis.theweek.us.R

class TocStoryViewHolder(
    private val tocStoryRecyclerItemBinding: TocStoryItemBinding
) : RecyclerView.ViewHolder(tocStoryRecyclerItemBinding.root) {

    /**
     * Public alias of the private binding, giving outside code access to the row's views.
     */
    val layout = tocStoryRecyclerItemBinding

    private var title = ""
    private var section = ""
    private var excerpt = ""
    private var imageUrl = ""
    private var readingTime = ""

    /**
     * An empty excerpt is removed with hide, whereas empty section and reading time use invisible.
     */
    private fun setExcerpt(excerpt: String) {
        this.excerpt = excerpt
        if (excerpt.isEmpty()) {
            hide(tocStoryRecyclerItemBinding.storyExcerpt)
        } else {
            tocStoryRecyclerItemBinding.storyExcerpt.text = excerpt
            show(tocStoryRecyclerItemBinding.storyExcerpt)
        }
    }

    private fun setTitle(title: String) {
        this.title = title
        tocStoryRecyclerItemBinding.storyTitle.text = title
    }

    private fun setImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl
        if (imageUrl.isNotEmpty()) {
            show(tocStoryRecyclerItemBinding.storyImageWrapper)
            tocStoryRecyclerItemBinding.storyImage.loadImageWithSignature(imageUrl.toUri())
            show(tocStoryRecyclerItemBinding.storyImage)
            invisible(tocStoryRecyclerItemBinding.storyImagePlaceholder)
        } else if (this.imageUrl.isEmpty() && excerpt.isEmpty()) {
            show(tocStoryRecyclerItemBinding.storyImageWrapper)
            tocStoryRecyclerItemBinding.storyImagePlaceholder.setImageResource(R.drawable.ic_card_article_placeholder)
            show(tocStoryRecyclerItemBinding.storyImagePlaceholder)
            invisible(tocStoryRecyclerItemBinding.storyImage)
        } else {
            invisible(tocStoryRecyclerItemBinding.storyImage)
            invisible(tocStoryRecyclerItemBinding.storyImagePlaceholder)
            invisible(tocStoryRecyclerItemBinding.storyImageWrapper)
        }
        // Requests a redraw of the whole row after the visibility changes above.
        tocStoryRecyclerItemBinding.root.invalidate()
    }

    private fun setReadingTime(readingTime: String) {
        this.readingTime = readingTime
        if (readingTime.isNotEmpty()) {
            // "5" becomes "5 " followed by the localized minutes string. The readingTimeIcon icon is
            // shown or hidden together with the text.
            tocStoryRecyclerItemBinding.storyReadingTime.text =
                "$readingTime ${tocStoryRecyclerItemBinding.root.context.resources.getString(R.string.product_minutes)}"
            show(tocStoryRecyclerItemBinding.storyReadingTime)
            show(tocStoryRecyclerItemBinding.readingTimeIcon)
        } else {
            invisible(tocStoryRecyclerItemBinding.storyReadingTime)
            invisible(tocStoryRecyclerItemBinding.readingTimeIcon)
        }
    }

    private fun setSection(section: String) {
        this.section = section
        if (section.isEmpty()) {
            invisible(tocStoryRecyclerItemBinding.storySection)
        } else {
            tocStoryRecyclerItemBinding.storySection.text = section
            show(tocStoryRecyclerItemBinding.storySection)
        }
    }

    fun setup(title: String, section: String, excerpt: String, readingTime: String, imageUrl: String) {
        setTitle(title)
        setSection(section)
        setExcerpt(excerpt)
        setImageUrl(imageUrl)
        setReadingTime(readingTime)
        // Accessibility services read this title as the row's description.
        itemView.contentDescription = title
    }
}
