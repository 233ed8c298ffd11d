/*
 * Reassigns stored bookmarks and issues to a new owner id by passing each suspend call straight to
 * DatabaseRepository's owner-update methods.
 */
package com.calnovo.sdk.reader.domain

import com.calnovo.sdk.base.data.db.DatabaseRepository

class ContentOwnerMigrationRepositoryImpl(
  private val databaseRepository: DatabaseRepository
) : ContentOwnerMigrationRepository {

  override suspend fun updateBookmarks(ownerId: Long) {
    databaseRepository.updateBookmarksOwner(ownerId)
  }

  override suspend fun updateIssues(ownerId: Long) {
    databaseRepository.updateIssuesOwner(ownerId)
  }
}
