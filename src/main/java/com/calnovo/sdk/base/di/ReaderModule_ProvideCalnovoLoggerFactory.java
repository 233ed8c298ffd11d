/*
 * Builds the logger repository from the Android Application and the API configuration by calling
 * ReaderModule.provideCalnovoLogger. Both providers are stored at construction and resolved only
 * when get() runs.
 */
package com.calnovo.sdk.base.di;

import android.app.Application;
import com.calnovo.sdk.CalnovoApiConfiguration;
import logger.ZinioLoggerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvideCalnovoLoggerFactory implements Factory<ZinioLoggerRepository> {
  private final ReaderModule module;

  /**
   * The Application is passed straight through to the module, so anything it needs from the
   * application context comes from this provider.
   */
  private final Provider<Application> appProvider;

  private final Provider<CalnovoApiConfiguration> apiConfigurationProvider;

  public ReaderModule_ProvideCalnovoLoggerFactory(ReaderModule module, Provider<Application> appProvider, Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.apiConfigurationProvider = apiConfigurationProvider;
  }

  public static ReaderModule_ProvideCalnovoLoggerFactory create(ReaderModule module, Provider<Application> appProvider, Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    return new ReaderModule_ProvideCalnovoLoggerFactory(module, appProvider, apiConfigurationProvider);
  }

  /**
   * The module's result is checked with Preconditions.checkNotNullFromProvides, so a null logger
   * becomes a NullPointerException here instead of reaching callers.
   */
  public static ZinioLoggerRepository provideCalnovoLogger(ReaderModule instance, Application app, CalnovoApiConfiguration apiConfiguration) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalnovoLogger(app, apiConfiguration));
  }

  @Override
  public ZinioLoggerRepository get() {
    // The app provider is resolved before the configuration provider, following Java's
    // left-to-right argument order, and both are resolved again on each call.
    return provideCalnovoLogger(module, appProvider.get(), apiConfigurationProvider.get());
  }
}
