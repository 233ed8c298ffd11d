/*
 * Suspend calls that archive and unarchive issues of the user's library. Each sends a list of
 * ArchiveIssueDto, returns a list of IssueDetailsDto and declares CalnovoException for Java
 * callers.
 */
package app.network

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.response.ArchiveIssueDto
import com.calnovo.services.model.response.IssueDetailsDto

/**
 * Archiving and unarchiving issues of the signed-in user's library.
 */
interface ArchiveNetworkRepository {
    @Throws(CalnovoException::class)
    suspend fun deleteArchived(archiveIssues: List<ArchiveIssueDto>): List<IssueDetailsDto>

    @Throws(CalnovoException::class)
    suspend fun putArchived(archiveIssues: List<ArchiveIssueDto>): List<IssueDetailsDto>
}
