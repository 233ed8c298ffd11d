/*
 * Maps one row of the bookmarkpdf table through ORMLite annotations. Every constructor parameter
 * has a default, so Kotlin adds the no-argument constructor that ORMLite uses to load rows before
 * it fills fields from the stored columns. The fields id, status, isSynchronized and both dates
 * start with fixed values. setFingerprintByDefault fills the fingerprint from the ids once they
 * are set.
 */
package com.calnovo.sdk.bookmarks.data.db

import com.calnovo.sdk.base.data.db.BaseEntity
import com.calnovo.sdk.base.presentation.utils.StringUtils
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.util.Date

/**
 * A bookmarked PDF page. The fingerprint is the bookmark's uuid on the server; status 1 is an
 * active bookmark and 0 a removed one, and synchronized tells whether the server has this state.
 */
@DatabaseTable(tableName = BookmarkPdfTable.TABLE_NAME)
class BookmarkPdfTable(
    @DatabaseField(columnName = FIELD_PUBLICATION_ID, dataType = DataType.INTEGER)
    var publicationId: Int = 0,
    @DatabaseField(columnName = FIELD_ISSUE_ID, dataType = DataType.INTEGER)
    var issueId: Int = 0,
    @DatabaseField(columnName = FIELD_PDF_INDEX, dataType = DataType.INTEGER)
    var pdfIndex: Int = 0,
    @DatabaseField(columnName = FIELD_PUBLICATION_NAME, dataType = DataType.STRING)
    var publicationName: String? = null,
    @DatabaseField(columnName = FIELD_ISSUE_NAME, dataType = DataType.STRING)
    var issueName: String? = null,
    @DatabaseField(columnName = FIELD_ISSUE_COVER, dataType = DataType.STRING)
    var issueCover: String? = null,
    @DatabaseField(columnName = FIELD_PDF_THUMBNAIL, dataType = DataType.STRING)
    var pdfThumbnail: String? = null,
    @DatabaseField(columnName = FIELD_FOLIO_NUMBER, dataType = DataType.STRING)
    var folioNumber: String? = null,
    @DatabaseField(columnName = FIELD_PUBLISH_DATE, dataType = DataType.DATE_LONG)
    var publishDate: Date? = null,
    @DatabaseField(columnName = FIELD_OWNER_ID, dataType = DataType.LONG)
    var ownerId: Long = 0,
    fingerprint: String? = null,
) : BaseEntity() {

    /**
     * The database assigns this when the row is created; it is 0 until then.
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    var id: Int = 0

    /**
     * A null fingerprint argument becomes the empty string, which setFingerprintByDefault reads as
     * missing.
     */
    @DatabaseField(columnName = FIELD_FINGERPRINT, dataType = DataType.STRING)
    var fingerprint: String = fingerprint.orEmpty()

    @DatabaseField(columnName = FIELD_STATUS, dataType = DataType.INTEGER)
    var status: Int = 1

    @DatabaseField(columnName = FIELD_SYNCHRONIZED, dataType = DataType.BOOLEAN)
    var isSynchronized: Boolean = false

    /**
     * The creation and modification times both default to construction time, and nothing here
     * updates modificationDate when the bookmark changes.
     */
    @DatabaseField(columnName = FIELD_CREATED_AT, dataType = DataType.DATE_LONG)
    var createdAt: Date = Date()

    @DatabaseField(columnName = FIELD_MODIFIED, dataType = DataType.DATE_LONG)
    var modificationDate: Date = Date()

    /**
     * Without a fingerprint, takes the one the reader gives a page bookmark: the MD5 of owner,
     * "PDF", project, publication, issue and page, the ids apart.
     */
    fun setFingerprintByDefault(projectId: Int) {
        // An existing fingerprint, such as one from the server, is kept. Call this after the ids
        // are set, since later id changes don't alter the hash.
        if (fingerprint.isEmpty()) {
            // Example: owner 7, project 3, publication 12, issue 34 and page 5 hash
            // "7PDF3_12_34_5" to 32 hex characters.
            fingerprint = StringUtils.convertToMD5("$ownerId" + "PDF" + projectId + "_" + publicationId + "_" + issueId + "_" + pdfIndex)
        }
    }

    /**
     * The annotations above use these column and table names, so changing one renames a column in
     * the stored schema, not just in code.
     */
    companion object {
        const val TABLE_NAME = "bookmarkpdf"
        const val FIELD_ID = "id"
        const val FIELD_PUBLICATION_ID = "publication_id"
        const val FIELD_ISSUE_ID = "issue_id"
        const val FIELD_PDF_INDEX = "pdf_index"
        const val FIELD_PUBLICATION_NAME = "publication_name"
        const val FIELD_ISSUE_NAME = "issue_name"
        const val FIELD_ISSUE_COVER = "issue_cover"
        const val FIELD_PDF_THUMBNAIL = "pdf_thumbnail"
        const val FIELD_FOLIO_NUMBER = "folio_number"
        const val FIELD_PUBLISH_DATE = "publish_date"
        const val FIELD_OWNER_ID = "owner_id"
        const val FIELD_FINGERPRINT = "fingerprint"
        const val FIELD_STATUS = "status"
        const val FIELD_SYNCHRONIZED = "synchronized"
        const val FIELD_CREATED_AT = "created_at"
        const val FIELD_MODIFIED = "modified"
    }
}
