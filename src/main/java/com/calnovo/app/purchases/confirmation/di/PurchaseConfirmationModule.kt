/*
 * Binds the confirmation screen: the concrete presenter serves as the presenter contract, and the
 * hosting Activity is used as the view.
 */
package com.calnovo.app.purchases.confirmation.di

import android.app.Activity
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationPresenter
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationPresenterContract
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationView

interface PurchaseConfirmationModule {

    fun providePresenter(presenter: PurchaseConfirmationPresenter): PurchaseConfirmationPresenterContract

    companion object {
        /**
         * Throws ClassCastException if the Activity does not implement PurchaseConfirmationView.
         */
        fun provideView(activity: Activity) = activity as PurchaseConfirmationView
    }
}
