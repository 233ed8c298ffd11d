/*
 * Dagger factory that supplies a LibrarySyncService2, built by AppModule from the Application and
 * SharedPreferences, although its names speak of a repository. get() resolves the application
 * provider and then the preferences provider, and passes both to the static provide method, which
 * calls the module and throws NullPointerException on a null result. No instance is kept here, so
 * each get() asks the module again.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.librarysync.LibrarySyncService2;

import javax.inject.Provider;

public final class SyncLibraryServiceRepositoryFactory implements Factory<LibrarySyncService2> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  /**
   * SharedPreferences come from their own binding rather than being opened from the Application
   * here.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SyncLibraryServiceRepositoryFactory(AppModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LibrarySyncService2 get() {
    return provideSyncLibraryServiceRepository$app_release(module, applicationProvider.get(), sharedPreferencesProvider.get());
  }

  public static SyncLibraryServiceRepositoryFactory create(AppModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SyncLibraryServiceRepositoryFactory(module, applicationProvider, sharedPreferencesProvider);
  }

  public static LibrarySyncService2 provideSyncLibraryServiceRepository$app_release(
      AppModule instance, Application application, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.provideSyncLibraryServiceRepository$app_release(application, sharedPreferences));
  }
}
