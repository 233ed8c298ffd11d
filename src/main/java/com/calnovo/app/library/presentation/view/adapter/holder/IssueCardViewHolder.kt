/*
 * Binds one IssueItem into a horizontal card. The cover string serves as both the shared-element
 * transition name and the image URI, and the two text views get the publication and issue names.
 */
package com.calnovo.app.library.presentation.view.adapter.holder

import androidx.core.view.ViewCompat
import app.binding.IssueHorizontalItemBinding
import app.ui.util.loadImageWithDefaults
import androidx.core.net.toUri
import com.calnovo.app.base.presentation.viewgroup.ExpiredCoverTransform
import com.calnovo.app.library.presentation.model.IssueItem

class IssueCardViewHolder(val viewBinding: IssueHorizontalItemBinding) : BaseIssueViewHolder(viewBinding.root) {

    fun bind(issue: IssueItem) = with(viewBinding) {
        val coverImageUrl =
            if (issue.coverImage.isNotEmpty()) {
                issue.coverImage
            } else {
                ""
            }
        ViewCompat.setTransitionName(ivCover, coverImageUrl)

        // Only expired checkouts get ExpiredCoverTransform; other items load with the defaults
        // alone.
        if (issue.isAnExpiredCheckout()) {
            ivCover.loadImageWithDefaults(coverImageUrl.toUri(), ExpiredCoverTransform())
        } else {
            ivCover.loadImageWithDefaults(coverImageUrl.toUri())
        }

        tvPublicationName.text = issue.publicationName
        tvIssueName.text = issue.name
    }
}
