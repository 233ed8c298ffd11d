/*
 * Lets Dagger supply the table of contents presenter as its view actions and the injected View as
 * its contract view.
 */
package com.calnovo.sdk.toc.di

import android.view.View
import com.calnovo.sdk.toc.presentation.TocContract
import com.calnovo.sdk.toc.presentation.TocPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * Table of contents module.
 */
@Module
internal abstract class TocModule {

    @Binds
    abstract fun bindPresenter(presenter: TocPresenter): TocContract.ViewActions

    companion object {

        @Provides
        @JvmName("provideView\$readersdk_release")
        internal fun provideView(view: View): TocContract.View {
            // The injected View must implement TocContract.View, or this cast throws a
            // ClassCastException.
            return view as TocContract.View
        }
    }
}
