package com.calnovo.sdk.base.di;

import com.calnovo.sdk.CalnovoApiConfiguration;

import dj.c_2;
import dj.e_2;

/**
 * Needs nothing besides the module itself, so get() returns whatever provideApiConfiguration
 * yields on each call.
 */
public final class ReaderModule_ProvideApiConfigurationFactory implements c_2<CalnovoApiConfiguration> {
  private final ReaderModule module;

  public ReaderModule_ProvideApiConfigurationFactory(ReaderModule module) {
    this.module = module;
  }

  public static ReaderModule_ProvideApiConfigurationFactory create(ReaderModule module) {
    return new ReaderModule_ProvideApiConfigurationFactory(module);
  }

  public static CalnovoApiConfiguration provideApiConfiguration(ReaderModule instance) {
    return e_2.e(instance.provideApiConfiguration());
  }

  @Override
  public CalnovoApiConfiguration get() {
    return provideApiConfiguration(module);
  }
}
