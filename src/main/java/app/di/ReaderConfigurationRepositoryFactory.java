/*
 * Dagger factory that supplies a ReaderConfigurationRepository2 built by AppModule from an
 * AppConfig, SharedPreferences and an SDK repository. get() resolves the three providers in that
 * order, configuration, then preferences, then SDK repository.
 * LibraryConfigurationRepositoryFactory takes preferences first instead. The static provide method
 * keeps this factory's order when calling the module and throws NullPointerException on a null
 * result.
 */
package app.di;

import android.content.SharedPreferences;

import com.calnovo.app.reader.data.CalnovoSdkRepository;
import config.AppConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import reader.ReaderConfigurationRepository2;

import javax.inject.Provider;

public final class ReaderConfigurationRepositoryFactory implements Factory<ReaderConfigurationRepository2> {
  private final AppModule module;

  /**
   * Yields an AppConfig, which the module receives as its first argument.
   */
  private final Provider<AppConfig> configurationRepositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Provider of the SDK repository, passed last; its own factory calls the module on every get(),
   * so whether this receives a shared instance depends on how the module or component supplies it.
   */
  private final Provider<CalnovoSdkRepository> calnovoSdkRepositoryProvider;

  public ReaderConfigurationRepositoryFactory(AppModule module,
      Provider<AppConfig> configurationRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<CalnovoSdkRepository> calnovoSdkRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.calnovoSdkRepositoryProvider = calnovoSdkRepositoryProvider;
  }

  @Override
  public ReaderConfigurationRepository2 get() {
    return provideReaderConfigurationRepository$app_release(module, configurationRepositoryProvider.get(), preferencesProvider.get(), calnovoSdkRepositoryProvider.get());
  }

  public static ReaderConfigurationRepositoryFactory create(AppModule module,
      Provider<AppConfig> configurationRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<CalnovoSdkRepository> calnovoSdkRepositoryProvider) {
    return new ReaderConfigurationRepositoryFactory(module, configurationRepositoryProvider, preferencesProvider, calnovoSdkRepositoryProvider);
  }

  public static ReaderConfigurationRepository2 provideReaderConfigurationRepository$app_release(
      AppModule instance, AppConfig configurationRepository,
      SharedPreferences preferences, CalnovoSdkRepository sdkRepository) {
    return Preconditions.checkNotNull(instance.provideReaderConfigurationRepository$app_release(configurationRepository, preferences, sdkRepository));
  }
}
