package app.model.newsstand

import android.os.Parcelable
import com.calnovo.app.base.domain.model.BaseRecyclerItem
import kotlinx.parcelize.Parcelize

/**
 * An article of a storefront list: what its card shows (title, excerpt, issue and publication
 * names, thumbnail, reading time in minutes) and the ids that open it in the reader.
 */
@Parcelize
data class Story(
    val id: Int,
    val uniqueStoryId: String = "",
    val title: String = "",
    val excerpt: String = "",
    val issue: String = "",
    val publication: String = "",
    val thumbnail: String = "",
    val readingTime: Int = 0,
    override var issueId: Int = 0,
    override var publicationId: Int = 0,
) : BaseRecyclerItem(issueId, publicationId), Parcelable
