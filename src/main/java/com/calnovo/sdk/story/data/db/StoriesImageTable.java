/*
 * ORMLite entity for the stories_image table: one image URL per row, tied to a story through a
 * story_id column that references stories.id with on delete cascade. Identity rests on the
 * generated id alone.
 */
package com.calnovo.sdk.story.data.db;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calnovo.sdk.base.data.db.BaseEntity;

@DatabaseTable(tableName = StoriesImageTable.TABLE_NAME)
public class StoriesImageTable extends BaseEntity {
    public static final String TABLE_NAME = "stories_image";

    public static final String FIELD_ID = "id";
    public static final String FIELD_IMAGE_URL = "imageUrl";
    public static final String FIELD_STORY_ID = "story_id";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;

    @DatabaseField(columnName = FIELD_IMAGE_URL, dataType = DataType.STRING)
    private String imageUrl;

    @DatabaseField(columnName = FIELD_STORY_ID, foreign = true,
            columnDefinition = "integer references stories(" + StoriesTable.FIELD_ID
                    + ") on delete cascade")
    private StoriesTable story;

    public StoriesImageTable() {
        super();
    }

    /**
     * id stays null until ORMLite inserts the row.
     */
    public StoriesImageTable(String imageUrl, StoriesTable story) {
        super();
        this.imageUrl = imageUrl;
        this.story = story;
    }

    public Integer getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public StoriesTable getStory() {
        return story;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setStory(StoriesTable story) {
        this.story = story;
    }

    /**
     * Compares only the generated id. Two rows with id 7 are equal whatever their URLs, and two
     * unsaved images, both with null ids, are equal to each other.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StoriesImageTable that = (StoriesImageTable) o;

        return id != null ? id.equals(that.id) : that.id == null;
    }

    /**
     * Returns 0 before insertion and the id's hash afterwards, so an image placed in a HashSet
     * before insert is not found there after it.
     */
    @Override public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
