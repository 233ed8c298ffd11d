/*
 * Dependency bindings for the free-trial screen: the presenter contract maps to
 * FreeTrialPresenter, and the view is the activity itself, cast to FreeTrialView. An activity that
 * does not implement FreeTrialView makes the cast throw ClassCastException.
 */
package com.calnovo.app.issue.freetrial.di

import android.app.Activity
import com.calnovo.app.issue.freetrial.presentation.FreeTrialPresenter
import com.calnovo.app.issue.freetrial.presentation.FreeTrialPresenterContract
import com.calnovo.app.issue.freetrial.presentation.FreeTrialView

interface FreeTrialModule {

    fun bindPresenter(presenter: FreeTrialPresenter): FreeTrialPresenterContract

    companion object {

        fun provideView(activity: Activity): FreeTrialView = activity as FreeTrialView
    }
}
