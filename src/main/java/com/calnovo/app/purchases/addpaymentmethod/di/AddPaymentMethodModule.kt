package com.calnovo.app.purchases.addpaymentmethod.di

import android.app.Activity
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodView

interface AddPaymentMethodModule {

    companion object {
        /**
         * The hosting activity must implement AddPaymentMethodView, or this cast throws
         * ClassCastException.
         */
        fun provideView(activity: Activity) = activity as AddPaymentMethodView
    }
}
