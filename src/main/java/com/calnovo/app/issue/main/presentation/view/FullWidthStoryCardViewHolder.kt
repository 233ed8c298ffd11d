/*
 * Fills a full-width story card row from one story's texts and image URL. setup is the entry
 * point: it passes each value to a private setter, which stores it in a field and then shows,
 * hides or fills the matching view. Several setters touch views owned by others, so setup's call
 * order decides what ends up visible.
 */
package com.calnovo.app.issue.main.presentation.view

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.StoryRecyclerItemSquareBinding
import app.ui.util.TextUtils
import app.ui.util.hide
import app.ui.util.invisible
import app.ui.util.loadImageWithSignature
import app.ui.util.show
import com.calnovo.sdk.R

class FullWidthStoryCardViewHolder(itemViewBinding: StoryRecyclerItemSquareBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {
    private val itemViewBinding = itemViewBinding
    private var publicationName = ""
    private var categoryName = ""
    private var issueName = ""
    private var excerpt = ""
    private var title = ""
    /**
     * Nullable because setup always passes section through, and a null or empty value hides
     * section.
     */
    private var section: String? = ""
    private var readingTime = ""
    private var imageUrl = ""

    /**
     * The root view must already have layout parameters when the holder is built, or the cast
     * throws. Only the width is changed; the height comes from the layout.
     */
    init {
        itemViewBinding.root.apply {
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
        }
    }
    /**
     * Writes into the same publicationName view as setPublicationName but uses the primary text
     * color. Because setup calls it second, a non-empty category replaces the publication name. An
     * empty value leaves the view as it was.
     */
    private fun setCategoryName(categoryName: String) {
        this.categoryName = categoryName
        if (!TextUtils.isEmpty(this.categoryName)) {
            itemViewBinding.publicationName.run {
                text = this@FullWidthStoryCardViewHolder.categoryName
                setTextColor(ContextCompat.getColor(context, R.color.primaryTextColor))
                show()
            }
        }
    }

    private fun setExcerpt(excerpt: String) {
        this.excerpt = excerpt
        if(TextUtils.isEmpty(this.excerpt)) {
            itemViewBinding.excerpt.hide()
        } else {
            itemViewBinding.excerpt.run {
                text = this@FullWidthStoryCardViewHolder.excerpt
                show()
            }
        }
    }

    /**
     * Reads the stored excerpt, so setExcerpt must run first. A URL shows the loaded image. No URL
     * and no excerpt shows the placeholder drawable. No URL but a non-empty excerpt hides the
     * whole image wrapper.
     */
    private fun setImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl
        if(this.imageUrl.isNotEmpty()) {
            itemViewBinding.imageWrapper.show()
            itemViewBinding.storyImage.loadImageWithSignature(TextUtils.toUri(this.imageUrl))
                .also {
                    itemViewBinding.storyImage.show()
                    itemViewBinding.imagePlaceholder.hide()
                }
        } else if(this.imageUrl.isEmpty() && excerpt.isEmpty()) {
            itemViewBinding.imageWrapper.show()
            itemViewBinding.imagePlaceholder.apply {
                setImageResource(com.dennis.theweek.us.R.drawable.ic_card_article_placeholder)
                show()
                itemViewBinding.storyImage.hide()
            }
        } else {
            itemViewBinding.apply {
                storyImage.hide()
                imagePlaceholder.hide()
                imageWrapper.hide()
            }
        }
    }

    private fun setIssueName(issueName: String) {
        this.issueName = issueName
        // isBlank already covers the empty case, so a value like "  " hides the issue name and its
        // separator just as "" does.
        if(TextUtils.isEmpty(this.issueName) || this.issueName.isBlank()) {
            this.itemViewBinding.apply {
                headingSeparation.hide()
                itemViewBinding.issueName.hide()
            }
        } else {
            this.itemViewBinding.apply {
                headingSeparation.show()
                itemViewBinding.issueName.apply {
                    text = this@FullWidthStoryCardViewHolder.issueName
                    show()
                }
            }
        }
    }

    /**
     * An empty name leaves the shared label untouched; setup hides it later only when the category
     * is empty too.
     */
    private fun setPublicationName(publicationName: String) {
        this.publicationName = publicationName
        if (!TextUtils.isEmpty(this.publicationName)) {
            itemViewBinding.publicationName.run {
                text = this@FullWidthStoryCardViewHolder.publicationName
                setTextColor(ContextCompat.getColor(context, R.color.primaryColor))
                show()
            }
        }
    }

    /**
     * An empty value uses invisible() for the text and icon, not the hide() used by the other
     * setters.
     */
    private fun setReadingTime(readingTime: String) {
        this.readingTime = readingTime
        if(this.readingTime.isNotEmpty()) {
            itemViewBinding.apply {
                itemViewBinding.readingTime.text = this@FullWidthStoryCardViewHolder.readingTime
                itemViewBinding.readingTime.show()
                readingTimeIcon.show()
            }
        } else {
            itemViewBinding.apply {
                itemViewBinding.readingTime.invisible()
                readingTimeIcon.invisible()
            }
        }
    }

    /**
     * A non-empty section hides the separator, the publication name and the issue name. This
     * overrides what the earlier setters showed, so it must be called after them.
     */
    private fun setSection(section: String?){
        this.section = section
        if(TextUtils.isEmpty(this.section)){
            itemViewBinding.section.hide()
        }else{
            itemViewBinding.apply {
                itemViewBinding.section.text = this@FullWidthStoryCardViewHolder.section
                itemViewBinding.section.show()
                headingSeparation.hide()
                itemViewBinding.publicationName.hide()
                itemViewBinding.issueName.hide()
            }
        }
    }

    private fun setTitle(title: String) {
        this.title = title
        itemViewBinding.title.run {
            text = this@FullWidthStoryCardViewHolder.title
        }
    }

    fun getLayout(): StoryRecyclerItemSquareBinding {
        return itemViewBinding
    }

    fun setup(
        issueName: String?,
        title: String,
        section:String? = null,
        publicationName: String?,
        categoryName: String?,
        excerpt: String,
        readingTime: String,
        imageUrl: String,
    ) {

        // Publication first, then category, so the category's text and color win on the shared
        // label; a null value skips its setter.
        publicationName?.let { setPublicationName(it) }
        categoryName?.let { setCategoryName(it) }
        setIssueName(issueName ?: "")

        setTitle(title)
        setSection(section)
        setExcerpt(excerpt)
        setImageUrl(imageUrl)
        setReadingTime(readingTime)
        itemView.contentDescription = itemView.context.resources.getString(
            com.dennis.theweek.us.R.string.a11y_list_article_card,
            title
        )

        // Runs last so that, with neither category nor publication, the label and separator end
        // hidden even if setIssueName showed the separator.
        if (TextUtils.isEmpty(categoryName) && TextUtils.isEmpty(publicationName)) {
            itemViewBinding.apply {
                itemViewBinding.publicationName.hide()
                headingSeparation.hide()
            }
        }
    }
}
