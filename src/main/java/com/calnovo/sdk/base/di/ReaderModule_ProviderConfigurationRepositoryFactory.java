/*
 * Supplies the ReaderConfigurationRepository for Dagger by calling
 * ReaderModule.providerConfigurationRepository, which takes no arguments. get() calls it every
 * time and stores nothing, so whether callers share one result depends on the module method.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.reader.domain.ReaderConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProviderConfigurationRepositoryFactory implements Factory<ReaderConfigurationRepository> {
  private final ReaderModule module;

  public ReaderModule_ProviderConfigurationRepositoryFactory(ReaderModule module) {
    this.module = module;
  }

  public static ReaderModule_ProviderConfigurationRepositoryFactory create(ReaderModule module) {
    return new ReaderModule_ProviderConfigurationRepositoryFactory(module);
  }

  public static ReaderConfigurationRepository providerConfigurationRepository(ReaderModule instance) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerConfigurationRepository());
  }

  @Override
  public ReaderConfigurationRepository get() {
    return providerConfigurationRepository(module);
  }
}
