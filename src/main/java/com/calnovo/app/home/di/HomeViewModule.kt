/*
 * Binds HomePresenter wherever HomeView is requested, and supplies HomeActivityView by casting the
 * injected Activity, which must therefore implement HomeActivityView.
 */
package com.calnovo.app.home.di

import android.app.Activity
import com.calnovo.app.home.presentation.presenter.HomePresenter
import com.calnovo.app.home.presentation.view.activity.HomeActivityView
import com.calnovo.app.home.presentation.view.activity.HomeView
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface HomeViewModule {

    @Binds
    fun bindPresenter(presenter: HomePresenter): HomeView

    companion object {
        @Provides
        fun provideView(activity: Activity): HomeActivityView = activity as HomeActivityView
    }
}
