package com.calnovo.app.issue.entitlements.validation.subscription

import android.os.Parcel
import android.os.Parcelable

/** How an all-you-can-read subscription is offered: as a free trial or paid from the start. */
enum class BundleAccessType { FreeTrial, Paid }

/**
 * What the user may do with a publication's subscription: one they hold, none to sell, or the
 * kind of subscription on sale (by issue count, by time, or all-you-can-read access).
 */
sealed class SubscriptionState : Parcelable {
    object Owned : SubscriptionState()
    object Included : SubscriptionState()
    object Classic : SubscriptionState()
    object TimeBased : SubscriptionState()
    class Aycr(val typeBundle: BundleAccessType) : SubscriptionState()

    override fun describeContents() = 0

    /** The state's name, then for Aycr its offer type; SubscriptionStateCreator reads both back. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(javaClass.simpleName)
        if (this is Aycr) out.writeString(typeBundle.name)
    }

    class SubscriptionStateCreator : Parcelable.Creator<SubscriptionState> {
        override fun createFromParcel(parcel: Parcel): SubscriptionState =
            when (parcel.readString()) {
                Owned.javaClass.simpleName -> Owned
                Classic.javaClass.simpleName -> Classic
                TimeBased.javaClass.simpleName -> TimeBased
                Aycr::class.java.simpleName -> Aycr(BundleAccessType.valueOf(parcel.readString()!!))
                else -> Included
            }

        override fun newArray(size: Int) = arrayOfNulls<SubscriptionState>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionState> = SubscriptionStateCreator()
    }
}
