/*
 * Hilt module for the activity component that supplies PaymentSummaryPresenter wherever
 * PaymentSummaryPresenterApi is injected, and provides the view by casting the host Activity.
 */
package com.calnovo.app.purchases.summary.di

import android.app.Activity
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryPresenter
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryPresenterApi
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryView
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
interface PaymentSummaryModule {
    @Binds
    fun bindPresenter(presenter: PaymentSummaryPresenter): PaymentSummaryPresenterApi

    @Module
    companion object {
        @Provides
        fun provideView(activity: Activity): PaymentSummaryView {
            // The cast throws ClassCastException unless the host activity implements
            // PaymentSummaryView.
            return activity as PaymentSummaryView
        }
    }
}
