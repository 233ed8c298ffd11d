/*
 * Hands out the CalnovoConfiguration from ReaderModule.provideConfiguration, without other inputs.
 * Every get() calls the module again, and checkNotNullFromProvides turns a null result into a
 * NullPointerException.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.CalnovoConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideConfigurationFactory implements Factory<CalnovoConfiguration> {
  private final ReaderModule module;

  public ReaderModule_ProvideConfigurationFactory(ReaderModule module) {
    this.module = module;
  }

  public static ReaderModule_ProvideConfigurationFactory create(ReaderModule module) {
    return new ReaderModule_ProvideConfigurationFactory(module);
  }

  public static CalnovoConfiguration provideConfiguration(ReaderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfiguration());
  }

  @Override
  public CalnovoConfiguration get() {
    return provideConfiguration(module);
  }
}
