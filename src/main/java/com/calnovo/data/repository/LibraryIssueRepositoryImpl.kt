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

    private val libraryIssueDao: LibraryIssueDao = appDatabase.issueDao()

    override fun countIssues(publicationId: Int, version: Int, isAudio: Boolean, status: Boolean): Int {
        return libraryIssueDao.countIssues(
            publicationId,
            version,
            isAudio,
            status
        )
    }

    override suspend fun deleteLibraryIssues(): Boolean {
        val result =
	libraryIssueDao.deleteLibraryIssues()
        // False when no rows were deleted, so clearing an already empty library reports false.
        return result > 0
    }

    override suspend fun getLibraryIssues(): List<LibraryIssue> {
        return libraryIssueDao.getLibraryIssues().map(LibraryIssueEntityMapper::toDomain)
    }

    override suspend fun removeLibraryIssue(slingId: Int, version: Int): Boolean {
        return libraryIssueDao.removeLibraryIssue(slingId, version) > 0
    }

    override suspend fun deleteLibraryIssues(ids: List<Int>): Boolean {
        val result =
	libraryIssueDao.deleteLibraryIssuesByIds(ids)
        // True only if at least one listed id matched a row.
        return result > 0
    }

    override fun countIssuesBy(slingId: Int, version: Int, status: Boolean): Int {
        return libraryIssueDao.countIssuesBy(
            slingId, version, status
        )
    }

    override suspend fun getRevokedIssues(): List<LibraryIssue> {
        // Status is matched by enum ordinal, so the stored values depend on the declaration order
        // of EntitlementStatus; reordering its constants changes which rows match.
        val result = libraryIssueDao.getIssuesByStatus(EntitlementStatus.REVOKED.ordinal)
        return result.map { item -> LibraryIssueEntityMapper.toDomain(item) }
    }

    override suspend fun hasLibraryIssue(slingId: Int): Boolean {
        return libraryIssueDao.hasLibraryIssue(slingId) > 0
    }

    /**
     * Null when no row matches both slingId and version.
     */
    override suspend fun getLibraryIssueBy(slingId: Int, version: Int): LibraryIssue? {
        val result = libraryIssueDao.getLibraryIssueBy(slingId, version)
        if (result != null) {
            return LibraryIssueEntityMapper.toDomain(result)
        }
        return null
    }

    override suspend fun insertOrUpdateLibraryIssue(entity: LibraryIssue): Boolean {
        val result = libraryIssueDao.insertOrUpdateLibraryIssue(LibraryIssueEntityMapper.toEntity(entity))
        // Only a returned row id of 0 counts as failure; any other value, including a negative
        // one, yields true.
        return result != 0L
    }

    override suspend fun getHiddenIssues(): List<LibraryIssue> {
        // Hidden issues are the ones stored with the ARCHIVED ordinal.
        val result = libraryIssueDao.getIssuesByStatus(status = EntitlementStatus.ARCHIVED.ordinal)
        return result.map { item -> LibraryIssueEntityMapper.toDomain(item) }
    }

    override suspend fun countLibraryIssuesBy(
        sectionId: Int,
        isAudio: Int,
        status: Int
    ): Int {
        return libraryIssueDao.countLibraryIssuesBy(
            sectionId, isAudio, status
        )
    }

    override suspend fun getActiveLibraryIssues(): List<LibraryIssue>{
        // relies on the DAO's default arguments for all filters
        val result = libraryIssueDao.getActiveLibraryIssues()
        return result.map { item -> LibraryIssueEntityMapper.toDomain(item) }
    }
}
