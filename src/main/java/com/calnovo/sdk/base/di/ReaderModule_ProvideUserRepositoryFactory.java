/*
 * Supplies the UserRepository for Dagger from SharedPreferences and the SDK configuration object.
 * On each call, get() reads both providers, preferences first, and passes them with the
 * ReaderModule to provideUserRepository. The static method takes both objects ready-made. Nothing
 * is cached, so repeated calls build the chain again.
 */
package com.calnovo.sdk.base.di;

import android.content.SharedPreferences;
import com.calnovo.sdk.CalnovoConfiguration;
import com.calnovo.sdk.configuration.domain.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final ReaderModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CalnovoConfiguration> calnovoConfigurationProvider;

  /**
   * The providers are kept, not their values, so construction creates nothing.
   */
  public ReaderModule_ProvideUserRepositoryFactory(ReaderModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<CalnovoConfiguration> calnovoConfigurationProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.calnovoConfigurationProvider = calnovoConfigurationProvider;
  }

  public static ReaderModule_ProvideUserRepositoryFactory create(ReaderModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<CalnovoConfiguration> calnovoConfigurationProvider) {
    return new ReaderModule_ProvideUserRepositoryFactory(module, sharedPreferencesProvider, calnovoConfigurationProvider);
  }

  public static UserRepository provideUserRepository(ReaderModule instance, SharedPreferences sharedPreferences, CalnovoConfiguration calnovoConfiguration) {
    // A null result ends in a NullPointerException, never in an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(sharedPreferences, calnovoConfiguration));
  }

  @Override
  public UserRepository get() {
    return provideUserRepository(module, sharedPreferencesProvider.get(), calnovoConfigurationProvider.get());
  }
}
