/*
 * Dagger module for the subscription dialog. It binds SubscriptionPresenter to
 * MultisubscriptionDialogPresenter and exposes the sharing repository held by
 * SharingRepositoryInteractor. It supplies the view by casting the injected Fragment, which must
 * implement SubscriptionView or the cast throws ClassCastException.
 */
package com.calnovo.app.issue.subscription.di

import androidx.fragment.app.Fragment
import com.calnovo.app.issue.main.domain.interactor.SharingRepositoryInteractor
import com.calnovo.app.issue.subscription.presentation.MultisubscriptionDialogPresenter
import com.calnovo.app.issue.subscription.presentation.SubscriptionPresenter
import com.calnovo.app.issue.subscription.presentation.SubscriptionView
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface SubscriptionModule {

    @Binds
    fun bindPresenter(presenter: MultisubscriptionDialogPresenter): SubscriptionPresenter

    companion object {

        @Provides
        fun provideSharingRepository(sharingRepositoryInteractor: SharingRepositoryInteractor) =
            sharingRepositoryInteractor.sharingRepository

        @Provides
        fun provideView(fragment: Fragment): SubscriptionView = fragment as SubscriptionView
    }
}
