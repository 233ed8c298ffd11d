/*
 * Holds one table of contents entry and writes it to, or reads it from, an Android Parcel in a
 * fixed field order.
 */
package com.calnovo.sdk.toc.domain

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 * TocStory object. Used for each entry of the table of contents.
 */
data class TocStory(
    val storyId: Int,
    val title: String,
    val section: String,
    val firstPage: Int?,
    val pageRange: String,
    val thumbnail: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        with(dest) {
            writeInt(storyId)
            writeString(title)
            writeString(section)
            // The nullable first page is stored as a flag int: 0 means null, otherwise 1 is
            // followed by the page, so page 5 is written as 1 then 5.
            if (firstPage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(firstPage)
            }
            writeString(pageRange)
            writeString(thumbnail)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TocStory> {
            override fun createFromParcel(parcel: Parcel): TocStory {
                return with(parcel) {
                    TocStory(readInt(), readString()!!,
                        readString()!!,
                        if (readInt() == 0) null else readInt(),
                        readString()!!, readString()!!)
                }
            }

            override fun newArray(size: Int): Array<TocStory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
