/*
 * ORMLite entity for the ads table, with one row per ad attached to a story. A row holds its
 * position index, link, portrait and landscape file names, folio and ad id. Its story_id column
 * references stories.id with on delete cascade, so deleting a story also deletes its ad rows when
 * the database enforces foreign keys.
 */
package com.calnovo.sdk.story.data.db;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calnovo.sdk.base.data.db.BaseEntity;

@DatabaseTable(tableName = AdsTable.TABLE_NAME)
public class AdsTable extends BaseEntity {

    public static final String TABLE_NAME = "ads";
    public static final String FIELD_ID = "id";
    public static final String FIELD_INDEX = "index";
    public static final String FIELD_URL = "url";
    public static final String FIELD_FILE_PORTRAIT = "portrait_file";
    public static final String FIELD_FILE_LANDSCAPE = "landscape_file";
    public static final String FIELD_STORY_ID = "story_id";
    public static final String FIELD_FOLIO = "folio";
    public static final String FIELD_ADD_ID = "ad_id";

    /**
     * Null until the row is inserted; ORMLite then fills it with the generated key.
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;

    @DatabaseField(columnName = FIELD_INDEX, dataType = DataType.INTEGER)
    private int index;

    @DatabaseField(columnName = FIELD_URL, dataType = DataType.STRING)
    private String url;

    @DatabaseField(columnName = FIELD_FILE_PORTRAIT, dataType = DataType.STRING)
    private String portraitFile;

    @DatabaseField(columnName = FIELD_FILE_LANDSCAPE, dataType = DataType.STRING)
    private String landscapeFile;

    @DatabaseField(columnName = FIELD_ADD_ID, dataType = DataType.INTEGER)
    private int adId;

    @DatabaseField(columnName = FIELD_FOLIO, dataType = DataType.STRING)
    private String folio;

    /**
     * columnDefinition is used verbatim as the column's SQL, which is how the references clause
     * gets into the table. Only the story's id is stored, and without auto-refresh a loaded ad's
     * story has just its id set.
     */
    @DatabaseField(columnName = FIELD_STORY_ID, foreign = true,
            columnDefinition = "integer references stories(" + StoriesTable.FIELD_ID
                    + ") on delete cascade")
    private StoriesTable story;

    public AdsTable() {
        super();
    }

    /**
     * The argument order differs from the field order, and landscape comes before portrait; both
     * are Strings, so swapping them still compiles. id stays null for ORMLite to generate.
     */
    public AdsTable(int adId, int index, String landscapeFile, String portraitFile, String url,
            StoriesTable stories, String folio) {
        super();
        this.adId = adId;
        this.index = index;
        this.landscapeFile = landscapeFile;
        this.portraitFile = portraitFile;
        this.url = url;
        this.story = stories;
        this.folio = folio;
    }

    public int getAdId() {
        return adId;
    }

    public String getFolio() {
        return folio;
    }

    public Integer getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getLandscapeFile() {
        return landscapeFile;
    }

    public String getPortraitFile() {
        return portraitFile;
    }

    public StoriesTable getStory() {
        return story;
    }

    public String getUrl() {
        return url;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLandscapeFile(String landscapeFile) {
        this.landscapeFile = landscapeFile;
    }

    public void setPortraitFile(String portraitFile) {
        this.portraitFile = portraitFile;
    }

    public void setStory(StoriesTable story) {
        this.story = story;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
