/*
 * Dagger module that binds TocListPresenter as the TocListPresenter2 implementation and supplies
 * the view by casting the injected Activity, which therefore must implement TocListView.
 */
package com.calnovo.app.issue.toc.di

import android.app.Activity
import com.calnovo.app.issue.toc.presentation.TocListPresenter
import com.calnovo.app.issue.toc.presentation.TocListView
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface TocModule {

    @Binds
    fun bindPresenter(presenter: TocListPresenter): com.calnovo.app.issue.toc.presentation.TocListPresenter2

    @Module
    companion object {
        @Provides
        fun provideView(activity: Activity): TocListView = activity as TocListView
    }
}
