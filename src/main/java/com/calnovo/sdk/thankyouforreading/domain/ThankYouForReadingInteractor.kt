/*
 * Fetches a single issue row by id from the database repository for the thank-you screen.
 */
package com.calnovo.sdk.thankyouforreading.domain

import com.calnovo.sdk.base.data.db.DatabaseRepository
import com.calnovo.sdk.downloader.data.db.IssuesTable
import javax.inject.Inject

internal class ThankYouForReadingInteractor @Inject constructor(
    private val databaseRepository: DatabaseRepository
) {

    fun getIssue(issueId: Int): IssuesTable {
        // The !! turns a missing issue into a NullPointerException instead of returning null.
        return databaseRepository.getIssue(issueId)!!
    }
}
