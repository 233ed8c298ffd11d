/*
 * Wraps the library-issue DAO behind the domain repository, converting stored entities to
 * LibraryIssue objects through LibraryIssueEntityMapper on every list or single read and back to
 * an entity on save. Entitlement status is passed to the DAO as the ordinal of EntitlementStatus,
 * so these queries depend on the enum's declaration order. Delete and save calls reduce the DAO's
 * numeric result to a Boolean, while the status and archive updates pass straight through.
 */
package com.calnovo.data.repository

import com.calnovo.data.db.AppDatabase
import com.calnovo.domain.model.EntitlementStatus
import sh.LibraryIssue
import repository.LibraryIssueRepository
import javax.inject.Inject
import javax.inject.Singleton
import local.LibraryIssueDao
import local.LibraryIssueEntityMapper

@Singleton
class LibraryIssueRepositoryImpl @Inject constructor(appDatabase: AppDatabase) : LibraryIssueRepository {

    /**
     * Fetched once at construction; because the class is a singleton, every call goes through this
     * one DAO.
     */
    private val libraryIssueDao: LibraryIssueDao = appDatabase.issueDao()

    override suspend fun deleteAll(): Boolean {
        val result =
	libraryIssueDao.deleteLibraryIssues()
        // True only if at least one row was removed, so clearing an already empty table returns
        // false.
        return result > 0
    }

    override suspend fun getLibraryIssues(): List<LibraryIssue> {
        // Returns rows whose status is neither REVOKED nor ARCHIVED, unlike getAllIssues, which
        // applies no status filter.
        return libraryIssueDao.getLibraryIssuesWithoutStatus(
            EntitlementStatus.REVOKED.ordinal,
            EntitlementStatus.ARCHIVED.ordinal
        ).map(LibraryIssueEntityMapper::toDomain)
    }

    override suspend fun getAllIssues(): List<LibraryIssue> {
        return libraryIssueDao.getLibraryIssues().map(LibraryIssueEntityMapper::toDomain)
    }

    override suspend fun deleteLibraryIssues(ids: List<Int>): Boolean {
        val result =
	libraryIssueDao.deleteLibraryIssuesByIds(ids)
        return result > 0
    }

    override suspend fun getIssuesForRevoke(): List<LibraryIssue> {
        // Selects REVOKED rows the DAO reports as unhandled; getIssuesForArchive makes the same
        // query for ARCHIVED.
        val result = libraryIssueDao.getUnhandledIssuesByStatus(EntitlementStatus.REVOKED.ordinal)
        return result.map { item -> LibraryIssueEntityMapper.toDomain(item) }
    }

    override suspend fun isIssueDownloaded(publicationId: Int, issueId: Int): Boolean {
        return libraryIssueDao.countLibraryIssue(publicationId, issueId) > 0
    }

    /**
     * Null when no row matches both issueId and publicationId.
     */
    override suspend fun getIssue(issueId: Int, publicationId: Int): LibraryIssue? {
        val result = libraryIssueDao.getLibraryIssue(issueId, publicationId)
        if (result != null) {
            return LibraryIssueEntityMapper.toDomain(result)
        }
        return null
    }

    override suspend fun saveLibraryIssue(libraryIssue: LibraryIssue): Boolean {
        val result = libraryIssueDao.insertOrUpdateLibraryIssue(LibraryIssueEntityMapper.toEntity(libraryIssue))
        // Any nonzero Long from the DAO counts as a successful save.
        return result != 0L
    }

    override suspend fun getIssuesForArchive(): List<LibraryIssue> {
        val result = libraryIssueDao.getUnhandledIssuesByStatus(status = EntitlementStatus.ARCHIVED.ordinal)
        return result.map { item -> LibraryIssueEntityMapper.toDomain(item) }
    }

    override suspend fun updateIssuesStatus(status: Int) {
        libraryIssueDao.updateIssuesStatus(status)
    }

    override suspend fun updateEntitlementStatus(publicationId: Int, issueId: Int, status: Int) {
        libraryIssueDao.updateEntitlementStatus(publicationId, issueId, status)
    }

    override suspend fun setArchived(publicationId: Int, issueId: Int, isArchived: Boolean, isSynced: Boolean): Int {
        return libraryIssueDao.setArchived(publicationId, issueId, isArchived, isSynced)
    }

    override fun setArchivedSynced(issueId: Int, publicationId: Int, isSynced: Boolean) {
        // The DAO call takes publicationId before issueId, the reverse of this method's own
        // parameter order.
        libraryIssueDao.setSynced(publicationId, issueId, isSynced)
    }
}
