/*
 * Dagger module for the restore-purchases screen that binds the presenter implementation to its
 * contract and supplies the view from the injected Activity.
 */
package com.calnovo.app.purchases.restore.di

import android.app.Activity
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesPresenter
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesPresenterContract
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesView
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface RestorePurchasesModule {

    @Binds
    fun bindPresenter(presenter: RestorePurchasesPresenter): RestorePurchasesPresenterContract

    companion object {

        @Provides
        fun provideView(activity: Activity): RestorePurchasesView = activity as RestorePurchasesView
    }
}
