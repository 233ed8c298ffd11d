package com.calnovo.sdk.reader.domain;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Contract to handle the content owner migration.
 */
public interface ContentOwnerMigrationRepository {
    /**
     * This method is used to update the content owner for stored bookmarks in the database.
     * @param id content owner id
     */
    Object updateBookmarks(long id, Continuation<? super Unit> continuation);

    /**
     * This method is used to update the content owner for download content in the database.
     * @param id content owner id
     */
    Object updateIssues(long id, Continuation<? super Unit> continuation);
}
