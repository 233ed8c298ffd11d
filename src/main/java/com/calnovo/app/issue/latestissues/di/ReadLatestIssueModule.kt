/*
 * Wires the read-latest-issue dialog for Dagger. The view comes from casting the injected
 * Fragment, and ReadLatestIssueDialogPresenter is bound as the ReadLatestIssuePresenter that the
 * fragment receives.
 */
package com.calnovo.app.issue.latestissues.di

import androidx.fragment.app.Fragment
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogPresenter
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogView
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssuePresenter
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface ReadLatestIssueModule {

    @Module
    companion object {
        @Provides
        fun provideView(
            fragment: Fragment
        ): ReadLatestIssueDialogView {
            // The Fragment in the graph must implement ReadLatestIssueDialogView; otherwise this
            // cast throws ClassCastException when the view is provided.
            return fragment as ReadLatestIssueDialogView
        }
    }

    @Binds
    fun bindPresenter(
        presenter: ReadLatestIssueDialogPresenter
    ): ReadLatestIssuePresenter
}
