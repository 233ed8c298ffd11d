/*
 * Binds issue search results into rows showing a cover image, publication name and issue name.
 * SearchAdapter supplies the data list, click listener and context. onCreateViewHolder inflates
 * the issue row, and onBindViewHolder hands each item to bindIssueViewHolder, which fills the row
 * and sets its click listener and accessibility label.
 */
package com.calnovo.app.search.main.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.IssueRecyclerItemBinding
import app.ui.util.loadImageWithDefaults
import com.bumptech.glide.Glide
import androidx.core.net.toUri
import issue.IssueView
import com.dennis.theweek.us.R
import com.calnovo.app.library.presentation.view.adapter.holder.IssueListViewHolder

class IssueSearchAdapter(
    context: Context,
    dataSet: List<IssueView>,
    onClickItemListener: OnClickItemListener<IssueView>
) : SearchAdapter<IssueView>(context, dataSet, onClickItemListener) {

    private fun bindIssueViewHolder(issueViewHolder: IssueListViewHolder, issueView: IssueView, position: Int) {

        val coverImage = issueView.coverImage
        if (coverImage != null) {
            issueViewHolder.viewBinding.ivCover.loadImageWithDefaults(coverImage.toUri())
        } else {
            // Also cancels a load still running for the row's previous issue.
            Glide.with(issueViewHolder.viewBinding.ivCover).clear(issueViewHolder.viewBinding.ivCover)
        }

        issueViewHolder.viewBinding.tvPublicationName.text = issueView.publicationName

        issueViewHolder.viewBinding.tvIssueName.text = issueView.issueName

        issueViewHolder.itemView.setOnClickListener {
            // The cover ImageView, not the whole row, is passed as the clicked view, together with
            // the issue and the position it had when bound.
            onClickItemListener.onClick(issueViewHolder.viewBinding.ivCover, issueView, position)
        }
        // The label comes from a string resource formatted with the publication name and then the
        // issue name, so screen readers announce both.
        issueViewHolder.itemView.contentDescription = getContext().getString(R.string.a11y_list_issue_card,
            issueView.publicationName, issueView.issueName)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val issueView = dataSet[position]
        // The cast holds because onCreateViewHolder only ever creates IssueListViewHolder.
        bindIssueViewHolder(viewHolder as IssueListViewHolder, issueView, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = IssueRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IssueListViewHolder(itemBinding)
    }
}
