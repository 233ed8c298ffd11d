package repository

import sh.LibraryIssue

interface LibraryIssueRepository {
    suspend fun getLibraryIssues(): List<LibraryIssue>

    /** True if at least one of the issues was stored. */
    suspend fun deleteLibraryIssues(ids: List<Int>): Boolean
}
