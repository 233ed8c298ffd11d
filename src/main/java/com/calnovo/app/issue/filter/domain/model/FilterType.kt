package com.calnovo.app.issue.filter.domain.model

import android.os.Parcel
import android.os.Parcelable

/** What an issue list can be filtered by; the menu lists the types in this order. */
enum class FilterType : Parcelable {
    Category,
    Language;

    override fun describeContents() = 0

    /** Written by name, so FilterTypeCreator reads back the same constant. */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    class FilterTypeCreator : Parcelable.Creator<FilterType> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<FilterType>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterType> = FilterTypeCreator()
    }
}
