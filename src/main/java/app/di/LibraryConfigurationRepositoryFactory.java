/*
 * Dagger factory that supplies a LibraryConfigurationRepository built by AppModule from
 * SharedPreferences and AppConfig. get() resolves both providers, preferences first and then
 * configuration, and passes them to the static provide method, which calls the module and rejects
 * a null result with NullPointerException. No repository is cached here, so each get() asks the
 * module again.
 */
package app.di;

import android.content.SharedPreferences;

import com.calnovo.app.library.domain.LibraryConfigurationRepository;

import config.AppConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryConfigurationRepositoryFactory implements Factory<LibraryConfigurationRepository> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Yields an AppConfig despite its repository-style name; the module receives this value as its
   * second argument.
   */
  private final Provider<AppConfig> configurationRepositoryProvider;

  public LibraryConfigurationRepositoryFactory(AppModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<AppConfig> configurationRepositoryProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public LibraryConfigurationRepository get() {
    return provideLibraryConfigurationRepository$app_release(module, preferencesProvider.get(), configurationRepositoryProvider.get());
  }

  public static LibraryConfigurationRepositoryFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<AppConfig> configurationRepositoryProvider) {
    return new LibraryConfigurationRepositoryFactory(module, preferencesProvider, configurationRepositoryProvider);
  }

  public static LibraryConfigurationRepository provideLibraryConfigurationRepository$app_release(
      AppModule instance, SharedPreferences preferences, AppConfig configurationRepository) {
    return Preconditions.checkNotNull(instance.provideLibraryConfigurationRepository$app_release(preferences, configurationRepository));
  }
}
