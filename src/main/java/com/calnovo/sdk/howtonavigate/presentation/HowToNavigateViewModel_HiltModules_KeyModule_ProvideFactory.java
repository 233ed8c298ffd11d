/*
 * Supplies the HowToNavigateViewModel key string. The factory has a single shared instance, made
 * by the holder class when create() first touches it.
 */
package com.calnovo.sdk.howtonavigate.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HowToNavigateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HowToNavigateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if the module returns null, which cannot happen for this constant string.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HowToNavigateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HowToNavigateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HowToNavigateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
