/*
 * Binds the bottom sheet's presenter and exposes the hosting fragment as its view.
 */
package com.calnovo.app.issue.main.di

import androidx.fragment.app.Fragment
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheetPresenter
import com.calnovo.app.issue.main.presentation.view.IssueOptionsPresenter
import com.calnovo.app.issue.main.presentation.view.IssueOptionsView
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface IssueOptionsBottomSheetModule {

    @Binds
    fun bindPresenter(presenter: IssueOptionsBottomSheetPresenter): IssueOptionsPresenter

    companion object {

        /**
         * A hard cast, so a fragment that does not implement IssueOptionsView fails with
         * ClassCastException at injection.
         */
        @Provides
        fun provideView(fragment: Fragment): IssueOptionsView = fragment as IssueOptionsView
    }
}
