/*
 * Shows a paged list of IssueView items as recycler rows on top of LoadMoreDataAdapter. Each row
 * is inflated from IssueRecyclerItemBinding into an IssueListViewHolder. On bind, the row gets its
 * selection overlay, cover image and two text fields. Click and long-click are passed to the
 * optional listener along with the cover view, the item, the list identifier given at
 * construction, the bound position and a null carousel term.
 */
package com.calnovo.app.issue.main.presentation.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.adapter.LoadMoreDataAdapter
import com.calnovo.app.library.presentation.view.adapter.holder.IssueListViewHolder
import issue.IssueView
import app.ui.util.loadImageWithDefaults
import androidx.core.net.toUri
import app.binding.IssueRecyclerItemBinding

class IssueListAdapter(
    context: Context?,
    private val mListener: IssueItemListener?,
    private val issueListIdentifier: String
) : LoadMoreDataAdapter<IssueView, IssueListViewHolder>(context, null) {

    interface IssueItemListener {
        fun onClickIssueItem(
            view: View, issueItem: IssueView, category: String, position: Int, carouselTerm: String?
        )

        fun onLongClickIssueItem(
            view: View, issueItem: IssueView, category: String, position: Int, carouselTerm: String?
        )
    }

    /**
     * The overlay shows only for selected items. If the layout has no overlay view, the safe call
     * skips it.
     */
    private fun configureBulkModeIfSelected(holder: IssueListViewHolder, item: IssueView) {
        holder.itemView
            .findViewById<View>(R.id.issue_checkable_layer_id)?.visibility =
            if (item.isSelected) View.VISIBLE else View.GONE
    }

    override fun onBindDataViewHolder(issueViewHolder: IssueListViewHolder, position: Int) {
        val item = getItem(position)

        configureBulkModeIfSelected(issueViewHolder, item)
        // With no cover URI, Glide clears the view so a recycled row does not keep the previous
        // issue's cover.
        item.coverImage?.let {
            issueViewHolder.itemView.findViewById<ImageView>(R.id.iv_cover)
                ?.loadImageWithDefaults(it.toUri())
        } ?: issueViewHolder.itemView.findViewById<ImageView>(R.id.iv_cover)?.let { Glide.with(it).clear(it) }

        issueViewHolder.itemView.findViewById<TextView>(R.id.tv_publication_name)
            ?.text = item.publicationName

        issueViewHolder.itemView.findViewById<TextView>(R.id.tv_issue_name)
            ?.text = item.issueName

        // Listeners are reassigned on every bind so they capture this item and position. The
        // position is the one seen at bind time and is not read again when clicked.
        issueViewHolder.itemView.setOnClickListener {
            // Unlike the optional lookups above, this non-null assertion throws if the row has no
            // iv_cover.
            mListener?.onClickIssueItem(
                issueViewHolder.itemView.findViewById<ImageView>(R.id.iv_cover)!!,
                item,
                issueListIdentifier,
                position,
                null
            )
        }
        issueViewHolder.itemView.setOnLongClickListener {
            mListener?.onLongClickIssueItem(
                issueViewHolder.itemView.findViewById<ImageView>(R.id.iv_cover)!!,
                item,
                issueListIdentifier,
                position,
                null
            )
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            true
        }
    }

    /**
     * Passes false for attachToParent because RecyclerView attaches the row itself.
     */
    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): IssueListViewHolder =
        IssueListViewHolder(
            IssueRecyclerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
}
