package com.calnovo.services.model.mapper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

object NewsstandsApiConverter {
    /** Whom a storefront banner is shown to, as the backend's list condition names it. */
    sealed class ConditionType : Parcelable {
        @Parcelize
        data object Empty : ConditionType()

        @Parcelize
        data object SignedIn : ConditionType()

        @Parcelize
        data object SignedOut : ConditionType()

        @Parcelize
        data object Subscribed : ConditionType()

        @Parcelize
        data object NotSubscribed : ConditionType()
    }
}
