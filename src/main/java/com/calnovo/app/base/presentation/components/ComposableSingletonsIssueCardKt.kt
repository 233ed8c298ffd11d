/*
 * Holds two IssueCard lambdas built from identical sample IssueView data, a compact window size, a
 * no-op tap handler and no trailing icon. They differ only in that lambda2 sets isHighlighted to
 * true, while lambda1 leaves it at the card's default.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.runtime.Composable
import com.calnovo.app.base.presentation.util.WindowSize
import issue.IssueView

@Suppress("TestFunctionName")
object ComposableSingletonsIssueCardKt {
    /**
     * Positional IssueView arguments fill the unnamed fields with zeros and nulls, with an empty
     * date and isIssueLoading false.
     */
    internal val lambda1: @Composable () -> Unit = {
        IssueCard(
            issue = IssueView(
                0,
                0,
                title = "Issue title",
                date = "",
                publicationName = "Publication title",
                null,
                isIssueLoading = false,
                null
            ),
            windowSize = WindowSize.Compact,
            onTapIssue = {},
            trailingIcon = false
        )
    }

    /**
     * Only isHighlighted differs from lambda1, so change the IssueView arguments in both if the
     * model changes.
     */
    internal val lambda2: @Composable () -> Unit = {
        IssueCard(
            issue = IssueView(
                0,
                0,
                title = "Issue title",
                date = "",
                publicationName = "Publication title",
                null,
                isIssueLoading = false,
                null
            ),
            windowSize = WindowSize.Compact,
            isHighlighted = true,
            onTapIssue = {},
            trailingIcon = false
        )
    }
}
