/*
 * Wraps a nullable list of TocStory for the recycler base list and parcels it as a null flag, then
 * a count, then each story's own fields written through TocStory.
 */
package app.articles.model

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.app.base.domain.model.BaseItemList
import com.calnovo.app.base.domain.model.BaseRecyclerItem

class TocStoryList(var stories: List<TocStory>? = null) : BaseItemList(), Parcelable {

    /**
     * Taken from stories once at construction, so assigning stories afterwards does not change
     * items.
     */
    override var items: List<BaseRecyclerItem> = stories.orEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val stories = this.stories
        if (stories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stories.size)
            stories.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<TocStoryList> {
        /**
         * Mirrors writeToParcel: a flag of 0 gives a null list, otherwise the count decides how
         * many stories are read.
         */
        override fun createFromParcel(source: Parcel): TocStoryList =
            TocStoryList(
                stories = if (source.readInt() == 0) null
                else (0 until source.readInt())
                    .map { TocStory.CREATOR.createFromParcel(source) }
            )

        override fun newArray(size: Int): Array<TocStoryList?> = arrayOfNulls(size)
    }
}
