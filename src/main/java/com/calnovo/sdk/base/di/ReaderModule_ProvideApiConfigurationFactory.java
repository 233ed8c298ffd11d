/*
 * Returns the CalnovoApiConfiguration held or built by ReaderModule.provideApiConfiguration, with
 * no other dependencies. Each get() asks the module again, and a null result raises a
 * NullPointerException from checkNotNullFromProvides.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.CalnovoApiConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideApiConfigurationFactory implements Factory<CalnovoApiConfiguration> {
  private final ReaderModule module;

  public ReaderModule_ProvideApiConfigurationFactory(ReaderModule module) {
    this.module = module;
  }

  public static ReaderModule_ProvideApiConfigurationFactory create(ReaderModule module) {
    return new ReaderModule_ProvideApiConfigurationFactory(module);
  }

  public static CalnovoApiConfiguration provideApiConfiguration(ReaderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiConfiguration());
  }

  @Override
  public CalnovoApiConfiguration get() {
    return provideApiConfiguration(module);
  }
}
