/*
 * Dagger module for the text tools dialog: the presenter is bound as the view actions, and the
 * injected fragment is cast so it also serves as the view.
 */
package com.calnovo.sdk.texttools.di

import com.calnovo.sdk.texttools.presentation.TextToolsContract
import com.calnovo.sdk.texttools.presentation.TextToolsPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal abstract class TextToolsDialogModule {

    @Binds
    abstract fun bindPresenter(presenter: TextToolsPresenter): TextToolsContract.ViewActions

    companion object {
        @Provides
        fun bindView(fragment: androidx.fragment.app.Fragment): TextToolsContract.View {
            // Throws ClassCastException if the fragment does not implement the view contract.
            return fragment as TextToolsContract.View
        }
    }
}
