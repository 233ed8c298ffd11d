/*
 * Maps one row of the download_priority table through ORMLite. Each row records a priority
 * timestamp for one publication and issue pair. The database generates the row id. The publication
 * and issue columns form a unique combination, so at most one row can exist per pair. Rows are
 * built with the three-argument constructor, or ORMLite creates them through the no-argument
 * constructor and sets the fields by reflection.
 */
package com.calnovo.sdk.downloader.data.db;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calnovo.sdk.base.data.db.BaseEntity;

@DatabaseTable(tableName = "download_priority")
public class DownloadPriorityTable extends BaseEntity {

    public static final String TABLE_NAME = "download_priority";
    public static final String FIELD_ID = "id";
    public static final String FIELD_ISSUE_ID = "issue_id";
    public static final String FIELD_PRIORITY_TIMESTAMP = "priority_timestamp";
    public static final String FIELD_PUBLICATION_ID = "publication_id";
    /**
     * Generated by the database on insert, so it stays null on a newly constructed object until
     * ORMLite creates the row and fills it in.
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;
    /**
     * Part of a unique combination with issueId: inserting a second row for the same pair, such as
     * publication 5 with issue 12, violates the constraint.
     */
    @DatabaseField(columnName = FIELD_PUBLICATION_ID,
            dataType = DataType.INTEGER,
            uniqueCombo = true)
    private int publicationId;
    @DatabaseField(columnName = FIELD_ISSUE_ID,
            dataType = DataType.INTEGER,
            uniqueCombo = true)
    private int issueId;
    /**
     * The column is named priority_timestamp, but the field and its accessors call it priority.
     */
    @DatabaseField(columnName = FIELD_PRIORITY_TIMESTAMP, dataType = DataType.LONG)
    private long priority;

    /**
     * ORMLite needs this constructor to build objects when it reads rows.
     */
    public DownloadPriorityTable() {
    }

    /**
     * The argument order is publication, issue, then priority, while the assignments below run in
     * a different order.
     */
    public DownloadPriorityTable(final int publicationId, final int issueId, final long priority) {
        super();
        this.issueId = issueId;
        this.publicationId = publicationId;
        this.priority = priority;
    }

    public Integer getId() {
        return id;
    }

    public int getIssueId() {
        return issueId;
    }

    public long getPriority() {
        return priority;
    }

    public int getPublicationId() {
        return publicationId;
    }

    public void setIssueId(final int issueId) {
        this.issueId = issueId;
    }

    public void setPriority(final long priority) {
        this.priority = priority;
    }

    public void setPublicationId(final int publicationId) {
        this.publicationId = publicationId;
    }
}
