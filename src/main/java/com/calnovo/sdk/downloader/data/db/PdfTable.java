/*
 * Maps one page of an issue's PDF to the pages table. A page has a generated id, a position index,
 * a required folio number, an optional thumbnail and a foreign reference to its issue. IssuesTable
 * uses the index column to order its eager pages collection. The column definition declares that
 * pages are deleted along with their issue. The issue reference has no auto-refresh, unlike the
 * publication link in IssuesTable, so after a load the page's issue object has only its id filled
 * in.
 */
package com.calnovo.sdk.downloader.data.db;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calnovo.sdk.base.data.db.BaseEntity;

@DatabaseTable(tableName = "pages")
public class PdfTable extends BaseEntity {

    public static final String TABLE_NAME = "pages";
    public static final String FIELD_ID = "id";
    public static final String FIELD_ISSUE_ID = "issue_id";
    /**
     * The column name must stay "index", because IssuesTable's pages collection names it literally
     * as its order column.
     */
    public static final String FIELD_INDEX = "index";
    public static final String FIELD_FOLIO_NUMBER = "folio_number";
    public static final String FIELD_THUMBNAIL = "thumbnail";

    /**
     * Generated on insert and null until then, unless setId assigns a value.
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;

    /**
     * Marked as not null, but the field is a primitive int, so a page built with the no-argument
     * constructor stores index 0.
     */
    @DatabaseField(columnName = FIELD_INDEX, canBeNull = false, dataType = DataType.INTEGER)
    private int index;

    /**
     * The folio number is a string that must be non-null on insert. It is kept separate from the
     * numeric index used for ordering.
     */
    @DatabaseField(columnName = FIELD_FOLIO_NUMBER, canBeNull = false, dataType = DataType.STRING)
    private String folioNumber;

    @DatabaseField(columnName = FIELD_THUMBNAIL, dataType = DataType.STRING)
    private String thumbnail;

    /**
     * A plain foreign field, so reading a page loads only the issue id. Calling code must refresh
     * the issue to get its other fields.
     */
    @DatabaseField(columnName = FIELD_ISSUE_ID, columnDefinition =
        "integer references " +
        IssuesTable.TABLE_NAME +
        "(" + IssuesTable.FIELD_ISSUE_ID + ") on delete cascade", foreign = true)
    private IssuesTable issue;

    public PdfTable() {
        super();
    }

    public PdfTable(final int index, final String folioNumber, final String thumbnail, final IssuesTable issue) {
        super();
        this.index = index;
        this.folioNumber = folioNumber;
        this.thumbnail = thumbnail;
        this.issue = issue;
    }

    public String getFolioNumber() {
        return folioNumber;
    }

    public Integer getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public IssuesTable getIssue() {
        return issue;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setFolioNumber(final String folioNumber) {
        this.folioNumber = folioNumber;
    }

    /**
     * Lets calling code overwrite the generated id, for example to update an existing row.
     */
    public void setId(final Integer id) {
        this.id = id;
    }

    public void setIndex(final int index) {
        this.index = index;
    }

    public void setIssue(final IssuesTable issue) {
        this.issue = issue;
    }

    public void setThumbnail(final String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
