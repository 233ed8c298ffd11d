/*
 * Dagger factory that supplies an AlertDialogHelper from ReaderNavigationModule, built for an
 * Activity. get() resolves the Activity provider each time and hands the result to the static
 * provide method, which rejects a null helper with NullPointerException.
 */
package app.di;

import android.app.Activity;

import app.dialogs.AlertDialogHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogNavigatorFactory implements Factory<AlertDialogHelper> {
  private final ReaderNavigationModule module;

  /**
   * Supplies the Activity the helper is built for; it is read on every get(), not when this
   * factory is constructed.
   */
  private final Provider<Activity> activityProvider;

  public DialogNavigatorFactory(ReaderNavigationModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AlertDialogHelper get() {
    return provideDialogNavigator(module, activityProvider.get());
  }

  public static DialogNavigatorFactory create(ReaderNavigationModule module,
      Provider<Activity> activityProvider) {
    return new DialogNavigatorFactory(module, activityProvider);
  }

  public static AlertDialogHelper provideDialogNavigator(ReaderNavigationModule instance,
      Activity activity) {
    return Preconditions.checkNotNull(instance.provideDialogNavigator(activity));
  }
}
