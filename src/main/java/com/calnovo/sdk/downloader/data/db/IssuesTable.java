/*
 * Maps one row of the issues table, keyed by an issue id that the caller supplies. Each row holds
 * a foreign link to its publication, format availability and permission flags, reader state, owner
 * data and a download status. When an issue is loaded, ORMLite refreshes the linked publication
 * automatically. The hand-written column definition declares that issues are deleted along with
 * their publication row. Stories and PDF pages are eager foreign collections ordered by each
 * child's index column. The last reader mode is stored as an integer and converted to and from
 * ReadMode in its getter and setter.
 */
package com.calnovo.sdk.downloader.data.db;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.calnovo.sdk.base.data.db.BaseEntity;
import com.calnovo.sdk.story.data.db.StoriesTable;
import com.calnovo.sdk.texttools.presentation.ReadMode;

import java.util.Collection;
import java.util.Date;

@DatabaseTable(tableName = "issues")
public class IssuesTable extends BaseEntity {

    public static final String TABLE_NAME = "issues";
    public static final String FIELD_ISSUE_ID = "issue_id";
    public static final String FIELD_ISSUE_LEGACY_ID = "issue_legacy_id";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_PUBLICATION_ID = "publication_id";
    public static final String FIELD_HAS_PDF = "has_pdf";
    public static final String FIELD_HAS_XML = "has_xml";
    public static final String FIELD_ALLOW_PDF = "allow_pdf";
    public static final String FIELD_ALLOW_XML = "allow_xml";
    public static final String FIELD_COVER_IMAGE = "cover_image";
    public static final String FIELD_ISSUE_DIR = "issue_directory";
    public static final String FIELD_RTL = "right_to_left";
    public static final String FIELD_LAST_READ_POSITION = "last_read_position";
    public static final String FIELD_DOWNLOAD_STATUS = "download_status";
    public static final String FIELD_LAST_OPENED_DATE = "last_opened_date";
    public static final String FIELD_LAST_READER_MODE = "last_reader_mode";
    public static final String FIELD_PUBLISH_DATE = "publish_date";
    public static final String FIELD_OWNER_ID = "owner_id";
    public static final String FIELD_OWNER_AUTH_TYPE = "owner_auth_type";
    public static final String FIELD_STORIES = "stories";
    public static final String FIELD_PAGES = "pages";

    /**
     * The primary key is supplied by the caller, not generated, so creating two issues with the
     * same id conflicts.
     */
    @DatabaseField(columnName = FIELD_ISSUE_ID, dataType = DataType.INTEGER, id = true)
    private int issueId;

    @DatabaseField(columnName = FIELD_ISSUE_LEGACY_ID, dataType = DataType.INTEGER)
    private int issueLegacyId;

    /**
     * foreignAutoRefresh makes ORMLite run an extra query for the publication row whenever an
     * issue is read, so the publication's fields are filled in rather than only its id. The column
     * definition references publications.publication_id with on delete cascade.
     */
    @DatabaseField(columnName = FIELD_PUBLICATION_ID, foreign = true, foreignAutoRefresh = true,
            columnDefinition = "integer references " +
                    PublicationsTable.TABLE_NAME +
                    "(" + PublicationsTable.FIELD_PUBLICATION_ID + ")" + " on delete cascade")
    private PublicationsTable publication;

    /**
     * canBeNull is false, so an issue must have a non-null name before it is inserted.
     */
    @DatabaseField(columnName = FIELD_NAME, canBeNull = false, dataType = DataType.STRING)
    private String name;

    @DatabaseField(columnName = FIELD_HAS_PDF, dataType = DataType.BOOLEAN)
    private boolean hasPDF;

    @DatabaseField(columnName = FIELD_HAS_XML, dataType = DataType.BOOLEAN)
    private boolean hasXML;

    @DatabaseField(columnName = FIELD_ALLOW_PDF, dataType = DataType.BOOLEAN)
    private boolean allowPDF;

    @DatabaseField(columnName = FIELD_ALLOW_XML, dataType = DataType.BOOLEAN)
    private boolean allowXML;

    @DatabaseField(columnName = FIELD_COVER_IMAGE, dataType = DataType.STRING)
    private String coverImage;

    @DatabaseField(columnName = FIELD_ISSUE_DIR, dataType = DataType.STRING)
    private String issueDir;

    @DatabaseField(columnName = FIELD_RTL, dataType = DataType.BOOLEAN)
    private boolean rightToLeft;

    /**
     * An Integer object, so null can mean that no position has been recorded yet.
     */
    @DatabaseField(columnName = FIELD_LAST_READ_POSITION, dataType = DataType.INTEGER_OBJ)
    private Integer lastReadPosition;

    /**
     * Holds the integer from ReadMode.getValue(), not the enum itself. getLastReaderMode converts
     * it back.
     */
    @DatabaseField(columnName = FIELD_LAST_READER_MODE, dataType = DataType.INTEGER_OBJ)
    private Integer lastReaderMode;

    /**
     * DATE_LONG stores the date as a long millisecond count. The same holds for lastOpenedDate.
     */
    @DatabaseField(columnName = FIELD_PUBLISH_DATE, dataType = DataType.DATE_LONG)
    private Date publishDate;

    /**
     * Owner id and auth type are object types, so either can be null.
     */
    @DatabaseField(columnName = FIELD_OWNER_ID, dataType = DataType.LONG_OBJ)
    private Long ownerId;

    @DatabaseField(columnName = FIELD_OWNER_AUTH_TYPE, dataType = DataType.INTEGER_OBJ)
    private Integer ownerAuthType;

