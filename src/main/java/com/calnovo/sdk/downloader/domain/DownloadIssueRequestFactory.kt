package com.calnovo.sdk.downloader.domain

import com.calnovo.sdk.downloader.data.network.model.IssueDetailsDto
import com.calnovo.sdk.downloader.data.network.model.IssueMetadataDto
import com.calnovo.sdk.downloader.presentation.model.DownloadIssueRequest
import com.calnovo.sdk.reader.domain.ReaderConfigurationRepository

/**
 * Builds what the downloader stores of an issue from its details and content. The reader modes
 * the host turned off are not downloaded; an issue has a format only when the content brings it.
 */
class DownloadIssueRequestFactory(
    private val readerConfigurationRepository: ReaderConfigurationRepository
) {

    fun create(
        details: IssueDetailsDto,
        content: IssueMetadataDto,
        ownerUserId: Long,
        ownerAuthType: Int
    ): DownloadIssueRequest =
        DownloadIssueRequest(
            publicationId = details.publicationId,
            publicationName = details.publicationName.orEmpty(),
            issueId = details.id,
            issueLegacyId = details.legacyIssueId,
            issueName = details.name.orEmpty(),
            coverImage = details.coverImage.orEmpty(),
            publishDate = details.publishDate,
            hasPDF = details.hasPdf && content.pages.isNotEmpty(),
            hasXML = details.hasXml && content.stories.isNotEmpty(),
            allowPDF = readerConfigurationRepository.isPdfReadingModeEnabled(),
            allowXML = readerConfigurationRepository.isTextReadingModeEnabled(),
            isRightToLeft = details.isRightToLeft,
            ownerUserID = ownerUserId,
            ownerAuthType = ownerAuthType,
            pages = content.pages,
            stories = content.stories,
            sections = content.sections,
            ads = content.ads
        )
}
