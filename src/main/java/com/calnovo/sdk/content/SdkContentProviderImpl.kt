/*
 * Reports on and deletes stored issues by combining database rows from databaseRepository with
 * issue directories from fileSystemRepository. An issue counts as present only when both its row
 * and its directory exist, and the status, delete and lookup methods all build on that check.
 * Deletions run inside databaseRepository.callInTransaction, and the public methods turn
 * SQLException into CalnovoErrorType errors. createFromIssueTable flattens one IssuesTable row,
 * together with its pending page and story counts, into the IssueInformation returned by the
 * getters.
 */
package com.calnovo.sdk.content

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.base.data.db.DatabaseRepository
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.configuration.data.UserRepositoryImpl
import com.calnovo.sdk.downloader.data.db.IssuesTable
import com.calnovo.sdk.filesystem.FileSystemRepository
import com.calnovo.sdk.reader.domain.SdkContentProvider
import com.calnovo.sdk.story.data.db.StoriesTable
import timber.log.Timber
import java.sql.SQLException
import java.util.Date
import javax.inject.Inject

/**
 * Answers questions about the stored content.
 *
 * @property databaseRepository Database repository
 * @property fileSystemRepository FileSystem repository
 */
class SdkContentProviderImpl @Inject constructor(
    private val databaseRepository: DatabaseRepository,
    private val fileSystemRepository: FileSystemRepository
) : SdkContentProvider {

    /**
     * Kept only in source; it tags getIssueStatus, whose results are the companion constants
     * NOT_EXISTS, DOWNLOADING and COMPLETED.
     */
    @Retention(value = AnnotationRetention.SOURCE)
    annotation class IssueStatus

    private fun createFromIssueTable(issueTable: IssuesTable): IssueInformation {

        val projectId = issueTable.publication.publicationId
        val issueId = issueTable.issueId
        val pages = databaseRepository.getPendingPagesCount(projectId, issueId)
        val stories = databaseRepository.getPendingStoriesCount(projectId, issueId)
        val authTypeString = issueTable.ownerAuthType

        // The stored auth value is remapped: USER (2) becomes 0, GUEST (1) becomes 1, and anything
        // else, including NONE (0), becomes -1, so the result does not match SdkUserAuthType
        // values.
        val authType: Int = when (authTypeString) {
            UserRepositoryImpl.SdkUserAuthType.USER.value -> 0
            UserRepositoryImpl.SdkUserAuthType.GUEST.value -> 1
            else -> -1
        }

        // Counts each story plus the ads of each story; for example, three stories with ad lists
        // of size 2, empty and null give 3 + 2 = 5, and a null story list gives 0.
        var storiesAdsCount = 0
        val list = issueTable.stories

        if (list != null) {
            storiesAdsCount = list.size
            for (storiesTable: StoriesTable in list) {
                val adList = storiesTable.getAds()
                if (adList != null) {
                    storiesAdsCount += adList.size
                }
            }
        }

        // Arguments are positional, so their order must follow the IssueInformation constructor;
        // the two comparisons with 0L are true when no stories or pages are pending, and a null
        // page list counts as 0 pages.
        return IssueInformation(
            projectId, issueId, issueTable.issueLegacyId,
            if (issueTable.pages != null) issueTable.pages.size else 0,
            storiesAdsCount,
            issueTable.publication.name, issueTable.publishDate,
            issueTable.name, issueTable.coverImage,
            stories == 0L, pages == 0L,
            this.isAllowHtml(issueTable), this.isAllowPdf(issueTable),
            issueTable.lastReadPosition, false, issueTable.lastReaderMode,
            issueTable.issueDir, issueTable.isRightToLeft, authType,
            issueTable.ownerId.toLong())
    }

    private fun deleteIssuePriorityItem(projectId: Int, issueLegacyId: Int) {
        databaseRepository.deletePriorityDownload(projectId, issueLegacyId)
    }

    private fun deleteIssueMetadata(projectId: Int, issueLegacyId: Int) {
        databaseRepository.deleteIssueMetadata((projectId), (issueLegacyId))
    }

    /**
     * Called only from inside callInTransaction; the row is looked up by legacy id alone, and
     * bookmarks are removed before the issue row when deleteBookmarks is set.
     */
    private fun deleteIssueContent(projectId: Int, issueLegacyId: Int, deleteBookmarks: Boolean) {
        @Suppress("TooGenericExceptionCaught")
        try {
            val issuesTable = databaseRepository.getIssue(issueLegacyId)

            if (deleteBookmarks) {
                databaseRepository.deleteStoryBookmarks(projectId, issueLegacyId)
                databaseRepository.deletePdfBookmarks(projectId, issueLegacyId)
            }

            databaseRepository.deleteIssue(issuesTable!!)

            // if the publication has no issues then delete it from the file system.
            if (databaseRepository.getIssuesCountByPublication((projectId)) == 0L) {
                // The count is taken after the row is deleted, so 0 means this was the
                // publication's last issue and its whole directory and row go, not just the issue
                // directory.
                fileSystemRepository.deletePublication(projectId)
                databaseRepository.deletePublication(projectId)
            } else {
                fileSystemRepository.deleteIssue(projectId, issueLegacyId)
            }
        } catch (e: SQLException) {
            // The SQLException is logged and rethrown, so the caller's transaction block ends
            // with the exception.
            Timber.e(e.message, e)
            throw e
        }
    }

    /**
     * Both the permission flag and the presence of a PDF must hold; the HTML check below follows
     * the same rule with the XML flags.
     */
    private fun isAllowPdf(issue: IssuesTable): Boolean {
        return issue.allowPDF() && issue.isHasPDF
    }

    private fun isAllowHtml(issue: IssuesTable): Boolean {
        return issue.allowXML() && issue.hasXML()
    }

    /**
     * Wipes every table and the stored files in one transaction; the block returns null because it
     * has no result, and an SQLException becomes InternalError.
     */
    override fun removeAllData() {
        @Suppress("TooGenericExceptionCaught")
        try {
            databaseRepository.callInTransaction {
                databaseRepository.deleteTables()
                fileSystemRepository.deleteDirectoryFiles()
                null
            }
        } catch (e: SQLException) {
            throw CalnovoErrorType.InternalError(e.message as String)
        }
    }

    /**
     * The existence and download checks run before the transaction opens: a missing issue raises
     * ContentError and one still downloading raises InternalError.
     */
    override fun deleteIssue(publicationId: Int, issueId: Int, deleteBookmarks: Boolean) {
        @Suppress("TooGenericExceptionCaught")
        try {
            if (!existsIssue(publicationId, issueId)) {
                throw CalnovoErrorType.ContentError("Issue not exists")
            } else if (databaseRepository.isIssueDownloading(publicationId, issueId)) {
                throw CalnovoErrorType.InternalError("Issue is being downloaded")
            }
            databaseRepository.callInTransaction {
                deleteIssueContent(publicationId, issueId, deleteBookmarks)
                null
            }
        } catch (e: SQLException) {
            throw CalnovoErrorType.InternalError(e.message as String)
        }
    }

    /**
     * Unlike deleteIssue this does not check for an active download, and it also removes the
     * priority download entry and metadata; any SQLException is reported as "Issue not exists"
     * whatever its cause.
     */
    override fun deleteIssueAndMetadata(publicationId: Int, issueId: Int, deleteBookmarks: Boolean) {
        @Suppress("TooGenericExceptionCaught")
        try {
            if (!existsIssue(publicationId, issueId)) {
                throw CalnovoErrorType.ContentError("Issue not exists")
            }
            databaseRepository.callInTransaction {
                deleteIssuePriorityItem(publicationId, issueId)
                deleteIssueMetadata(publicationId, issueId)
                deleteIssueContent(publicationId, issueId, deleteBookmarks)
                null
            }
        } catch (e: SQLException) {
            throw CalnovoErrorType.InternalError("Issue not exists")
        }
    }

    /**
     * Stamps the current time on the row and saves it; an unknown id does nothing.
     */
    override fun updateLastTimeOpened(issueLegacyId: Int) {
        val issuesTable = databaseRepository.getIssue(issueLegacyId)
        if (issuesTable != null) {
            issuesTable.lastOpenedDate = Date()
            databaseRepository.createOrUpdateIssue(issuesTable)
        }
    }

    /**
     * Both must hold: a row whose directory is gone, or a directory without a row, counts as
     * missing.
     */
    override fun existsIssue(projectId: Int, issueLegacyId: Int): Boolean {
        return databaseRepository.existsIssue(projectId, issueLegacyId)
            && fileSystemRepository.getIssueDir(projectId, issueLegacyId).exists()
    }

    /**
     * For example, an issue with a row and directory that is still downloading gives DOWNLOADING
     * (1), the same without a download gives COMPLETED (2), and anything missing gives NOT_EXISTS
     * (0).
     */
    @IssueStatus
    override fun getIssueStatus(projectId: Int, issueLegacyId: Int): Int {
        return if (existsIssue(projectId, issueLegacyId)) {
            if (databaseRepository.isIssueDownloading(projectId, issueLegacyId)) DOWNLOADING
            else COMPLETED
        } else
            NOT_EXISTS
    }

    /**
     * Null when no row exists for the id.
     */
    override fun getDownloadStatus(issueLegacyId: Int): Int? {
        return databaseRepository.getIssue(issueLegacyId)?.downloadStatus
    }

    /**
     * Returns null both for an unknown id and after a logged SQLException.
     */
    override fun getIssueInformation(issueLegacyId: Int): IssueInformation? {
        @Suppress("TooGenericExceptionCaught")
        try {
            val issueTable = databaseRepository.getIssue(issueLegacyId)
            if (issueTable != null) {
                return createFromIssueTable(issueTable)
            }
        } catch (e: SQLException) {
            Timber.e(e.message, e)
        }
        return null
    }

    /**
     * On SQLException the error is logged and the list built so far is returned, so callers may
     * get an empty or partial list.
     */
    override fun getIssuesInformation(): List<IssueInformation> {
        val list = mutableListOf<IssueInformation>()

        @Suppress("TooGenericExceptionCaught")
        try {
            val listIssueTable = databaseRepository.getIssues()
            if (listIssueTable != null) {
                for (issue: IssuesTable in listIssueTable) {
                    list.add(createFromIssueTable(issue))
                }
            }
        } catch (e: SQLException) {
            Timber.e(e.message, e)
        }
        return list
    }

    companion object {

        /**
         * Returned when the issue not exists
         */
        const val NOT_EXISTS = 0

        /**
         * Returned when the issue is downloading
         */
        const val DOWNLOADING = 1

        /**
         * Returned when the issue is downloaded successfully
         */
        const val COMPLETED = 2
    }
}
