/*
 * Maps one row of the bookmarkstory table through ORMLite annotations, as the story counterpart of
 * the PDF page table. All constructor parameters have defaults, which gives the no-argument
 * constructor that ORMLite needs before it sets fields from columns. Unlike the PDF table,
 * creation and modification dates can be passed in, so a bookmark taken from the server can keep
 * its times. setFingerprintByDefault derives a fingerprint once the ids are in.
 */
package com.calnovo.sdk.bookmarks.data.db

import com.calnovo.sdk.base.data.db.BaseEntity
import com.calnovo.sdk.base.presentation.utils.StringUtils
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.util.Date

/**
 * A bookmarked story (text article). Fingerprint, status and synchronized work as in
 * [BookmarkPdfTable].
 */
@DatabaseTable(tableName = BookmarkStoryTable.TABLE_NAME)
class BookmarkStoryTable(
    @DatabaseField(columnName = FIELD_PUBLICATION_ID, dataType = DataType.INTEGER)
    var publicationId: Int = 0,
    @DatabaseField(columnName = FIELD_ISSUE_ID, dataType = DataType.INTEGER)
    var issueId: Int = 0,
    @DatabaseField(columnName = FIELD_STORY_ID, dataType = DataType.INTEGER)
    var storyId: Int = 0,
    @DatabaseField(columnName = FIELD_STORY_TITLE, dataType = DataType.STRING)
    var storyTitle: String? = null,
    @DatabaseField(columnName = FIELD_STORY_THUMBNAIL, dataType = DataType.STRING)
    var storyThumbnail: String? = null,
    @DatabaseField(columnName = FIELD_PUBLICATION_NAME, dataType = DataType.STRING)
    var publicationName: String? = null,
    @DatabaseField(columnName = FIELD_ISSUE_NAME, dataType = DataType.STRING)
    var issueName: String? = null,
    @DatabaseField(columnName = FIELD_ISSUE_COVER, dataType = DataType.STRING)
    var issueCover: String? = null,
    createdAt: Date? = null,
    modificationDate: Date? = null,
    @DatabaseField(columnName = FIELD_PUBLISH_DATE, dataType = DataType.DATE_LONG)
    var publishDate: Date? = null,
    @DatabaseField(columnName = FIELD_OWNER_ID, dataType = DataType.LONG)
    var ownerId: Long = 0,
    fingerprint: String? = null,
) : BaseEntity() {

    /**
     * The database generates this on insert; it is 0 on a bookmark not yet stored.
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    var id: Int = 0

    /**
     * Null becomes the empty string, which setFingerprintByDefault treats as no fingerprint.
     */
    @DatabaseField(columnName = FIELD_FINGERPRINT, dataType = DataType.STRING)
    var fingerprint: String = fingerprint.orEmpty()

    /**
     * A new bookmark starts active and not yet on the server.
     */
    @DatabaseField(columnName = FIELD_STATUS, dataType = DataType.INTEGER)
    var status: Int = 1

    @DatabaseField(columnName = FIELD_SYNCHRONIZED, dataType = DataType.BOOLEAN)
    var isSynchronized: Boolean = false

    /**
     * A null argument falls back to the construction time.
     */
    @DatabaseField(columnName = FIELD_CREATED_AT, dataType = DataType.DATE_LONG)
    var createdAt: Date = createdAt ?: Date()

    /**
     * Nothing in this class refreshes this date when fields change.
     */
    @DatabaseField(columnName = FIELD_MODIFIED, dataType = DataType.DATE_LONG)
    var modificationDate: Date = modificationDate ?: Date()

    /**
     * Without a fingerprint, takes the one the reader gives a story bookmark: the MD5 of owner,
     * "TEXT", project, publication, issue and story, the ids apart.
     */
    fun setFingerprintByDefault(projectId: Int) {
        // A fingerprint already present is kept. Set the ids first, since changing them afterwards
        // leaves the old hash.
        if (fingerprint.isEmpty()) {
            // Example: owner 7, project 3, publication 12, issue 34 and story 5 hash
            // "7TEXT3_12_34_5". The "TEXT" marker keeps this apart from the PDF bookmark of page
            // 5, whose input is "7PDF3_12_34_5".
            fingerprint = StringUtils.convertToMD5("$ownerId" + "TEXT" + projectId + "_" + publicationId + "_" + issueId + "_" + storyId)
        }
    }

    /**
     * The annotations above use these names, so changing one changes the stored schema.
     */
    companion object {
        const val TABLE_NAME = "bookmarkstory"
        const val FIELD_ID = "id"
        const val FIELD_PUBLICATION_ID = "publication_id"
        const val FIELD_ISSUE_ID = "issue_id"
        const val FIELD_STORY_ID = "story_id"
        const val FIELD_STORY_TITLE = "story_title"
        const val FIELD_STORY_THUMBNAIL = "story_thumbnail"
        const val FIELD_PUBLICATION_NAME = "publication_name"
        const val FIELD_ISSUE_NAME = "issue_name"
        const val FIELD_ISSUE_COVER = "issue_cover"
        const val FIELD_PUBLISH_DATE = "publish_date"
        const val FIELD_OWNER_ID = "owner_id"
        const val FIELD_FINGERPRINT = "fingerprint"
        const val FIELD_STATUS = "status"
        const val FIELD_SYNCHRONIZED = "synchronized"
        const val FIELD_CREATED_AT = "created_at"
        const val FIELD_MODIFIED = "modified"
    }
}