    @DatabaseField(columnName = FIELD_LAST_OPENED_DATE, dataType = DataType.DATE_LONG)
    private Date lastOpenedDate;

    @DatabaseField(columnName = FIELD_DOWNLOAD_STATUS, dataType = DataType.INTEGER)
    private int downloadStatus;

    /**
     * eager = true loads the stories together with the issue. orderColumnName sorts them by the
     * child table's column named index.
     */
    @ForeignCollectionField(columnName = FIELD_STORIES, eager = true, orderColumnName = "index")
    private ForeignCollection<StoriesTable> stories;

    /**
     * Pages are loaded eagerly in the order of PdfTable's index column, which is named "index" to
     * match this orderColumnName.
     */
    @ForeignCollectionField(columnName = FIELD_PAGES, eager = true, orderColumnName = "index")
    private ForeignCollection<PdfTable> pages;

    public IssuesTable() {
    }

    /**
     * lastReadPosition and lastReaderMode stay null. The stories and pages collections also stay
     * null until ORMLite loads the issue from the database.
     */
    public IssuesTable(final int issueId, final int issueLegacyId, final PublicationsTable publication, final String name,
                       final String coverImage, final boolean hasPDF, final boolean hasXML, final boolean allowPDF,
                       final boolean allowXML, final String issueDir, final boolean rightToLeft,
                       final Date publishDate, final Long ownerId, final Integer ownerAuthType,
                       final int downloadStatus) {
        super();
        this.issueId = issueId;
        this.issueLegacyId = issueLegacyId;
        this.publication = publication;
        this.name = name;
        this.hasPDF = hasPDF;
        this.hasXML = hasXML;
        this.allowPDF = allowPDF;
        this.allowXML = allowXML;
        this.coverImage = coverImage;
        this.issueDir = issueDir;
        this.rightToLeft = rightToLeft;
        this.publishDate = publishDate;
        this.ownerId = ownerId;
        this.ownerAuthType = ownerAuthType;
        // Set to the current time when the object is built, not taken from any argument.
        this.lastOpenedDate = new Date();
        this.downloadStatus = downloadStatus;
    }

    public boolean allowPDF() {
        return allowPDF;
    }

    public boolean allowXML() {
        return allowXML;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public String getIssueDir() {
        return issueDir;
    }

    public int getIssueId() {
        return issueId;
    }

    public int getIssueLegacyId() {
        return issueLegacyId;
    }

    public Date getLastOpenedDate() {
        return lastOpenedDate;
    }

    public Integer getLastReadPosition() {
        return lastReadPosition;
    }

    /**
     * A null stored value stays null. A value equal to ReadMode.PDF.getValue() maps to PDF, and
     * every other value, including an unknown integer, maps to TEXT.
     */
    public ReadMode getLastReaderMode() {
        if (lastReaderMode == null) {
            return null;
        } else {
            return lastReaderMode == ReadMode.PDF.getValue() ? ReadMode.PDF : ReadMode.TEXT;
        }
    }

    public String getName() {
        return name;
    }

    public Integer getOwnerAuthType() {
        return ownerAuthType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    /**
     * Returns the ORMLite foreign collection as a plain Collection. On an object built with the
     * constructor and never loaded, it returns null.
     */
    public Collection<PdfTable> getPages() {
        return pages;
    }

    public PublicationsTable getPublication() {
        return publication;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public Collection<StoriesTable> getStories() {
        return stories;
    }

    /**
     * This setter shares the name hasXML with the getter below. Passing a boolean argument selects
     * the setter.
     */
    public void hasXML(final boolean hasXML) {
        this.hasXML = hasXML;
    }

    public boolean hasXML() {
        return hasXML;
    }

    public boolean isHasPDF() {
        return hasPDF;
    }

    public boolean isRightToLeft() {
        return rightToLeft;
    }

    public void setAllowPDF(final boolean allowPDF) {
        this.allowPDF = allowPDF;
    }

    public void setAllowXML(final boolean allowXML) {
        this.allowXML = allowXML;
    }

    public void setCoverImage(final String coverImage) {
        this.coverImage = coverImage;
    }

    public void setDownloadStatus(final int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setHasPDF(final boolean hasPDF) {
        this.hasPDF = hasPDF;
    }

    public void setIssueDir(final String issueDir) {
        this.issueDir = issueDir;
    }

    public void setIssueId(final int issueId) {
        this.issueId = issueId;
    }

    public void setIssueLegacyId(final int issueLegacyId) {
        this.issueLegacyId = issueLegacyId;
    }

    public void setLastOpenedDate(final Date lastOpenedDate) {
        this.lastOpenedDate = lastOpenedDate;
    }

    public void setLastReadPosition(final Integer lastReadPosition) {
        this.lastReadPosition = lastReadPosition;
    }

    /**
     * Calls getValue on the argument, so passing null throws NullPointerException. This setter
     * cannot clear the mode back to null.
     */
    public void setLastReaderMode(final ReadMode lastReaderMode) {
        this.lastReaderMode = lastReaderMode.getValue();
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setOwnerAuthType(final Integer ownerAuthType) {
        this.ownerAuthType = ownerAuthType;
    }

    public void setOwnerId(final Long ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Replaces the eager pages collection reference. getPages then returns whatever was set here.
     */
    public void setPages(final ForeignCollection<PdfTable> pages) {
        this.pages = pages;
    }

    public void setPublication(final PublicationsTable publication) {
        this.publication = publication;
    }

    public void setPublishDate(final Date publishDate) {
        this.publishDate = publishDate;
    }

    public void setRightToLeft(final boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

    public void setStories(final ForeignCollection<StoriesTable> stories) {
        this.stories = stories;
    }
}
