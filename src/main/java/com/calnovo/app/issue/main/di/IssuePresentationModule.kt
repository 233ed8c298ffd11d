/*
 * Binds issue list and magazine profile presenter types. It obtains screen views by casting the
 * Activity and exposes the sharing repository held by its interactor.
 */
package com.calnovo.app.issue.main.di

import android.app.Activity
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileContract
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileHybridView
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfilePresenter
import com.calnovo.app.issue.main.domain.interactor.BaseIssueListInteractor
import com.calnovo.app.issue.main.domain.interactor.IssueListInteractor
import com.calnovo.app.issue.main.domain.interactor.SharingRepositoryInteractor
import com.calnovo.app.issue.main.presentation.IssueListContract
import dagger.Binds
import dagger.Module
import dagger.Provides
import sharing.SharingRepository

@Module
interface IssuePresentationModule {

    @Binds
    fun bindBaseIssueListInteractor(interactor: IssueListInteractor): BaseIssueListInteractor

    @Binds
    fun bindMagazineProfilePresenter(presenter: MagazineProfilePresenter): MagazineProfileContract

    companion object {

        /**
         * A hard cast, so injecting this into an Activity that does not implement
         * MagazineProfileHybridView throws ClassCastException.
         */
        @Provides
        fun provideMagazineProfileHybridView(activity: Activity): MagazineProfileHybridView =
            activity as MagazineProfileHybridView

        /**
         * Returns the repository instance held by the interactor, so both share the same
         * SharingRepository.
         */
        @Provides
        fun provideSharingRepository(sharingRepositoryInteractor: SharingRepositoryInteractor): SharingRepository =
            sharingRepositoryInteractor.sharingRepository

        /**
         * Uses the same cast pattern as the hybrid view, so the Activity must also implement
         * IssueListContract wherever this is injected.
         */
        @Provides
        fun provideIssueListContract(activity: Activity): IssueListContract = activity as IssueListContract
    }
}
