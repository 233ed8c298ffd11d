package com.calnovo.sdk.base.domain.model

import android.os.Parcelable
import com.calnovo.sdk.texttools.presentation.ReadMode
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * What the SDK knows of a stored issue: its ids and names, how far it is downloaded, which reader
 * modes it allows and where the reader left off. The readers receive it through their intents.
 *
 * @property numStories stories and ads, the pages of the text reader
 * @property htmlDownloadCompleted no story file is still pending
 * @property pdfDownloadCompleted no PDF page is still pending
 * @property basePath the issue's directory on disk
 */
@Parcelize
data class IssueInformation(
    val publicationId: Int,
    val issueId: Int,
    val issueLegacyId: Int,
    val numPdfPages: Int,
    val numStories: Int,
    val publicationName: String,
    val publishDate: Date?,
    val issueName: String,
    val issueCover: String,
    var htmlDownloadCompleted: Boolean,
    var pdfDownloadCompleted: Boolean,
    val isAllowHtml: Boolean,
    val isAllowPdf: Boolean,
    var lastItemRead: Int?,
    var isFinishedReading: Boolean,
    val lastReaderMode: ReadMode?,
    val basePath: String?,
    val isRightToLeft: Boolean,
    val ownerAuthType: Int,
    val ownerId: Long
) : Parcelable {

    /** Both the pages and the stories that the issue allows are on disk. */
    val isFullDownloaded: Boolean
        get() = (!isAllowPdf || pdfDownloadCompleted) && (!isAllowHtml || htmlDownloadCompleted)
}
