package com.calnovo.sdk.base.di;

import com.calnovo.sdk.CalnovoConfiguration;

import dj.c_2;
import dj.e_2;

/**
 * No provider dependencies. Each get() delegates straight to the module's provideConfiguration, so
 * any reuse is the module's choice.
 */
public final class ReaderModule_ProvideConfigurationFactory implements c_2<CalnovoConfiguration> {
  private final ReaderModule module;

  public ReaderModule_ProvideConfigurationFactory(ReaderModule module) {
    this.module = module;
  }

  public static ReaderModule_ProvideConfigurationFactory create(ReaderModule module) {
    return new ReaderModule_ProvideConfigurationFactory(module);
  }

  public static CalnovoConfiguration provideConfiguration(ReaderModule instance) {
    return e_2.e(instance.provideConfiguration());
  }

  @Override
  public CalnovoConfiguration get() {
    return provideConfiguration(module);
  }
}
