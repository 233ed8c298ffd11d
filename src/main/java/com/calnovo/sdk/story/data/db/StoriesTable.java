/*
 * ORMLite entity for the stories table: each story belongs to an issue, holds its listing fields
 * and owns three eager foreign collections of ads, images and searchable contents, each read back
 * in child-id order. The child tables reference this table's id column, and this table's issue_id
 * references issues(issue_id), both with on delete cascade. Equality rests on the generated id.
 */
package com.calnovo.sdk.story.data.db;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.calnovo.sdk.base.data.db.BaseEntity;
import com.calnovo.sdk.downloader.data.db.IssuesTable;

import java.util.Collection;

@DatabaseTable(tableName = StoriesTable.TABLE_NAME)
public class StoriesTable extends BaseEntity {

    public static final String TABLE_NAME = "stories";
    /**
     * Referenced by the child tables' columnDefinition strings, so renaming this column also
     * changes their SQL.
     */
    public static final String FIELD_ID = "id";
    public static final String FIELD_ISSUE_ID = "issue_id";
    public static final String FIELD_INDEX = "index";
    public static final String FIELD_INTRO = "intro";
    public static final String FIELD_THUMBNAIL = "thumbnail";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_STORY_ID = "story_id";
    public static final String FIELD_PAGE_RANGE = "page_range";
    public static final String FIELD_SECTION_NAME = "section_name";
    public static final String FIELD_IMAGES = "images";
    public static final String FIELD_SEARCHABLE_CONTENT = "searchable_content";
    public static final String FIELD_ADS = "ads";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;

    /**
     * Together with issue_id this forms a unique combination. Story 12 may appear once in issue 3
     * and again in issue 4, but a second story 12 in issue 3 is rejected on insert.
     */
    @DatabaseField(columnName = FIELD_STORY_ID, dataType = DataType.INTEGER, uniqueCombo = true)
    private int storyId;

    /**
     * Stores the issue's id; the loaded IssuesTable is not auto-refreshed, so only its id is set.
     */
    @DatabaseField(columnName = FIELD_ISSUE_ID, foreign = true, uniqueCombo = true,
            columnDefinition = "integer references issues(issue_id) on delete cascade")
    private IssuesTable issue;

    /**
     * Marked not null, but the field is a primitive int and always writes a value, which defaults
     * to 0.
     */
    @DatabaseField(canBeNull = false, columnName = FIELD_INDEX, dataType = DataType.INTEGER)
    private int index;

    @DatabaseField(columnName = FIELD_INTRO, dataType = DataType.STRING)
    private String intro;

    @DatabaseField(columnName = FIELD_THUMBNAIL, dataType = DataType.STRING)
    private String thumbnail;

    @DatabaseField(columnName = FIELD_TITLE, dataType = DataType.STRING)
    private String title;

    @DatabaseField(columnName = FIELD_PAGE_RANGE, dataType = DataType.STRING)
    private String pageRange;

    @DatabaseField(columnName = FIELD_SECTION_NAME, dataType = DataType.STRING)
    private String sectionName;

    /**
     * Eager collections are filled when a DAO loads the story. On an instance built with either
     * constructor they stay null until a load or a setter fills them, so getAds, getImages and
     * getSearchableContent can return null.
     */
    @ForeignCollectionField(columnName = FIELD_ADS, eager = true, orderColumnName = FIELD_ID)
    private ForeignCollection<AdsTable> ads;

    @ForeignCollectionField(columnName = FIELD_IMAGES, eager = true, orderColumnName = FIELD_ID)
    private ForeignCollection<StoriesImageTable> images;

    @ForeignCollectionField(columnName = FIELD_SEARCHABLE_CONTENT, eager = true,
            orderColumnName = FIELD_ID)
    private ForeignCollection<StorySearchableContentsTable> searchableContent;

    public StoriesTable() {
        super();
    }

    /**
     * storyId is unboxed into an int, so passing null throws NullPointerException. A null
     * thumbnail is stored as an empty string, and id stays null until insert.
     */
    public StoriesTable(int index, Integer storyId, IssuesTable issue, String thumbnail,
            String title, String intro, String pageRange, String sectionName) {
        super();
        this.storyId = storyId;
        this.issue = issue;
        this.index = index;
        this.intro = intro;
        this.thumbnail = thumbnail == null ? "" : thumbnail;
        this.title = title;
        this.pageRange = pageRange;
        this.sectionName = sectionName;
    }

    /**
     * Two stories are equal when their generated ids match; all other fields are ignored.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final StoriesTable that = (StoriesTable) o;
        return id.equals(that.id);
    }

    public Collection<AdsTable> getAds() {
        return ads;
    }

    public Integer getId() {
        return id;
    }

    public Collection<StoriesImageTable> getImages() {
        return images;
    }

    public int getIndex() {
        return index;
    }

    public String getIntro() {
        return intro;
    }

    public IssuesTable getIssue() {
        return issue;
    }

    public String getPageRange() {
        return pageRange;
    }

    public Collection<StorySearchableContentsTable> getSearchableContent() {
        return searchableContent;
    }

    public String getSectionName() {
        return sectionName;
    }

    public int getStoryId() {
        return storyId;
    }

    /**
     * setThumbnail can store null, so the getter maps null to an empty string, as the constructor
     * does.
     */
    public String getThumbnail() {
        return thumbnail != null ? thumbnail : "";
    }

    public String getTitle() {
        return title;
    }

    public void setAds(ForeignCollection<AdsTable> ads) {
        this.ads = ads;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImages(ForeignCollection<StoriesImageTable> images) {
        this.images = images;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIssue(IssuesTable issue) {
        this.issue = issue;
    }

    public void setPageRange(String pageRange) {
        this.pageRange = pageRange;
    }

    public void setSearchableContent(
            ForeignCollection<StorySearchableContentsTable> searchableContent) {
        this.searchableContent = searchableContent;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setStoryId(int storyId) {
        this.storyId = storyId;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
