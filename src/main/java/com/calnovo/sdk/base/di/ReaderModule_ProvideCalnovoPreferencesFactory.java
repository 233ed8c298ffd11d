/*
 * Builds the preferences object from user data, connectivity, the engine, an analytics tracker and
 * the configuration, all passed to ReaderModule.provideCalnovoPreferences. Five providers are
 * stored unresolved and read together on each get(). The engine it takes is the type that
 * ReaderModule_ProvideCalnovoEngineFactory builds, and the preferences it returns are a type that
 * ReaderModule_ProvideCalnovoContentFactory consumes. Building preferences therefore needs an
 * engine to be available first.
 */
package com.calnovo.sdk.base.di;

import analytics.AnalyticsTracker;
import com.calnovo.sdk.CalnovoConfiguration;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository;
import com.calnovo.sdk.configuration.domain.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvideCalnovoPreferencesFactory implements Factory<CalnovoProPreferences> {
  private final ReaderModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  /**
   * Resolving this provider requires the engine type, which is built from a download service
   * interactor, so asking for preferences also pulls in that chain.
   */
  private final Provider<CalnovoProEngine> calnovoProEngineProvider;

  /**
   * Despite its name, this field holds a provider of AnalyticsTracker. It is passed in the
   * module's fourth position.
   */
  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<CalnovoConfiguration> configurationProvider;

  /**
   * No argument is null-checked; a missing provider fails as a NullPointerException on the first
   * get().
   */
  public ReaderModule_ProvideCalnovoPreferencesFactory(ReaderModule module, Provider<UserRepository> userRepositoryProvider, Provider<ConnectivityRepository> connectivityRepositoryProvider, Provider<CalnovoProEngine> calnovoProEngineProvider, Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider, Provider<CalnovoConfiguration> configurationProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.calnovoProEngineProvider = calnovoProEngineProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.configurationProvider = configurationProvider;
  }

  public static ReaderModule_ProvideCalnovoPreferencesFactory create(ReaderModule module, Provider<UserRepository> userRepositoryProvider, Provider<ConnectivityRepository> connectivityRepositoryProvider, Provider<CalnovoProEngine> calnovoProEngineProvider, Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider, Provider<CalnovoConfiguration> configurationProvider) {
    return new ReaderModule_ProvideCalnovoPreferencesFactory(module, userRepositoryProvider, connectivityRepositoryProvider, calnovoProEngineProvider, calnovoAnalyticsRepositoryProvider, configurationProvider);
  }

  /**
   * The five values are passed to the module in the order received. A null result is turned into a
   * NullPointerException by Preconditions.checkNotNullFromProvides.
   */
  public static CalnovoProPreferences provideCalnovoPreferences(ReaderModule instance, UserRepository userRepository, ConnectivityRepository connectivityRepository, CalnovoProEngine calnovoProEngine, AnalyticsTracker calnovoAnalyticsRepository, CalnovoConfiguration configuration) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalnovoPreferences(userRepository, connectivityRepository, calnovoProEngine, calnovoAnalyticsRepository, configuration));
  }

  @Override
  public CalnovoProPreferences get() {
    // Providers are resolved left to right: user repository, connectivity, engine, analytics,
    // configuration. A provider that fails stops the later ones from being resolved, and the
    // module is not called. Each call repeats all five resolutions because this class keeps no
    // result.
    return provideCalnovoPreferences(module, userRepositoryProvider.get(), connectivityRepositoryProvider.get(), calnovoProEngineProvider.get(), calnovoAnalyticsRepositoryProvider.get(), configurationProvider.get());
  }
}
