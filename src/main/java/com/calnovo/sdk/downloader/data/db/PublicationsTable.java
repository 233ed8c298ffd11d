/*
 * Maps one row of the publications table, keyed by a caller-supplied publication id, with a
 * required name and flags that allow PDF and XML. Issues point back to a publication through their
 * publication_id foreign column, and the issues collection gathers them. That collection is not
 * eager, so ORMLite loads it lazily and queries issues when it is iterated. The column definition
 * in IssuesTable makes deleting a publication row delete its issues as well.
 */
package com.calnovo.sdk.downloader.data.db;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.calnovo.sdk.base.data.db.BaseEntity;

import java.util.Collection;

@DatabaseTable(tableName = "publications")
public class PublicationsTable extends BaseEntity {

    public static final String TABLE_NAME = "publications";
    public static final String FIELD_PUBLICATION_ID = "publication_id";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_ALLOW_PDF = "allow_pdf";
    public static final String FIELD_ALLOW_XML = "allow_xml";
    public static final String FIELD_ISSUES = "issues";

    /**
     * The primary key is supplied by the caller, not generated, so it must be unique across
     * publications.
     */
    @DatabaseField(columnName = FIELD_PUBLICATION_ID, dataType = DataType.INTEGER, id = true)
    private int publicationId;

    /**
     * canBeNull is false, so every publication needs a non-null name on insert.
     */
    @DatabaseField(columnName = FIELD_NAME, canBeNull = false, dataType = DataType.STRING)
    private String name;

    /**
     * These flags sit at publication level. Each issue keeps its own allowPDF and allowXML
     * columns.
     */
    @DatabaseField(columnName = FIELD_ALLOW_PDF, dataType = DataType.BOOLEAN)
    private boolean allowPDF;

    @DatabaseField(columnName = FIELD_ALLOW_XML, dataType = DataType.BOOLEAN)
    private boolean allowXML;

    /**
     * The field is public and also has a getter and setter. The annotation only silences a
     * nullability inspection warning for this field.
     */
    @SuppressWarnings("NullableProblems")
    @ForeignCollectionField(columnName = FIELD_ISSUES)
    public ForeignCollection<IssuesTable> issues;

    /**
     * ORMLite uses this constructor when it builds publications from rows, including when it
     * refreshes an issue's publication.
     */
    public PublicationsTable() {
        super();
    }

    public PublicationsTable(final int publicationId, final String name, final boolean allowPDF, final boolean allowXML) {
        super();
        this.publicationId = publicationId;
        this.name = name;
        this.allowPDF = allowPDF;
        this.allowXML = allowXML;
    }

    /**
     * Returns null on an object built with the four-argument constructor until ORMLite has loaded
     * or refreshed it. Iterating the result can run a database query.
     */
    public Collection<IssuesTable> getIssues() {
        return issues;
    }

    public String getName() {
        return name;
    }

    public int getPublicationId() {
        return publicationId;
    }

    public boolean isAllowPDF() {
        return allowPDF;
    }

    public boolean isAllowXML() {
        return allowXML;
    }

    public void setAllowPDF(final boolean allowPDF) {
        this.allowPDF = allowPDF;
    }

    public void setAllowXML(final boolean allowXML) {
        this.allowXML = allowXML;
    }

    public void setIssues(final ForeignCollection<IssuesTable> issues) {
        this.issues = issues;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setPublicationId(final int publicationId) {
        this.publicationId = publicationId;
    }
}
