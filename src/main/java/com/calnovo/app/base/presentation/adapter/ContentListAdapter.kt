/*
 * Feeds a RecyclerView from a shared list of BaseRecyclerItem, drawing each row as a story card, a
 * table-of-contents story card or an issue cover card. getItemViewType picks the holder class from
 * each item's runtime type, while onBindViewHolder picks the binding path from the adapter-wide
 * type string, so the two must agree for the casts to succeed. Taps are forwarded to an
 * OnClickItemListener with listCode, position, type and a name. The setters swap these fields
 * after construction.
 */
package com.calnovo.app.base.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dennis.theweek.us.R
import com.calnovo.app.issue.toc.presentation.TocStoryViewHolder
import com.calnovo.app.library.presentation.view.adapter.holder.IssueCardViewHolder
import app.binding.IssueHorizontalItemBinding
import app.binding.StoryRecyclerItemSquareBinding
import app.binding.TocStoryItemBinding
import androidx.core.net.toUri
import app.ui.util.loadImageWithDefaults
import issue.IssueView
import com.calnovo.app.base.domain.model.BaseRecyclerItem
import app.model.newsstand.Story
import app.storefront.holders.StoryViewHolder
import app.articles.model.TocStory

/**
 * The list is held by reference and read on every call, so getItemCount and binding always reflect
 * its current contents.
 */
