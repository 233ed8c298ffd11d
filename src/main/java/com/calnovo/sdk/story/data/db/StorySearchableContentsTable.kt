/*
 * Maps one row of searchable story text for ORMLite: an issue id, a link to a StoriesTable row, a
 * title and a plain-text content string. StoryPlainContentsInteractor reads these rows through
 * ReaderSearchRepository, either for one story or for a whole issue, and filters them by title or
 * content.
 */
package com.calnovo.sdk.story.data.db

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import com.calnovo.sdk.base.data.db.BaseEntity

@DatabaseTable(tableName = StorySearchableContentsTable.TABLE_NAME)
data class StorySearchableContentsTable(
        @DatabaseField(generatedId = true, columnName = FIELD_ID)
        var id: Int? = null,
        @DatabaseField(dataType = DataType.INTEGER, columnName = FIELD_ISSUE_ID)
        var issueId: Int = 0,
        @DatabaseField(
                foreign = true,
                columnDefinition = "integer references stories(id) on delete cascade",
                columnName = FIELD_STORY_ID
        )
        var story: StoriesTable? = null,
        @DatabaseField(dataType = DataType.STRING, columnName = FIELD_TITLE)
        var title: String = "",
        @DatabaseField(dataType = DataType.STRING, columnName = FIELD_CONTENT)
        var content: String = ""
) : BaseEntity() {

    companion object {
        const val TABLE_NAME = "stories_searchable_content"
        const val FIELD_ID = "id"
        const val FIELD_ISSUE_ID = "issue_id"
        const val FIELD_STORY_ID = "story_id"
        const val FIELD_TITLE = "title"
        const val FIELD_CONTENT = "content"
    }
}
