/*
 * ORMLite join entity for the story_pdf table that links a story to one PDF page, so a story
 * linked to several pages needs one row per page. Both references cascade on delete, so removing
 * either the story or the page removes the link.
 */
package com.calnovo.sdk.story.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calnovo.sdk.base.data.db.BaseEntity;
import com.calnovo.sdk.downloader.data.db.PdfTable;

@DatabaseTable(tableName = StoryPdfTable.TABLE_NAME)
public class StoryPdfTable extends BaseEntity {

    public static final String TABLE_NAME = "story_pdf";
    public static final String FIELD_ID = "id";
    public static final String FIELD_STORY_ID = "story_id";
    public static final String FIELD_PAGE_ID = "page_id";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;

    /**
     * Auto-refresh makes ORMLite query the full story and page when a row is loaded. Level 1 stops
     * it from also refreshing those objects' own foreign fields.
     */
    @DatabaseField(foreign = true, columnName = FIELD_STORY_ID, foreignAutoRefresh = true,
            columnDefinition = "integer references stories(" + StoriesTable.FIELD_ID
                    + ") on delete cascade", maxForeignAutoRefreshLevel = 1)
    private StoriesTable story;

    @DatabaseField(foreign = true, columnName = FIELD_PAGE_ID, foreignAutoRefresh = true,
            columnDefinition = "integer references pages(id) on delete cascade",
            maxForeignAutoRefreshLevel = 1)
    private PdfTable page;

    public StoryPdfTable() {
        super();
    }

    /**
     * id stays null so that ORMLite generates it on insert.
     */
    public StoryPdfTable(PdfTable page, StoriesTable story) {
        this.page = page;
        this.story = story;
    }

    public Integer getId() {
        return id;
    }

    public PdfTable getPage() {
        return page;
    }

    public StoriesTable getStory() {
        return story;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPage(PdfTable page) {
        this.page = page;
    }

    public void setStory(StoriesTable story) {
        this.story = story;
    }
}
