/*
 * Dagger factory that supplies a LauncherShortcutsRepository built by AppModule from the
 * Application. get() resolves the Application provider and forwards the result through the static
 * provide method, whose checkNotNull turns a null module result into a NullPointerException.
 */
package app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import shortcuts.LauncherShortcutsRepository;

import javax.inject.Provider;

public final class LauncherShortcutsRepositoryFactory implements Factory<LauncherShortcutsRepository> {
  private final AppModule module;

  /**
   * Although it is named for a context, this provider yields the Application itself, and that is
   * what the module method receives.
   */
  private final Provider<Application> contextProvider;

  public LauncherShortcutsRepositoryFactory(AppModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LauncherShortcutsRepository get() {
    return provideLauncherShortcutsRepository(module, contextProvider.get());
  }

  public static LauncherShortcutsRepositoryFactory create(AppModule module,
      Provider<Application> contextProvider) {
    return new LauncherShortcutsRepositoryFactory(module, contextProvider);
  }

  public static LauncherShortcutsRepository provideLauncherShortcutsRepository(AppModule instance,
      Application context) {
    return Preconditions.checkNotNull(instance.provideLauncherShortcutsRepository(context));
  }
}
