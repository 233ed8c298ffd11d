package com.calnovo.services.model.response

/**
 * An issue together with its publication.
 */
data class MagazineProfileDto(
    val issueDetails: IssueDetailsDto,
    val publicationDetails: PublicationDetailsDto,
)
