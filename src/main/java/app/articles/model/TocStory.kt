/*
 * Holds one table-of-contents story and moves it through an Android Parcel, with writeToParcel
 * writing the fields and the CREATOR reading them back in the same order. The two sides must stay
 * in step, because adding, removing or reordering a field on only one side shifts every later
 * read. issueId and publicationId are also passed to the BaseRecyclerItem superclass.
 */
package app.articles.model

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.app.base.domain.model.BaseRecyclerItem

data class TocStory (
    val id: Int,
    val uniqueStoryId: String,
    val title: String,
    val section: String,
    val excerpt: String,
    val imageLandscape: String,
    val imagePortrait: String,
    val readingTime: String?,
    val width: Int? = 0,
    val height: Int? = 0,
    val aspectRatio: Double? = 0.0,
    override var issueId: Int = 0,
    override var publicationId: Int = 0

) : BaseRecyclerItem(issueId, publicationId), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(uniqueStoryId)
        parcel.writeString(title)
        parcel.writeString(section)
        parcel.writeString(excerpt)
        parcel.writeString(imageLandscape)
        parcel.writeString(imagePortrait)
        parcel.writeString(readingTime)

        // Each nullable number is written as a presence flag, followed by the value only when it
        // is present. For example, width 320 writes 1 then 320, while a null width writes just 0
        // so the reader skips the value.
        if (width == null)  parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(width) }
        if (height == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(height) }
        if (aspectRatio == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(aspectRatio) }
        parcel.writeInt(issueId)
        parcel.writeInt(publicationId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TocStory> {
        /**
         * Reads each flag before deciding whether to read the value that follows it; readingTime
         * is the only string field allowed to come back as null.
         */
        override fun createFromParcel(parcel: Parcel) = TocStory(
            id = parcel.readInt(), uniqueStoryId = parcel.readString()!!,
            title = parcel.readString()!!, section = parcel.readString()!!,
            excerpt = parcel.readString()!!, imageLandscape = parcel.readString()!!,
            imagePortrait = parcel.readString()!!, readingTime = parcel.readString(),
            width = if (parcel.readInt() == 0) null else parcel.readInt(),
            height = if (parcel.readInt() == 0) null else parcel.readInt(),
            aspectRatio = if (parcel.readInt() == 0) null else parcel.readDouble(),
            issueId = parcel.readInt(), publicationId = parcel.readInt()
        )

        override fun newArray(size: Int): Array<TocStory?> = arrayOfNulls(size)
    }
}
