/*
 * Binds one square story card. setup stores each value in a private field and shows, hides or
 * blanks the matching views. Excerpt is set before the image because setImageUrl reads the stored
 * excerpt to choose between a placeholder and an empty image area. Publication name is set before
 * issue name, so setIssueName decides last whether the separator is shown. Each call resets the
 * views it touches on a reused holder, except that null names skip their setter entirely.
 */
package app.storefront.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.StoryRecyclerItemSquareBinding
import app.ui.util.TextUtils
import app.ui.util.hide
import app.ui.util.invisible
import app.ui.util.loadImageWithSignature
import app.ui.util.show
import com.dennis.theweek.us.R

/**
 * Custom [ViewHolder] for Stories on Storefront.
 */
class StoryViewHolder(
    private val storyRecyclerItemSquareBinding: StoryRecyclerItemSquareBinding
) : RecyclerView.ViewHolder(storyRecyclerItemSquareBinding.root) {

    /**
     * These fields cache the last bound values. Only excerpt is read back, by setImageUrl, and
     * headline backs the title property.
     */
    private var headline: String = ""
    private var issueName: String = ""
    private var publicationName: String = ""
    private var excerpt: String = ""
    private var readingTime: Int = 0
    private var imageUrl: String = ""

    /**
     * Sets up the Holder
     * title [String] Headline of the story.
     * excerpt [String] Excerpt of the story.
     * imageUrl [String] [Uri by String] Image url for the story.
     */
    fun setup(
        title: String,
        issueNameParam: String?,
        publicationNameParam: String?,
        excerpt: String,
        readingTimeInt: Int,
        imageUrl: String
    ) {
        // A null name leaves the view with its text and visibility from any earlier bind of this
        // holder, while an empty string blanks it.
        if (publicationNameParam != null)
            setPublicationName(publicationNameParam)
        if (issueNameParam != null)
            setIssueName(issueNameParam)
        this.title = title
        setExcerpt(excerpt)
        setImageUrl(imageUrl)
        setReadingTime(readingTimeInt)
        // The headline doubles as the card's accessibility description.
        itemView.contentDescription = title
    }

    val layout: StoryRecyclerItemSquareBinding
        get() = storyRecyclerItemSquareBinding

    /**
     * Setting title updates both the cached headline and the title TextView.
     */
    private var title: String
        get() = headline
        private set(title) {
            this.headline = title
            storyRecyclerItemSquareBinding.title.text = title
        }

    private fun setExcerpt(excerpt: String) {
        this.excerpt = excerpt
        if (excerpt.isEmpty()) {
            hide(storyRecyclerItemSquareBinding.excerpt)
        } else {
            storyRecyclerItemSquareBinding.excerpt.text = excerpt
            show(storyRecyclerItemSquareBinding.excerpt)
        }
    }

    private fun setPublicationName(publicationName: String) {
        this.publicationName = publicationName
        // An empty publication name also blanks the separator, but a non-empty one does not show
        // it and leaves that to setIssueName.
        if (TextUtils.isEmpty(publicationName)) {
            invisible(storyRecyclerItemSquareBinding.publicationName)
            invisible(storyRecyclerItemSquareBinding.headingSeparation)
        } else {
            storyRecyclerItemSquareBinding.publicationName.text = publicationName
            show(storyRecyclerItemSquareBinding.publicationName)
        }
    }

    private fun setIssueName(issueName: String) {
        this.issueName = issueName
        if (TextUtils.isEmpty(issueName)) {
            // The separator is visible only for a non-empty issue name, and this overrides
            // whatever setPublicationName left.
            invisible(storyRecyclerItemSquareBinding.headingSeparation)
            invisible(storyRecyclerItemSquareBinding.issueName)
        } else {
            show(storyRecyclerItemSquareBinding.headingSeparation)
            storyRecyclerItemSquareBinding.issueName.text = issueName
            show(storyRecyclerItemSquareBinding.issueName)
        }
    }

    private fun setReadingTime(readingTime: Int) {
        this.readingTime = readingTime
        // One minute or less is treated as no reading time. For example, 5 shows "5 " plus the
        // minutes string, while 1 or 0 hides the text and blanks the icon.
        if (readingTime > 1) {
            // If we have a readingTime score, let's add it to the view and make it visible
            val readingTimeText = "$readingTime " + storyRecyclerItemSquareBinding.root.context.resources.getString(R.string.product_minutes)
            storyRecyclerItemSquareBinding.readingTime.text = readingTimeText

            show(storyRecyclerItemSquareBinding.readingTime)
            show(storyRecyclerItemSquareBinding.readingTimeIcon)
        } else { // We don't have reading time, so let's hide the view
            hide(storyRecyclerItemSquareBinding.readingTime)
            invisible(storyRecyclerItemSquareBinding.readingTimeIcon)
        }
    }

    private fun setImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl
        // Three cases follow: a URL loads the image and blanks the placeholder; no URL and no
        // excerpt shows the placeholder drawable; no URL but an excerpt blanks the whole image
        // area.
        if (imageUrl.isNotEmpty()) {
            show(storyRecyclerItemSquareBinding.imageWrapper)
            storyRecyclerItemSquareBinding.storyImage.loadImageWithSignature(
                TextUtils.toUri(imageUrl)
            )
            show(storyRecyclerItemSquareBinding.storyImage)
            invisible(storyRecyclerItemSquareBinding.imagePlaceholder)
        } else if (imageUrl.isEmpty() && excerpt.isEmpty()) {
            show(storyRecyclerItemSquareBinding.imageWrapper)
            storyRecyclerItemSquareBinding.imagePlaceholder
                .setImageResource(R.drawable.ic_card_article_placeholder)
            show(storyRecyclerItemSquareBinding.imagePlaceholder)
            invisible(storyRecyclerItemSquareBinding.storyImage)
        } else {
            invisible(storyRecyclerItemSquareBinding.storyImage)
            invisible(storyRecyclerItemSquareBinding.imagePlaceholder)
            invisible(storyRecyclerItemSquareBinding.imageWrapper)
        }
        // Requests a redraw after the visibility changes above.
        storyRecyclerItemSquareBinding.root.invalidate()
    }
}
