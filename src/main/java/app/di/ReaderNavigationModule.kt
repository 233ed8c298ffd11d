package app.di

import android.app.Activity
import app.dialogs.AlertDialogHelper
import dagger.Module
import dagger.Provides

/**
 * Activity-level bindings: the dialog helper is built on the activity it shows its dialogs over.
 */
@Module
open class ReaderNavigationModule {

    @Provides
    fun provideDialogNavigator(activity: Activity): AlertDialogHelper = AlertDialogHelper(activity)
}
