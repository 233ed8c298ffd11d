/*
 * Carries one table of contents search hit, a story entry with its matched content text, through
 * Android Parcels.
 */
package com.calnovo.sdk.toc.domain

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 * TocResult object. Used to return each search result from the Toc.
 */
data class TocResult(
    val tocStory: TocStory,
    val content: String
) : Parcelable {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The story is written first and the content after it; createFromParcel reads them in that
        // same order, so the two methods must change together.
        tocStory.writeToParcel(dest, flags)
        dest.writeString(content)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TocResult> {
            override fun createFromParcel(parcel: Parcel) = TocResult(
                TocStory.CREATOR.createFromParcel(parcel),
                parcel.readString()!!)

            override fun newArray(size: Int): Array<TocResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
