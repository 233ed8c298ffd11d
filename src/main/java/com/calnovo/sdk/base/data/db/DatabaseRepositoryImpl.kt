/*
 * Stores and reads publication, issue, story, page, image, ad, bookmark and download-tracking rows
 * through the ORMLite DAOs that databaseHelper exposes. Writes mostly go through createOrUpdate
 * and report success from ORMLite's created/updated flags, while bookmark saves find their
 * existing row by fingerprint first. Bookmark "deletes" only reset status and synchronized, so the
 * status = 1 filters in the bookmark readers are what hide them. Queries mix query builders,
 * field-value maps and raw SQL whose ? placeholders are bound from strings. Some readers catch
 * SQLException and return an empty list or null; the others let it reach the caller.
 */
package com.calnovo.sdk.base.data.db

import app.analytics3.AnalyticsTracker
import com.j256.ormlite.stmt.PreparedQuery
import com.j256.ormlite.stmt.SelectArg
import com.calnovo.sdk.bookmarks.data.db.BookmarkPdfTable
import com.calnovo.sdk.bookmarks.data.db.BookmarkStoryTable
import com.calnovo.sdk.downloader.data.db.DownloadMetadataTable
import com.calnovo.sdk.downloader.data.db.DownloadPriorityTable
import com.calnovo.sdk.downloader.data.db.IssuesTable
import com.calnovo.sdk.downloader.data.db.PdfTable
import com.calnovo.sdk.downloader.data.db.PublicationsTable
import com.calnovo.sdk.downloader.domain.DownloadStatus
import com.calnovo.sdk.story.data.db.AdsTable
import com.calnovo.sdk.story.data.db.StoriesImageTable
import com.calnovo.sdk.story.data.db.StoriesTable
import com.calnovo.sdk.story.data.db.StoryPdfTable
import com.calnovo.sdk.story.data.db.StorySearchableContentsTable
import java.sql.SQLException
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

/**
 * Holds no state of its own: every method fetches the DAO it needs from the inherited
 * databaseHelper on each call, so the class relies on the base class for DAO setup and connection
 * handling.
 */
