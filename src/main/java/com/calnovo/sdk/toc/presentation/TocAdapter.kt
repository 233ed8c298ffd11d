/*
 * Binds a fixed list of table-of-contents stories into RecyclerView rows and recolors them when
 * the reader theme changes. onCreateViewHolder inflates each row and onBindViewHolder hands it to
 * bindTocView. bindTocView first applies the current theme colors, then fills the section, page
 * range, title, subtitle and thumbnail. When an item has both a query and plain text, matches are
 * highlighted and the subtitle is shown, and any query hides the section. The four
 * ReaderThemeContract callbacks store the new theme and rebind every row, and a click on a row
 * passes its item to the optional listener.
 */
package com.calnovo.sdk.toc.presentation

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.hide
import app.ui.util.highlightText
import app.ui.util.loadImage
import androidx.core.net.toUri
import app.ui.util.show
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.NavViewTocListItemBinding
import com.calnovo.sdk.reader.presentation.custom.ReaderThemeContract
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.toc.presentation.model.TocStoryView

/**
 * The listener is optional; when it is null, row clicks do nothing.
 */
internal class TocAdapter(
    private val data: List<TocStoryView>,
    defaultTheme: ReaderTheme,
    private val listener: OnClickItemListener? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ReaderThemeContract {

    /**
     * These hold color resource IDs, not colors; applyTheme resolves them through the row's
     * context on every bind.
     */
    private val lightThemeBackground: Int = R.color.reader_light_background
    private val sepiaThemeBackground: Int = R.color.reader_sepia_background
    private val greyThemeBackground: Int = R.color.reader_grey_background
    private val darkThemeBackground: Int = R.color.reader_dark_background

    private val lightThemeText: Int = R.color.reader_light_primary_text
    private val sepiaThemeText: Int = R.color.reader_sepia_primary_text
    private val greyThemeText: Int = R.color.reader_grey_primary_text
    private val darkThemeText: Int = R.color.reader_dark_primary_text

    /**
     * -1 is only a starting value; applyTheme overwrites both fields for every theme before
     * bindTocView passes them to highlightText.
     */
    @ColorInt private var highlightBgColor: Int = -1
    @ColorInt private var highlightFgColor: Int = -1

    /**
     * Starts at the constructor's theme and changes only through setReaderTheme.
     */
    private var readerTheme: ReaderTheme = defaultTheme

    inner class TocViewHolder(
        val tocStoryViewBinding: NavViewTocListItemBinding,
    ) : RecyclerView.ViewHolder(tocStoryViewBinding.root)

    interface OnClickItemListener {
        fun onClick(storyView: TocStoryView)
    }

    private fun applyTheme(holder: TocViewHolder) =
        with(holder.tocStoryViewBinding) {
            when (readerTheme) {
                ReaderTheme.LIGHT -> {
                    tvTitle.setTextColor(ContextCompat.getColor(root.context, lightThemeText))
                    tvSubtitle.setTextColor(ContextCompat.getColor(root.context, lightThemeText))
                    tvSection.setTextColor(ContextCompat.getColor(root.context, lightThemeText))
                    tvPages.setTextColor(ContextCompat.getColor(root.context, lightThemeText))
                    // The highlight pair inverts the theme: the text color becomes the highlight
                    // background and the page background becomes the highlight foreground.
                    highlightBgColor = ContextCompat.getColor(root.context, lightThemeText)
                    highlightFgColor = ContextCompat.getColor(root.context, lightThemeBackground)
                }
                ReaderTheme.SEPIA -> {
                    tvTitle.setTextColor(ContextCompat.getColor(root.context, sepiaThemeText))
                    tvSubtitle.setTextColor(ContextCompat.getColor(root.context, sepiaThemeText))
                    tvSection.setTextColor(ContextCompat.getColor(root.context, sepiaThemeText))
                    tvPages.setTextColor(ContextCompat.getColor(root.context, sepiaThemeText))
                    highlightBgColor = ContextCompat.getColor(root.context, sepiaThemeText)
                    highlightFgColor = ContextCompat.getColor(root.context, sepiaThemeBackground)
                }
                ReaderTheme.GREY -> {
                    tvTitle.setTextColor(ContextCompat.getColor(root.context, greyThemeText))
                    tvSubtitle.setTextColor(ContextCompat.getColor(root.context, greyThemeText))
                    tvSection.setTextColor(ContextCompat.getColor(root.context, greyThemeText))
                    tvPages.setTextColor(ContextCompat.getColor(root.context, greyThemeText))
                    highlightBgColor = ContextCompat.getColor(root.context, greyThemeText)
                    highlightFgColor = ContextCompat.getColor(root.context, greyThemeBackground)
                }
                ReaderTheme.DARK -> {
                    tvTitle.setTextColor(ContextCompat.getColor(root.context, darkThemeText))
                    tvSubtitle.setTextColor(ContextCompat.getColor(root.context, darkThemeText))
                    tvSection.setTextColor(ContextCompat.getColor(root.context, darkThemeText))
                    tvPages.setTextColor(ContextCompat.getColor(root.context, darkThemeText))
                    highlightBgColor = ContextCompat.getColor(root.context, darkThemeText)
                    highlightFgColor = ContextCompat.getColor(root.context, darkThemeBackground)
                }
            }
        }

    private fun bindTocView(holder: TocViewHolder, view: TocStoryView) = with(holder) {
        // This must run before the texts are set, because it fills highlightBgColor and
        // highlightFgColor used below; these are shared fields, so each bind recomputes them for
        // the current theme.
        applyTheme(holder)
        with(tocStoryViewBinding) {
            tvSection.text = view.section
            tvPages.text = getPageRangeText(view.pageRange, root.resources)
            // Search mode needs both values. With only a query, the title stays plain, the
            // subtitle is hidden, and the check below still hides the section.
            if (view.query != null && view.plainText != null) {
                tvSubtitle.show()
                // contains ignores case here, so the query "war" counts as a match in the title
                // "War Stories".
                if (view.title.contains(view.query, true)) {
                    tvTitle.text = view.title.highlightText(
                        view.query,
                        highlightBgColor,
                        highlightFgColor,
                        -1
                    )
                } else {
                    tvTitle.text = view.title
                }
                // When the query matches only the title, the subtitle is still shown, cut to its
                // first 16 characters.
                if (view.plainText.contains(view.query, true)) {
                    tvSubtitle.text = view.plainText.highlightText(
                        view.query,
                        highlightBgColor,
                        highlightFgColor
                    )
                } else {
                    // Short preview of the story text
                    tvSubtitle.text = view.plainText.take(16)
                }
            } else {
                tvTitle.text = view.title
                tvSubtitle.hide()
            }
            // The section is shown only outside search, whatever plainText holds.
            if (view.query == null) {
                tvSection.show()
            } else {
                tvSection.hide()
            }
            setThumbnail(holder, view.thumbnail)
            // The listener is set on every bind, so a recycled row reports the item it now shows,
            // not the one it was first bound to.
            root.setOnClickListener {
                listener?.onClick(view)
            }
        }
    }

    // pageRange is a comma-separated list of folios; only the first and last are shown
    private fun getPageRangeText(pageRange: String, resources: Resources): String {
        // split always yields at least one element, so index 0 is valid. For example, "3,4,5"
        // gives first "3" and last "5", while "7" takes the single-page string. Only the whole
        // string is trimmed, so parts keep spaces next to commas.
        val folioArray = pageRange.trim().split(",")
        return if (folioArray.size in 0..1) {
            resources.getString(R.string.zsdk_overview_folio_page, folioArray[0])
        } else {
            resources.getString(
                R.string.zsdk_overview_folios_two_pages,
                folioArray[0],
                folioArray[folioArray.size - 1]
            )
        }
    }

    private fun setReaderTheme(readerTheme: ReaderTheme) {
        this.readerTheme = readerTheme
        // This rebinds every row, which is how applyTheme reaches rows already on screen.
        notifyDataSetChanged()
    }

    private fun setThumbnail(holder: TocViewHolder, thumbnailUrl: String) {
        with(holder) {
            with(tocStoryViewBinding) {
                // An empty URL hides the image view, so a recycled row does not keep showing the
                // previous item's thumbnail.
                if (thumbnailUrl.isNotEmpty()) {
                    ivThumbnail.show()
                    ivThumbnail.loadImage(
                        thumbnailUrl.toUri(),
                        RoundedCorners(
                            root.resources.getDimension(R.dimen.zsdk_thumbnail_radius).toInt()
                        ),
                        CenterCrop()
                    )
                } else {
                    ivThumbnail.hide()
                }
            }
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * The cast holds because onCreateViewHolder creates a TocViewHolder for every viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindTocView(holder as TocViewHolder, data[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TocViewHolder(
            NavViewTocListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * Each of the four theme callbacks only picks the enum value; setReaderTheme does the storing
     * and rebinding.
     */
    override fun onDarkThemeSelected() {
        setReaderTheme(ReaderTheme.DARK)
    }

    override fun onGreyThemeSelected() {
        setReaderTheme(ReaderTheme.GREY)
    }

    override fun onLightThemeSelected() {
        setReaderTheme(ReaderTheme.LIGHT)
    }

    override fun onSepiaThemeSelected() {
        setReaderTheme(ReaderTheme.SEPIA)
    }
}
