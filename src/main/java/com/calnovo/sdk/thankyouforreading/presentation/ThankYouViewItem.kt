/*
 * Parcelable story item for the thank-you page that carries publication, issue and story ids up to
 * BaseStoryViewItem. writeToParcel writes the three ints in a fixed order, and Creator reads them
 * back in that same order, so the two must change together. CREATOR is the static field Android
 * looks up to rebuild the item from a Parcel.
 */
package com.calnovo.sdk.thankyouforreading.presentation

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem

internal data class ThankYouViewItem(
    private val _publicationId: Int,
    private val _issueId: Int,
    private val _storyId: Int
) : BaseStoryViewItem(_publicationId, _issueId, _storyId) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(_publicationId)
        out.writeInt(_issueId)
        out.writeInt(_storyId)
    }

    class Creator : Parcelable.Creator<ThankYouViewItem> {

        override fun createFromParcel(parcel: Parcel): ThankYouViewItem {
            // Kotlin evaluates arguments left to right, so the three reads match the publication,
            // issue, story write order.
            return ThankYouViewItem(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ThankYouViewItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ThankYouViewItem> = ThankYouViewItem.Creator()
    }
}
