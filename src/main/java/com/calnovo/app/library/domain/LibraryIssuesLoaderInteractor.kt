/*
 * Syncs the current user's library from the server and then returns the stored library issues.
 * loadLibraryIssues reads the newsstand id, the user id and a UTC start date built from the
 * session expiration date. It then syncs archived items first, fetches pages while the user stays
 * logged in, and removes downloaded content for issues no longer in the database. Only after that
 * does it mark the request time and read the issues back from the repository.
 */
package com.calnovo.app.library.domain

import android.annotation.SuppressLint
import com.calnovo.core.domain.exception.CalnovoErrorType
import repository.NewsstandsRepository
import repository.LibraryIssueRepository
import com.calnovo.app.reader.data.CalnovoSdkRepository
import com.calnovo.sdk.base.domain.model.IssueInformation
import sh.LibraryIssue
import user.session.UserSession
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class LibraryIssuesLoaderInteractor @Inject constructor(
    private val libraryIssuesSyncInteractor: LibraryIssuesSyncInteractor,
    private val archiveInteractor: ArchiveInteractor,
    private val newsstandsRepository: NewsstandsRepository,
    private val libraryIssueRepository: LibraryIssueRepository,
    private val sdkRepository: CalnovoSdkRepository,
    private val userManagerRepository: UserSession
) {

    @SuppressLint("SimpleDateFormat")
    private fun formatRequestStartDate(date: Date): String {
        // A fixed pattern with Locale.US and UTC gives the same text on every device, whatever its
        // language or time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(date)
    }

    private fun getRequestStartDate(): String {
        val expirationDate = userManagerRepository.getExpirationDate()
        return formatRequestStartDate(expirationDate)
    }
   
    private suspend fun syncLibraryIssuesDB(
        newsstandId: Int,
        userId: Long?,
        startDate: String?
    ) {

        archiveInteractor.syncArchived()

        // Counts sync calls, so the first page request is passed 1, the second 2, and so on.
        var numRetries: Int = 0
        var morePages = true
        // The loop ends when the sync reports no further pages or when the user is no longer
        // logged in.
        while(userManagerRepository.isUserLogged() && morePages) {
            numRetries++

            if ( !userManagerRepository.isUserLogged() ) {
                //Erase library
                libraryIssueRepository.deleteAll()

                //Refresh the session
                userManagerRepository.clearLibraryRequestTime()

                //Cancel sync
                throw CalnovoErrorType.CancellationException()

            }

            // The sync returns true while more pages remain, which keeps the loop going.
            morePages = libraryIssuesSyncInteractor.syncLibraryIssues(
                newsstandId,
                userId,
                numRetries,
                startDate
            )
        }

        // This runs after all pages are stored, so the database holds the full library when the
        // two sets are compared.
        updateIssuesContent()
    }


    /**
     * The SDK ids minus the database ids decide what gets deleted: SDK {1,2,3} and database {2,3}
     * remove the content of issue 1.
     */
    private suspend fun updateIssuesContent () {
        //Get issues on the sdk
        val sdkIds: List<IssueInformation> = sdkRepository.getIssuesInformation()

        //Get issues in db
        val dbIds = libraryIssueRepository.getAllIssues().map {
            it.issueId
        }

        //Remove content of issues that are no longer in the library
        sdkRepository.deleteIssues(
            sdkIds.map { it.issueId }.subtract(dbIds).toList(),
            true)

    }
    private fun updateLastTimeLibraryRequested(): Boolean {

        // The request time is recorded only if the user is still logged in after the sync.
        if (userManagerRepository.isUserLogged()) {
            userManagerRepository.markLibraryRequested()
        }

        return true
    }

    suspend fun loadLibraryIssues(): List<LibraryIssue> {

        val newsstandId: Int
        val userId: Long
        val requestStartDate: String

        newsstandId = newsstandsRepository.getCurrentNewsstandId()
        userId = userManagerRepository.getUserId()
        requestStartDate = getRequestStartDate()

        syncLibraryIssuesDB(newsstandId, userId, requestStartDate)
        updateLastTimeLibraryRequested()

        // return the synced library issues
        return libraryIssueRepository.getLibraryIssues()
    }
}
