package com.calnovo.sdk.article.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Names an article: the issue it belongs to and its id there. */
@Parcelize
data class IssueArticleId(
    val issueId: Int,
    val articleId: Int
) : Parcelable
