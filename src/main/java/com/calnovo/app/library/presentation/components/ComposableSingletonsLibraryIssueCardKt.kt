/*
 * Holds two shared composable lambdas built from fixed test values: a LibraryIssueCard for one
 * sample issue and a LibraryIssueDownloadProgress at 0.5f. Both sit in mutable JVM fields, so
 * every caller reads the same lambda object until a field is reassigned.
 */
package com.calnovo.app.library.presentation.components

import androidx.compose.runtime.Composable
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.library.presentation.model.DownloadStatus2
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.library.presentation.model.SingleIssueView
import java.util.Date

object `ComposableSingletons$LibraryIssueCardKt` {
    /**
     * The card shows an idle, bookmarked, DRM issue at compact width, not in edit mode, not
     * selected and online. Both dates come from Date() inside the lambda body, so each time the
     * body runs they take the current time.
     */
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        LibraryIssueCard(
            item = SingleIssueView(
                issueItem = IssueItem(
                    userPositionInBundle = 0,
                    totalNumberBundleElement = 0,
                    id = 0,
                    sessionId = 0,
                    title = "Test",
                    publisherName = "Publisher test",
                    coverUrl = "",
                    expireDate = Date(),
                    rentDate = Date(),
                    isBookmarked = true,
                    isBookmarkedOnServer = true,
                    isNewlyDownloaded = true,
                    isDRM = true,
                    isFolioReader = false,
                    downloadStatus = DownloadStatus2.Idle,
                ),
            ),
            windowsSize = WindowSize.Compact,
            isEditMode = false,
            isSelected = false,
            isOffline = false,
        )
    }

    /**
     * Takes no parameters, so every use shows the same fixed progress value.
     */
    @JvmField
    var lambda_2: @Composable () -> Unit = {
        LibraryIssueDownloadProgress(
            progress = 0.5f,
        )
    }
}
