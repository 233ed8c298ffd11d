package com.calnovo.sdk.downloader.presentation.model

import com.calnovo.sdk.downloader.data.network.model.AdDto
import com.calnovo.sdk.downloader.data.network.model.PageDto
import com.calnovo.sdk.downloader.data.network.model.SectionDto
import com.calnovo.sdk.downloader.data.network.model.StoryDto
import java.util.Date
import java.io.Serializable

/**
 * Everything the downloader needs to store an issue: its details, the reader modes it may be
 * read in, its owner and its content. It travels to the download service in an intent.
 */
data class DownloadIssueRequest(
    val publicationId: Int,
    val publicationName: String,
    val issueId: Int,
    val issueLegacyId: Int,
    val issueName: String,
    val coverImage: String,
    val publishDate: Date?,
    val hasPDF: Boolean,
    val hasXML: Boolean,
    val allowPDF: Boolean,
    val allowXML: Boolean,
    val isRightToLeft: Boolean,
    val ownerUserID: Long,
    val ownerAuthType: Int,
    val pages: List<PageDto>,
    val stories: List<StoryDto>,
    val sections: List<SectionDto>,
    val ads: List<AdDto>?
) : Serializable