class DatabaseRepositoryImpl @Inject constructor(databaseHelper: DatabaseHelper) :
    BaseDatabaseRepositoryImpl(databaseHelper), DatabaseRepository {

    /**
     * Runs the same createOrUpdate as updateDownloadMetadataTable. The row is inserted when its id
     * is unset or absent from the table, and updated otherwise.
     */
    override fun createDownloadMetadataTable(downloadMetadata: DownloadMetadataTable) {
        val downloadMetadataDao = databaseHelper.downloadMetadataDao
        downloadMetadataDao.createOrUpdate(downloadMetadata)
    }

    /**
     * Returns true when ORMLite reports either an insert or an update. It is false only when
     * createOrUpdate changed no row.
     */
    override fun createOrUpdateAd(adTable: AdsTable): Boolean {
        val adsDao = databaseHelper.adsDao
        val status = adsDao.createOrUpdate(adTable)

        return status.isCreated || status.isUpdated
    }

    /**
     * Upserts by fingerprint rather than by id: an existing row keeps all its stored fields except
     * isSynchronized and status, which are copied from the argument, so other changed fields on
     * the argument are not saved in that case.
     */
    override fun createOrUpdateBookmarkPdf(bookmarkPdfTable: BookmarkPdfTable): Boolean {
        val bookmarkPdfDao = databaseHelper.bookmarkPdfDao

        val localBookmark = getBookmarkPdfByFingerprint(bookmarkPdfTable.fingerprint)

        // The "> 0" binds to the whole if-expression, so both branches return a row count. For
        // example, update returning 1 gives true and create returning 0 gives false.
        return if (localBookmark != null) {
            localBookmark.isSynchronized = bookmarkPdfTable.isSynchronized
            localBookmark.status = bookmarkPdfTable.status
            bookmarkPdfDao.update(localBookmark)
        } else {
            bookmarkPdfDao.create(bookmarkPdfTable)
        } > 0
    }

    /**
     * Same fingerprint-keyed upsert as createOrUpdateBookmarkPdf, applied to story bookmarks. Only
     * isSynchronized and status are carried onto an already stored row.
     */
    override fun createOrUpdateBookmarkStory(bookmarkStoryTable: BookmarkStoryTable): Boolean {

        val bookmarkStoryDao = databaseHelper.bookmarkStoryDao

        val localBookmark = getBookmarkStoryByFingerprint(bookmarkStoryTable.fingerprint)

        return if (localBookmark != null) {
            localBookmark.isSynchronized = bookmarkStoryTable.isSynchronized
            localBookmark.status = bookmarkStoryTable.status
            bookmarkStoryDao.update(localBookmark)
        } else {
            bookmarkStoryDao.create(bookmarkStoryTable)
        } > 0
    }

    override fun createOrUpdateIssue(issuesTable: IssuesTable): Boolean {
        val issuesDao = databaseHelper.issuesDao

        // getEmptyForeignCollection gives the entity an empty collection bound to the DAO's
        // "stories" foreign-collection field, so the issue is never saved with a null collection.
        // A collection that is already present is left untouched.
        if (issuesTable.stories == null) {
            issuesTable.setStories(issuesDao.getEmptyForeignCollection("stories"))
        }

        val status = issuesDao.createOrUpdate(issuesTable)

        return status.isCreated || status.isUpdated
    }

    override fun createOrUpdatePage(pdfTable: PdfTable): Boolean {
        val pdfTableDao = databaseHelper.pdfTableDao
        val status = pdfTableDao.createOrUpdate(pdfTable)

        return status.isCreated || status.isUpdated
    }

    override fun createOrUpdatePriority(item: DownloadPriorityTable) {
        val priorityDao = databaseHelper.downloadPriorityDao
        priorityDao.createOrUpdate(item)
    }

    override fun createOrUpdatePublication(publicationTable: PublicationsTable): Boolean {
        val publicationsDao = databaseHelper.publicationsDao

        // Same guard as createOrUpdateIssue, for the publication's "issues" foreign collection.
        if (publicationTable.issues == null) {
            publicationTable.setIssues(publicationsDao.getEmptyForeignCollection("issues"))
        }

        val status = publicationsDao.createOrUpdate(publicationTable)

        return status.isCreated || status.isUpdated
    }

    override fun createOrUpdateStory(storyTable: StoriesTable): Boolean {
        val status = databaseHelper.storiesDao.createOrUpdate(storyTable)
        return status.isCreated || status.isUpdated
    }

    override fun createOrUpdateStoryImage(storyImageTable: StoriesImageTable): Boolean {
        val status = databaseHelper.storiesImageDao.createOrUpdate(storyImageTable)
        return status.isCreated || status.isUpdated
    }

    override fun createOrUpdateStorySearchableContents(content: StorySearchableContentsTable): Boolean {
        val status = databaseHelper.storySearchableContentsDao.createOrUpdate(content)
        return status.isCreated || status.isUpdated
    }

    /**
     * Unlike the boolean writers, this returns ORMLite's raw count of rows created, normally 1. It
     * uses create, not createOrUpdate, so the same relation passed twice is inserted twice unless
     * a table constraint rejects it.
     */
    override fun createStoryPdfRelation(storyPdfTable: StoryPdfTable): Int {
        return databaseHelper.storyPdfDao.create(storyPdfTable)
    }

    /**
     * The stories collection is passed as entity objects to IN on the story_id foreign column, so
     * ads are matched through the ids of those stories.
     */
    override fun deleteAdsByStories(stories: Collection<StoriesTable>): Boolean {
        val adsDao = databaseHelper.adsDao
        val deleteBuilder = adsDao.deleteBuilder()
        deleteBuilder.where().`in`("story_id", stories)
        return adsDao.delete(deleteBuilder.prepare()) > 0
    }

    /**
     * ORMLite deletes this entity by its id field, whereas deleteIssueByIssueId matches on the
     * issue_id column.
     */
    override fun deleteIssue(issuesTable: IssuesTable): Boolean {
        val issuesDao = databaseHelper.issuesDao
        return issuesDao.delete(issuesTable) > 0
    }

    override fun deleteIssueByIssueId(issueId: Int): Boolean {
        val deleteBuilder = databaseHelper.issuesDao.deleteBuilder()
        deleteBuilder.where().eq("issue_id", issueId)
        return deleteBuilder.delete() > 0
    }

    /**
     * Removes every download_metadata row for one publication/issue pair. removeDownloads runs the
     * same delete but returns the row count instead of a boolean.
     */
    override fun deleteIssueMetadata(publicationId: Int, issueId: Int): Boolean {
        val downloadMetadataDao = databaseHelper.downloadMetadataDao
        val deleteBuilder = downloadMetadataDao.deleteBuilder()
        val where = deleteBuilder.where()
        where.and(
            where.eq("publication_id", publicationId),
            where.eq("issue_id", issueId)
        )
        return downloadMetadataDao.delete(deleteBuilder.prepare()) > 0
    }

    /**
     * Deletes the given page entities by their ids. Relations in story_pdf that point at them are
     * handled separately by deleteStoryPagesByPages.
     */
    override fun deletePages(pages: Collection<PdfTable>): Boolean {
        val pdfTableDao = databaseHelper.pdfTableDao
        return pdfTableDao.delete(pages) > 0
    }

    /**
     * Rows are kept, not removed: setting status to 0 makes getBookmarksPdfByIssue and
     * getPdfBookmarks(true) skip them. Setting synchronized to false takes them out of the MAX
     * used by getLatestBookmarkSyncDate.
     */
    override fun deletePdfBookmarks(publicationId: Int, issueId: Int): Boolean {
        val updateBuilder = databaseHelper.bookmarkPdfDao.updateBuilder()
        val where = updateBuilder.where()
        where.and(
            where.eq("publication_id", publicationId),
            where.eq("issue_id", issueId)
        )
        updateBuilder.updateColumnValue("status", 0)
        updateBuilder.updateColumnValue("synchronized", false)
        return updateBuilder.update() > 0
    }

    /**
     * Matches on both ids, so priority rows for other issues of the same publication stay.
     */
    override fun deletePriorityDownload(publicationId: Int, issueId: Int): Boolean {
        val downloadPriorityDao = databaseHelper.downloadPriorityDao
        val deleteBuilder = downloadPriorityDao.deleteBuilder()
        val where = deleteBuilder.where()
        where.and(
            where.eq("publication_id", publicationId),
            where.eq("issue_id", issueId)
        )
        return downloadPriorityDao.delete(deleteBuilder.prepare()) > 0
    }

    override fun deletePublication(publicationId: Int): Boolean {
        val publicationsDao = databaseHelper.publicationsDao

        val deleteBuilder = publicationsDao.deleteBuilder()
        deleteBuilder.where().eq("publication_id", publicationId)
        return publicationsDao.delete(deleteBuilder.prepare()) > 0
    }

    /**
     * Deletes by each entity's id. The ads, images and story_pdf rows of these stories have their
     * own delete methods and are not touched here.
     */
    override fun deleteStories(stories: Collection<StoriesTable>): Boolean {
        val storiesDao = databaseHelper.storiesDao
        return storiesDao.delete(stories) > 0
    }

    /**
     * Same soft reset as deletePdfBookmarks, for story bookmarks: status 0 and synchronized false,
     * with the rows left in place.
     */
    override fun deleteStoryBookmarks(publicationId: Int, issueId: Int): Boolean {
        val updateBuilder = databaseHelper.bookmarkStoryDao.updateBuilder()
        val where = updateBuilder.where()
        where.and(
            where.eq("publication_id", publicationId),
            where.eq("issue_id", issueId)
        )
        updateBuilder.updateColumnValue("synchronized", false)
        updateBuilder.updateColumnValue("status", 0)
        return updateBuilder.update() > 0
    }

    override fun deleteStoryImagesByStories(stories: Collection<StoriesTable>): Boolean {
        val storiesImageDao = databaseHelper.storiesImageDao
        val deleteBuilder = storiesImageDao.deleteBuilder()
        deleteBuilder.where().`in`("story_id", stories)
        return storiesImageDao.delete(deleteBuilder.prepare()) > 0
    }

    /**
     * story_pdf rows are matched through their page_id foreign column against the ids of the given
     * pages.
     */
    override fun deleteStoryPagesByPages(pages: Collection<PdfTable>): Boolean {
        val storyPdfDao = databaseHelper.storyPdfDao
        val deleteBuilder = storyPdfDao.deleteBuilder()
        deleteBuilder.where().`in`("page_id", pages)
        return storyPdfDao.delete(deleteBuilder.prepare()) > 0
    }

    override fun deleteStoryPagesByStories(stories: Collection<StoriesTable>): Boolean {
        val storyPdfDao = databaseHelper.storyPdfDao
        val deleteBuilder = storyPdfDao.deleteBuilder()
        deleteBuilder.where().`in`("story_id", stories)
        return storyPdfDao.delete(deleteBuilder.prepare()) > 0
    }

    override fun deleteStorySearchableContents(issueId: Int): Boolean {
        val storySearchableContentsDao = databaseHelper.storySearchableContentsDao
        // The delete runs as raw SQL through executeRaw with the issue id bound to the single ?, so
        // rows are matched by issue_id alone, whatever the publication.
        val deleteBuilder = String.format(
            "DELETE FROM %1\$s WHERE %1\$s.%2\$s = ?",
            "stories_searchable_content",
            "issue_id")
        return storySearchableContentsDao.executeRaw(deleteBuilder, issueId.toString()) > 0
    }

    /**
     * Empties every table in this order: priority and metadata first, then the rows that point at
     * stories and pages (ads, bookmarks, story_pdf), then pages, searchable contents, images,
     * stories, issues and finally publications. Each delete is a separate statement with no
     * surrounding transaction here, so an exception partway leaves the earlier tables already
     * empty.
     */
    override fun deleteTables() {
        val adsDao = databaseHelper.adsDao
        val storySearchableContentsDao = databaseHelper.storySearchableContentsDao
        val bookmarkStoryDao = databaseHelper.bookmarkStoryDao
        val bookmarkPdfDao = databaseHelper.bookmarkPdfDao
        val issuesDao = databaseHelper.issuesDao
        val pdfTableDao = databaseHelper.pdfTableDao
        val publicationsDao = databaseHelper.publicationsDao
        val storiesImageDao = databaseHelper.storiesImageDao
        val storyPdfDao = databaseHelper.storyPdfDao
        val storiesDao = databaseHelper.storiesDao
        val downloadMetadataDao = databaseHelper.downloadMetadataDao
        val downloadPriorityDao = databaseHelper.downloadPriorityDao

        val deleteAdsBuilder = adsDao.deleteBuilder()
        val deleteStorySearchableContentsBuilder = storySearchableContentsDao.deleteBuilder()
        val deleteBookmarksStoryBuilder = bookmarkStoryDao.deleteBuilder()
        val deleteBookmarksPdfBuilder = bookmarkPdfDao.deleteBuilder()
        val deleteIssuesBuilder = issuesDao.deleteBuilder()
        val deletePagesBuilder = pdfTableDao.deleteBuilder()
        val deletePublicationsBuilder = publicationsDao.deleteBuilder()
        val deleteStoriesImageBuilder = storiesImageDao.deleteBuilder()
        val deleteStoryPdfBuilder = storyPdfDao.deleteBuilder()
        val deleteStoriesBuilder = storiesDao.deleteBuilder()
        val deleteDownloadMetadataBuilder = downloadMetadataDao.deleteBuilder()
        val deletePriorityDownloadBuilder = downloadPriorityDao.deleteBuilder()

        downloadPriorityDao.delete(deletePriorityDownloadBuilder.prepare())
        downloadMetadataDao.delete(deleteDownloadMetadataBuilder.prepare())
        adsDao.delete(deleteAdsBuilder.prepare())
        bookmarkStoryDao.delete(deleteBookmarksStoryBuilder.prepare())
        bookmarkPdfDao.delete(deleteBookmarksPdfBuilder.prepare())
        storyPdfDao.delete(deleteStoryPdfBuilder.prepare())
        pdfTableDao.delete(deletePagesBuilder.prepare())
        storySearchableContentsDao.delete(deleteStorySearchableContentsBuilder.prepare())
        storiesImageDao.delete(deleteStoriesImageBuilder.prepare())
        storiesDao.delete(deleteStoriesBuilder.prepare())
        issuesDao.delete(deleteIssuesBuilder.prepare())
        publicationsDao.delete(deletePublicationsBuilder.prepare())
    }

    /**
     * setCountOf(true) turns the builder into SELECT COUNT(*), and countOf then reads that single
     * number. Any count of 1 or more means the pair exists.
     */
    override fun existsIssue(publicationId: Int, issueId: Int): Boolean {
        val issuesDao = databaseHelper.issuesDao
        val queryBuilder = issuesDao.queryBuilder()
        queryBuilder.setCountOf(true)
        val where = queryBuilder.where()
        where.and(
            where.eq("issue_id", issueId),
            where.eq("publication_id", publicationId))
        return issuesDao.countOf(where.prepare()) > 0
    }

    /**
     * queryForId looks the ad up by its id field and can return null for an unknown id, even
     * though the declared return type is non-null.
     */
    override suspend fun getAdById(adId: Int): AdsTable {
        val adsDao = databaseHelper.adsDao
        return adsDao.queryForId(adId)
    }

    /**
     * queryForFieldValues ANDs every map entry, so only bookmarks of this issue with status 1 are
     * returned. Rows reset by deletePdfBookmarks are therefore excluded. On SQLException the error
     * is logged and an empty list is returned.
     */
    override fun getBookmarksPdfByIssue(publicationId: Int, issueId: Int): List<BookmarkPdfTable> {
        return try {
            val bookmarkPdfDao = databaseHelper.bookmarkPdfDao

            val queryMap = HashMap<String, Any>()
            queryMap["publication_id"] = publicationId
            queryMap["issue_id"] = issueId
            queryMap["status"] = 1
            bookmarkPdfDao.queryForFieldValues(queryMap)
        } catch (e: SQLException) {
            Timber.e(e, "Error accessing DDBB")

            ArrayList()
        }
    }

    /**
     * Story-bookmark counterpart of getBookmarksPdfByIssue, with the same status = 1 filter and
     * the same empty list on SQLException.
     */
    override fun getBookmarksStoryByIssue(publicationId: Int, issueId: Int): List<BookmarkStoryTable> {
        return try {
            val bookmarkStoryDao = databaseHelper.bookmarkStoryDao

            val queryMap = HashMap<String, Any>()
            queryMap["publication_id"] = publicationId
            queryMap["issue_id"] = issueId
            queryMap["status"] = 1
            bookmarkStoryDao.queryForFieldValues(queryMap)
        } catch (e: SQLException) {
            Timber.e(e, "Error accessing DDBB")

            ArrayList()
        }
    }

    /**
     * Selects the stories of the issue for which no download_metadata row with completed = 0 and
     * type = 2 has the same issue_id and story_id. A story with no such row at all, including one
     * with no metadata rows, counts as completed. The three placeholders are bound in order: "0"
     * for completed, "2" for type and the issue id.
     */
    override fun getDownloadCompletedStories(issueId: Int): List<StoriesTable> {
        val storiesDao = databaseHelper.storiesDao
        val selectStatement = String.format(
            "SELECT %1\$s.* FROM %1\$s WHERE NOT EXISTS " +
                "(SELECT 1 FROM %2\$s " +
                "WHERE %2\$s.%5\$s = %1\$s.%3\$s " +
                "AND %2\$s.%7\$s = ? " +
                "AND ((%2\$s.%6\$s = %1\$s.%4\$s AND %2\$s.%8\$s = ?))) " +
                "AND %1\$s.%3\$s = ?",
            "stories",
            "download_metadata",
            "issue_id",
            "story_id",
            "issue_id",
            "story_id",
            "completed",
            "type")

        return storiesDao.queryRaw(selectStatement,
            storiesDao.rawRowMapper,
            "0",
            2.toString(),
            issueId.toString()).results
    }

    /**
     * Reads the first issue with this issue_id and then refreshes its linked publication so that
     * object's columns are loaded from the publications table. It returns null when no row
     * matches.
     */
    override fun getIssue(issueId: Int): IssuesTable? {
        val issuesDao = databaseHelper.issuesDao

        val queryMap = HashMap<String, Any>()
        queryMap["issue_id"] = issueId
        val issues = issuesDao.queryForFieldValues(queryMap)
        val publicationsTable: PublicationsTable? = null

        if (issues != null && issues.size > 0) {
            val issue = issues[0]
            databaseHelper.publicationsDao.refresh(issue?.publication ?: publicationsTable)
            return issue
        }

        return null
    }

    /**
     * Returns every story of the issue in whatever order the database yields, or an empty list
     * after logging an SQLException.
     */
    override fun getIssueStories(issueId: Int): List<StoriesTable> {
        return try {
            val storiesDao = databaseHelper.storiesDao
            val queryBuilder = storiesDao.queryBuilder()
            val where = queryBuilder.where()
            where.eq("issue_id", issueId)
            where.query()
        } catch (e: SQLException) {
            Timber.e(e, "Error accessing DDBB")

            ArrayList()
        }
    }

    override fun getIssues(): List<IssuesTable> {
        val issuesDao = databaseHelper.issuesDao
        return issuesDao.queryForAll()
    }

    /**
     * Counts issues stored for one publication. With no rows the count is 0, not an exception.
     */
    override fun getIssuesCountByPublication(publicationId: Int): Long {
        val issuesDao = databaseHelper.issuesDao
        val queryBuilder = issuesDao.queryBuilder()
        queryBuilder.setCountOf(true)
        queryBuilder.where().eq("publication_id", publicationId)
        return issuesDao.countOf(queryBuilder.prepare())
    }

    /**
     * Takes the newest modified value among synchronized rows of each bookmark table and returns
     * the later of the two. For example, story 1700 and pdf 1500 give the story date. On equal
     * values the pdf date is returned, which holds the same time.
     */
    override fun getLatestBookmarkSyncDate(): Date {
        val bookmarkStoryDao = databaseHelper.bookmarkStoryDao
        val latestStoryModifiedSql = String.format("SELECT MAX(%1\$s) FROM %2\$s WHERE %3\$s = 1",
            "modified", "bookmarkstory", "synchronized")
        val latestStoryModifiedMillis = bookmarkStoryDao.queryRawValue(latestStoryModifiedSql)
        val storyModified = Date(latestStoryModifiedMillis)

        val bookmarkPdfDao = databaseHelper.bookmarkPdfDao
        val latestPdfModifiedSql = String.format("SELECT MAX(%1\$s) FROM %2\$s WHERE %3\$s = 1",
            "modified", "bookmarkpdf", "synchronized")
        val latestPdfModifiedMillis = bookmarkPdfDao.queryRawValue(latestPdfModifiedSql)
        val pdfModified = Date(latestPdfModifiedMillis)

        return if (storyModified.time > pdfModified.time) storyModified else pdfModified
    }

    /**
     * Ordering priority_timestamp descending makes the first row the one with the largest
     * timestamp. An empty table raises SQLException instead of returning null.
     */
    override fun getMostPriorityDownload(): DownloadPriorityTable {
        val downloadPriorityDao = databaseHelper.downloadPriorityDao

        val queryBuilder = downloadPriorityDao.queryBuilder()
        queryBuilder.orderBy("priority_timestamp", false)
        val row = downloadPriorityDao.queryForFirst(queryBuilder.prepare())

        if (row == null) {
            throw SQLException("Download priority table is null")
        } else {
            return row
        }
    }

    /**
     * Folio is matched as a string equal to folio_number within the issue. With several matches
     * only the first row returned is used, and null is returned when nothing matches or on
     * SQLException.
     */
    override fun getPageByFolio(issueId: Int, folio: String): PdfTable? {
        return try {
            val queryBuilder = databaseHelper.pdfTableDao.queryBuilder()
            val where = queryBuilder.where()
            where.eq("issue_id", issueId).and().eq("folio_number", folio)
            queryBuilder.queryForFirst()
        } catch (e: SQLException) {
            Timber.e(e, "Error accessing DDBB")
            null
        }
    }

    /**
     * Looks a page up by its index column within the issue, and returns null on no match or on
     * SQLException.
     */
    override fun getPageByIndex(issueId: Int, pageIndex: Int): PdfTable? {
        return try {
            val queryBuilder = databaseHelper.pdfTableDao.queryBuilder()
            val where = queryBuilder.where()
            where.eq("issue_id", issueId).and().eq("index", pageIndex)
            queryBuilder.queryForFirst()
        } catch (e: SQLException) {
            Timber.e(e, "Error accessing DDBB")
            null
        }
    }

    /**
     * Builds the prepared page subquery, fills its single SelectArg (holder 0) with the story, and
     * runs it. The result stays empty when the query fails, because the SQLException is only
     * logged.
     */
    override fun getPagesPerStory(story: StoriesTable): List<PdfTable> {

        val result = ArrayList<PdfTable>()

        try {
            val queryBuilder = makePagesPerStoryQuery()
            queryBuilder.setArgumentHolderValue(0, story)
            val pdfs = databaseHelper.pdfTableDao.query(queryBuilder)
            result.addAll(pdfs)
        } catch (e: SQLException) {
            Timber.e(e, "Error accessing DDBB")
        }

        return result
    }

    /**
     * Table and column names are filled positionally into the SQL. The inner derived table fp
     * keeps the pages whose index is the lowest among the pages linked to the same story_pdf story
     * in the issue. The outer joins then return the story_pdf rows on those pages whose story_id
     * equals the id of a story in the issue, ordered by fp's page index. Both ? are bound to the
     * same issue id.
     */
    override fun getPagesPerStoryOnIssue(issueId: Int): List<StoryPdfTable> {
        val storyPdfDao = databaseHelper.storyPdfDao
        val selectStatement = String.format(
            "SELECT %1\$s.* FROM %2\$s " +
                "INNER JOIN " +
                "        (SELECT %3\$s.* FROM %3\$s " +
                "INNER JOIN %1\$s osp ON osp.%5\$s = %3\$s.%6\$s " +
                "WHERE `%8\$s` = " +
                "        (SELECT MIN(`%8\$s`) FROM %3\$s " +
                "INNER JOIN %1\$s ON %1\$s.%5\$s = %3\$s.%6\$s " +
                "WHERE %9\$s = osp.%9\$s AND %3\$s.%12\$s = ?) " +
                ") fp ON %2\$s.%11\$s = fp.%11\$s " +
                "INNER JOIN %4\$s ON %4\$s.issue_id = fp.%11\$s " +
                "INNER JOIN %1\$s ON %1\$s.%5\$s = fp.%6\$s AND %4\$s.%7\$s = %1\$s.%10\$s " +
                "WHERE %2\$s.%11\$s = ? " +
                "ORDER BY fp.`%8\$s`",
            "story_pdf",
            "issues",
            "pages",
            "stories",
            "page_id",
            "id",
            "id",
            "index",
            "story_id",
            "story_id",
            "issue_id",
            "issue_id")

        //This method returns a representation of a `story_pdf` object. We did query
        //with a join statement, to get the first occurrence of the pdf that represents the story.
        return storyPdfDao.queryRaw(selectStatement, storyPdfDao.rawRowMapper, issueId.toString(), issueId.toString()).getResults()
    }

    /**
     * Matches publication, issue and pdf_index together and returns the first such bookmark
     * whatever its status, or null.
     */
    override fun getPdfBookmark(publicationId: Int, issueId: Int, pdfIndex: Int): BookmarkPdfTable? {
        return try {
            val bookmarks = databaseHelper.bookmarkPdfDao
            val bookmarksQueryBuilder = bookmarks.queryBuilder()
            val bookmarksWhere = bookmarksQueryBuilder.where()
            bookmarksWhere.eq("publication_id", publicationId).and().eq("issue_id", issueId).and().eq("pdf_index", pdfIndex)
            bookmarksWhere.queryForFirst()
        } catch (e: SQLException) {
            Timber.e(e, "Error accessing DDBB")
            null
        }
    }

    /**
     * When activeOnly is true only status = 1 rows are returned. Otherwise all rows are returned,
     * including those soft-deleted with status 0.
     */
    override fun getPdfBookmarks(activeOnly: Boolean): List<BookmarkPdfTable> {
        return try {
            val bookmarkPdfDao = databaseHelper.bookmarkPdfDao
            if (activeOnly) {
                val queryBuilder = bookmarkPdfDao.queryBuilder()
                val where = queryBuilder.where()
                where.eq("status", 1)
                where.query()
            } else {
                bookmarkPdfDao.queryForAll()
            }
        } catch (e: SQLException) {
            Timber.e(e, "Error accessing DDBB")
            ArrayList()
        }
    }

    /**
     * Returns every download_metadata row of the issue with completed = false. An empty list means
     * nothing is pending.
     */
    override fun getPendingDownloadFiles(publicationId: Int, issueId: Int): List<DownloadMetadataTable> {
        val downloadMetadataDao = databaseHelper.downloadMetadataDao
        val queryBuilder = downloadMetadataDao.queryBuilder()
        val where = queryBuilder.where()
        where.and(where.eq("completed", false),
            where.eq("publication_id", publicationId),
            where.eq("issue_id", issueId))

        return downloadMetadataDao.query(queryBuilder.prepare())
    }

    /**
     * Counts distinct (publication_id, issue_id, page_number) triples among rows with completed =
     * 0 and type = 0. For example, pending rows for pages 4, 4 and 5 give 2. The ? are bound in
     * order: completed, type, publication id, issue id.
     */
    override fun getPendingPagesCount(publicationId: Int, issueId: Int): Long {
        val downloadMetadataDao = databaseHelper.downloadMetadataDao
        val selectStatement = String.format(
            "SELECT COUNT(*) FROM (SELECT DISTINCT %1\$s, %2\$s, %3\$s FROM %4\$s WHERE %5\$s = ? AND %6\$s = ? AND %7\$s = ? AND %8\$s = ?)",
            "publication_id",
            "issue_id",
            "page_number",
            "download_metadata",
            "completed",
            "type",
            "publication_id",
            "issue_id")

        val results = downloadMetadataDao.queryRaw(selectStatement, "0",
            0.toString(),
            publicationId.toString(),
            issueId.toString()).results

        return getLongResult(results)
    }

    /**
     * Same distinct count as getPendingPagesCount, but over story_id and with type = 2. For
     * example, pending rows for stories 7, 7 and 9 give 2.
     */
    override fun getPendingStoriesCount(publicationId: Int, issueId: Int): Long {
        val downloadMetadataDao = databaseHelper.downloadMetadataDao
        val selectStatement = String.format(
            "SELECT COUNT(*) FROM (SELECT DISTINCT %1\$s, %2\$s, %3\$s FROM %4\$s WHERE %5\$s = ? AND %6\$s = ? AND %7\$s = ? AND %8\$s = ?)",
            "publication_id",
            "issue_id",
            "story_id",
            "download_metadata",
            "completed",
            "type",
            "publication_id",
            "issue_id")

        val results = downloadMetadataDao.queryRaw(selectStatement,
            "0",
            2.toString(),
            publicationId.toString(),
            issueId.toString()).results

        return getLongResult(results)
    }

    /**
     * Returns the priority row for one publication/issue pair, or null when there is none. With
     * several rows only the first is returned.
     */
    override fun getPriorityDownload(publicationId: Int, issueId: Int): DownloadPriorityTable? {
        val downloadPriorityDao = databaseHelper.downloadPriorityDao
        val queryBuilder = downloadPriorityDao.queryBuilder()
        val where = queryBuilder.where()
        where.and(where.eq("publication_id", publicationId),
            where.eq("issue_id", issueId))

        return downloadPriorityDao.queryForFirst(queryBuilder.prepare())
    }

    /**
     * Returns the current priority downloads or empty if there is a problem with the available database.
     */
    override fun getPriorityDownloads(): List<DownloadPriorityTable> {
        return try {
            databaseHelper.downloadPriorityDao.queryForAll()
        } catch (th: Exception) {
            AnalyticsTracker.logError(TAG, "PriorityDownloads crashed and defaulted to []", th)
            listOf()
        }
    }

    /**
     * queryBuilder().countOf() counts all priority rows. Any exception, not only SQLException, is
     * logged to AnalyticsTracker and 0 is returned.
     */
    override fun getPriorityDownloadsCount(): Long {
        return try {
            databaseHelper.downloadPriorityDao.queryBuilder().countOf()
        } catch (th: Exception) {
            AnalyticsTracker.logError(TAG, "DownloadsCount crashed and defaulted to 0", th)
            // Prevent crash - default 0 downloads pending.
            0L
        }
    }

    /**
     * Chains two joins, story_pdf to stories and stories to issues, so only relations whose story
     * belongs to an issue with this issue_id are returned. The builders are linked through the
     * foreign fields ORMLite finds between the tables. The ordering by index is set on the stories
     * builder. On SQLException an empty list is returned.
     */
    override fun getStoriesPerPageOnIssue(issueId: Int): List<StoryPdfTable> {
        return try {
            val issuesQueryBuilder = databaseHelper.issuesDao.queryBuilder()
            val storiesQueryBuilder = databaseHelper.storiesDao.queryBuilder()
            val relationsQueryBuilder = databaseHelper.storyPdfDao.queryBuilder()

            val issuesQueryBuilderWhere = issuesQueryBuilder.where()
            issuesQueryBuilderWhere.eq("issue_id", issueId)

            storiesQueryBuilder.orderBy("index", true)

            storiesQueryBuilder.join(issuesQueryBuilder)
            relationsQueryBuilder.join(storiesQueryBuilder)

            relationsQueryBuilder.query()
        } catch (e: SQLException) {
            Timber.e(e, "Error accessing DDBB")

            ArrayList()
        }
    }

    /**
     * Finds the bookmark for one story of one issue and publication regardless of status, or null
     * when there is none or the query fails.
     */
    override fun getStoryBookmark(publicationId: Int, issueId: Int, storyId: Int): BookmarkStoryTable? {
        return try {
            val bookmarks = databaseHelper.bookmarkStoryDao
            val bookmarksQueryBuilder = bookmarks.queryBuilder()
            val queryWhere = bookmarksQueryBuilder.where()
            queryWhere.eq("publication_id", publicationId).and().eq("issue_id", issueId).and().eq("story_id", storyId)
            queryWhere.queryForFirst()
        } catch (e: SQLException) {
            Timber.e(e, "Error accessing DDBB")
            null
        }
    }

    /**
     * Same activeOnly behavior as getPdfBookmarks, for story bookmarks.
     */
    override fun getStoryBookmarks(activeOnly: Boolean): List<BookmarkStoryTable> {
        return try {
            val bookmarkStoryDao = databaseHelper.bookmarkStoryDao
            if (activeOnly) {
                val queryBuilder = bookmarkStoryDao.queryBuilder()
                val where = queryBuilder.where()
                where.eq("status", 1)
                where.query()
            } else {
                bookmarkStoryDao.queryForAll()
            }
        } catch (e: SQLException) {
            Timber.e(e, "Error accessing DDBB")
            ArrayList()
        }
    }

    /**
     * Matches the story_id column, whereas getStoryByLocalId matches the table's own id column.
     * Both are limited to the given issue.
     */
    override fun getStoryById(issueId: Int, storyId: Int): StoriesTable? {
        val queryBuilder = databaseHelper.storiesDao.queryBuilder()
        val where = queryBuilder.where()
        where.eq("story_id", storyId).and().eq("issue_id", issueId)
        return queryBuilder.queryForFirst()
    }

    override fun getStoryByLocalId(issueId: Int, localStoryId: Int): StoriesTable? {
        val queryBuilder = databaseHelper.storiesDao.queryBuilder()
        val where = queryBuilder.where()
        where.eq("id", localStoryId).and().eq("issue_id", issueId)
        return queryBuilder.queryForFirst()
    }

    /**
     * Returns images whose imageUrl matches exactly and whose linked story has this story_id in
     * this issue. The join combines the where clauses of both builders.
     */
    override fun getStoryImagesByImageUrl(issueId: Int, storyId: Int, imageUrl: String): List<StoriesImageTable> {
        val storiesDao = databaseHelper.storiesDao
        val storiesImageDao = databaseHelper.storiesImageDao
        val storiesQuery = storiesDao.queryBuilder()
        val storiesImagesQuery = storiesImageDao.queryBuilder()

        val whereStories = storiesQuery.where()
        whereStories.eq("story_id", storyId).and().eq("issue_id", issueId)
        val whereImages = storiesImagesQuery.where()
        whereImages.eq("imageUrl", imageUrl)
        storiesImagesQuery.join(storiesQuery)
        return storiesImagesQuery.query()
    }

    /**
     * Same join as getStoryImagesByImageUrl without the URL filter, so every image of the story is
     * returned.
     */
    override fun getStoryImagesByStoryId(issueId: Int, storyId: Int): List<StoriesImageTable> {
        val storiesDao = databaseHelper.storiesDao
        val storiesImageDao = databaseHelper.storiesImageDao
        val storiesQuery = storiesDao.queryBuilder()
        val storiesImagesQuery = storiesImageDao.queryBuilder()

        val whereStories = storiesQuery.where()
        whereStories.eq("story_id", storyId).and().eq("issue_id", issueId)
        storiesImagesQuery.join(storiesQuery)
        return storiesImagesQuery.query()
    }

    override fun getStorySearchableContents(issueId: Int): List<StorySearchableContentsTable> {
        val storySearchableContentsDao = databaseHelper.storySearchableContentsDao
        return storySearchableContentsDao.queryForEq("issue_id", issueId)
    }

    /**
     * Counts all metadata rows of the issue, completed or not. countOf on the builder adds the
     * COUNT itself.
     */
    override fun getTotalDownloads(publicationId: Int, issueId: Int): Long {
        val downloadMetadataDao = databaseHelper.downloadMetadataDao
        val queryBuilder = downloadMetadataDao.queryBuilder()
        val where = queryBuilder.where()
        where.and(where.eq("publication_id", publicationId),
            where.eq("issue_id", issueId))
        return queryBuilder.countOf()
    }

    /**
     * True while any download_metadata row for the issue exists, whether completed or not. Rows
     * only disappear through removeDownloads, deleteIssueMetadata or deleteTables.
     */
    override fun isIssueDownloading(publicationId: Int, issueId: Int): Boolean {
        val downloadMetadataDao = databaseHelper.downloadMetadataDao
        val queryBuilder = downloadMetadataDao.queryBuilder()
        queryBuilder.setCountOf(true)
        val where = queryBuilder.where()
        where.and(where.eq("issue_id", issueId),
            where.eq("publication_id", publicationId))
        return downloadMetadataDao.countOf(where.prepare()) > 0
    }

    /**
     * Unlike isIssueDownloading, this counts only rows with completed = false, so a story whose
     * rows are all completed reports false.
     */
    override suspend fun isStoryDownloading(publicationId: Int, issueId: Int, storyId: Int): Boolean {
        val downloadMetadataDao = databaseHelper.downloadMetadataDao
        val queryBuilder = downloadMetadataDao.queryBuilder()
        queryBuilder.setCountOf(true)
        val where = queryBuilder.where()
        where.and(where.eq("issue_id", issueId),
            where.eq("publication_id", publicationId),
            where.eq("story_id", storyId),
            where.eq("completed", false))
        return downloadMetadataDao.countOf(where.prepare()) > 0
    }

    /**
     * Returns how many metadata rows were removed, with 0 when the issue had none.
     */
    override fun removeDownloads(publicationId: Int, issueId: Int): Int {
        val downloadMetadataDao = databaseHelper.downloadMetadataDao
        val deleteBuilder = downloadMetadataDao.deleteBuilder()
        val where = deleteBuilder.where()
        where.and(where.eq("publication_id", publicationId),
            where.eq("issue_id", issueId))
        return downloadMetadataDao.delete(deleteBuilder.prepare())
    }

    /**
     * No where clause is set, so every row in both bookmark tables gets this owner_id. The two
     * updates run as separate statements.
     */
    override fun updateBookmarksOwner(ownerId: Long) {
        val issuesBookmarkPdfUpdateBuilder = databaseHelper.bookmarkPdfDao.updateBuilder()
        issuesBookmarkPdfUpdateBuilder.updateColumnValue("owner_id", ownerId)
        issuesBookmarkPdfUpdateBuilder.update()

        val issuesBookmarkStoryUpdateBuilder = databaseHelper.bookmarkStoryDao.updateBuilder()
        issuesBookmarkStoryUpdateBuilder.updateColumnValue("owner_id", ownerId)
        issuesBookmarkStoryUpdateBuilder.update()
    }

    override fun updateDownloadMetadataTable(downloadMetadata: DownloadMetadataTable) {
        val downloadMetadataDao = databaseHelper.downloadMetadataDao
        downloadMetadataDao.createOrUpdate(downloadMetadata)
    }

    /**
     * The enum's ordinal is what gets stored, so reordering DownloadStatus constants changes the
     * meaning of values already saved. Returns false when no issue has this issue_id.
     */
    override fun updateDownloadStatus(issueId: Int, downloadStatus: DownloadStatus): Boolean {
        val issuesDao = databaseHelper.issuesDao
        val updateBuilder = issuesDao.updateBuilder()
        updateBuilder.where().eq("issue_id", issueId)
        updateBuilder.updateColumnValue("download_status", downloadStatus.ordinal)
        return updateBuilder.update() > 0
    }

    /**
     * Like updateBookmarksOwner, this sets owner_id on every issue row because no where clause is
     * given.
     */
    override fun updateIssuesOwner(ownerId: Long) {
        val beforeUpdateBuilder = databaseHelper.issuesDao.updateBuilder()
        beforeUpdateBuilder.updateColumnValue("owner_id", ownerId)
        beforeUpdateBuilder.update()
    }

    /**
     * Fingerprint lookup used by createOrUpdateBookmarkPdf to choose between update and create.
     * When several rows share a fingerprint, only the first is used.
     */
    private fun getBookmarkPdfByFingerprint(fingerprint: String): BookmarkPdfTable? {
        val queryBuilder = databaseHelper.bookmarkPdfDao.queryBuilder()
        val queryWhere = queryBuilder.where()
        queryWhere.eq("fingerprint", fingerprint)
        return queryWhere.queryForFirst()
    }

    private fun getBookmarkStoryByFingerprint(fingerprint: String): BookmarkStoryTable? {
        val queryBuilder = databaseHelper.bookmarkStoryDao.queryBuilder()
        val queryWhere = queryBuilder.where()
        queryWhere.eq("fingerprint", fingerprint)
        return queryWhere.queryForFirst()
    }

    /**
     * Reads the first cell of the first raw row as a Long. The COUNT(*) queries that call it
     * always return exactly one row, so that cell is present.
     */
    private fun getLongResult(results: List<Array<String>>): Long {
        return results.get(0).get(0).toLong()
    }

    /**
     * Builds SELECT over pages WHERE id IN (SELECT page_id FROM story_pdf WHERE story_id = ?). The
     * unset SelectArg becomes argument holder 0, which getPagesPerStory fills before running the
     * query.
     */
    @Throws(SQLException::class)
    private fun makePagesPerStoryQuery(): PreparedQuery<PdfTable> {

        val storyPdfQuery = databaseHelper.storyPdfDao.queryBuilder()
        storyPdfQuery.selectColumns("page_id")
        val storyPdfWhere = storyPdfQuery.where()
        val storyArgument = SelectArg()
        storyPdfWhere.eq("story_id", storyArgument)

        val pdfQuery = databaseHelper.pdfTableDao.queryBuilder()
        val pdfWhere = pdfQuery.where()
        pdfWhere.`in`("id", storyPdfQuery)

        return pdfQuery.prepare()
    }

    /**
     * Mirror of makePagesPerStoryQuery: selects stories whose id is in the story_id values of
     * story_pdf rows with one page_id. The page is supplied later through the single SelectArg.
     */
    @Throws(SQLException::class)
    private fun makeStoriesPerPageQuery(): PreparedQuery<StoriesTable> {

        val storyPdfQuery = databaseHelper.storyPdfDao.queryBuilder()
        storyPdfQuery.selectColumns("story_id")
        val storyPdfWhere = storyPdfQuery.where()
        val pageArgument = SelectArg()
        storyPdfWhere.eq("page_id", pageArgument)

        val pdfQuery = databaseHelper.storiesDao.queryBuilder()
        val pdfWhere = pdfQuery.where()
        pdfWhere.`in`("id", storyPdfQuery)

        return pdfQuery.prepare()
    }
}