class ContentListAdapter(
    private val mContext: Context,
    private val mDataset: ArrayList<BaseRecyclerItem>,
    private var mOnClickItemListener: OnClickItemListener?,
    private var listCode: String?,
    private var type: String?,
    private var title: String?,
) :
    BaseRecyclerAdapter<RecyclerView.ViewHolder>() {

    override fun getContext(): Context = mContext

    /**
     * A Story maps to 1 and a TocStory to 5, and any other item defers to the base adapter;
     * onCreateViewHolder turns every value other than these two into an issue card.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mDataset[position]
        if (item is Story) {
            return CONTENT_TYPE_ARTICLE
        }
        if (item is TocStory) {
            return CONTENT_TYPE_TOC_ARTICLE
        }
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch comes from the type string, not the row's view type: with type "article"
        // every item must be a Story, or this cast throws ClassCastException.
        if (type == "article") {
            val storyModel = mDataset[position] as Story
            (holder as? StoryViewHolder)?.setup(
                storyModel.title,
                storyModel.issue,
                storyModel.publication,
                storyModel.excerpt,
                storyModel.readingTime,
                storyModel.thumbnail,
            )
            (holder as? StoryViewHolder)?.layout?.let { layout ->
                layout.root.setOnClickListener {
                    // listCode, type and the listener are read when the row is tapped, not when it
                    // is bound, so the setters also affect rows already on screen; null values
                    // become empty strings.
                    mOnClickItemListener?.onClickRecyclerItem(
                        layout.root,
                        storyModel,
                        listCode ?: "",
                        position,
                        type ?: "",
                        storyModel.title ?: "",
                    )
                }
            }
            // The spoken label fills the article-card string with the story title.
            holder.itemView.contentDescription = getContext().resources.getString(
                R.string.a11y_list_article_card,
                storyModel.title,
            )
        } else if (type == "toc_article") {
            // With type "toc_article" every item must be a TocStory, or this cast throws.
            val storyModel = mDataset[position] as TocStory
            // Tablets, as reported by the is_tablet boolean resource, get the landscape image and
            // phones get the portrait one.
            val storyImage =
                if (getContext().resources.getBoolean(com.calnovo.sdk.R.bool.is_tablet)) {
                    storyModel.imageLandscape
                } else {
                    storyModel.imagePortrait
                }
            // An empty section label falls back to the in-this-issue heading, so a story with
            // section "" shows that string instead of a blank.
            val storySection = storyModel.section.ifEmpty {
                getContext().getString(R.string.in_this_issue_title)
            }
            (holder as? TocStoryViewHolder)?.setup(
                storyModel.title,
                storySection,
                storyModel.excerpt,
                storyModel.readingTime ?: "",
                storyImage,
            )
            (holder as? TocStoryViewHolder)?.layout?.let { layout ->
                layout.root.setOnClickListener {
                    mOnClickItemListener?.onClickRecyclerItem(
                        layout.root,
                        storyModel,
                        listCode ?: "",
                        position,
                        type ?: "",
                        storyModel.title,
                    )
                }
            }
            holder.itemView.contentDescription = getContext().resources.getString(
                R.string.a11y_list_article_card,
                storyModel.title,
            )
        } else {
            // The safe cast yields null for any item that is not an IssueView, and the cover, name
            // fields and description below then receive null instead of throwing.
            val issueWithInfoData = mDataset[position] as? IssueView?

            holder.itemView.setOnClickListener {
                // The tap is forwarded only when type, title and listCode are all non-null at tap
                // time; otherwise it is silently ignored.
                if (type != null && title != null && listCode != null) {
                    mOnClickItemListener?.onClickRecyclerItem(
                        holder.itemView.findViewById<View>(R.id.iv_cover)!!,
                        issueWithInfoData!!,
                        listCode!!,
                        position,
                        type!!,
                        title!!,
                    )
                }
            }

            // The cover loads only when a URL is present.
            issueWithInfoData?.coverImage?.let { coverUrl ->
                val ivCover = holder.itemView.findViewById<ImageView>(R.id.iv_cover)
                ivCover?.loadImageWithDefaults(coverUrl.toUri())
            }

            // Lookups by id use safe calls, so a layout without these views just skips them.
            val publicationNameTxtView = holder.itemView.findViewById<TextView>(R.id.tv_publication_name)

            publicationNameTxtView?.apply {
                text = issueWithInfoData?.publicationName
            }

            val issueNameTxtView = holder.itemView.findViewById<TextView>(R.id.tv_issue_name)

            issueNameTxtView?.apply {
                text = issueWithInfoData?.issueName
            }

            // The spoken label combines the publication name and the issue name.
            holder.itemView.contentDescription = getContext().resources.getString(
                R.string.a11y_list_issue_card,
                issueWithInfoData?.publicationName,
                issueWithInfoData?.issueName,
            )
        }
    }

    /**
     * Each binding is inflated without attaching to the parent, because RecyclerView attaches rows
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            CONTENT_TYPE_ARTICLE -> viewHolder = StoryViewHolder(
                StoryRecyclerItemSquareBinding.inflate(
                    inflater,
                    parent,
                    false,
                ),
            )
            CONTENT_TYPE_TOC_ARTICLE -> viewHolder = TocStoryViewHolder(
                TocStoryItemBinding.inflate(
                    inflater,
                    parent,
                    false,
                ),
            )
            else -> viewHolder = IssueCardViewHolder(
                IssueHorizontalItemBinding.inflate(
                    inflater,
                    parent,
                    false,
                ),
            )
        }
        return viewHolder
    }

    override fun getItemCount(): Int =
        mDataset.size

    fun setListCode(listCode: String) {
        this.listCode = listCode
    }

    fun setOnClickItemListener(mOnClickItemListener: OnClickItemListener?) {
        this.mOnClickItemListener = mOnClickItemListener
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    /**
     * The branch is chosen during binding, so rows already bound keep their old layout path until
     * they are rebound.
     */
    fun setType(type: String) {
        this.type = type
    }

    /**
     * itemName receives the story title for story rows and the adapter title for issue rows.
     */
    interface OnClickItemListener {
        fun onClickRecyclerItem(
            view: View,
            item: BaseRecyclerItem,
            listName: String,
            position: Int,
            type: String,
            itemName: String,
        )
    }

    /**
     * These values only need to differ from each other and from the base adapter's view types,
     * since onCreateViewHolder routes every other value to the issue card.
     */
    companion object {
        private const val CONTENT_TYPE_ARTICLE = 1
        private const val CONTENT_TYPE_TOC_ARTICLE = 5
    }
}
