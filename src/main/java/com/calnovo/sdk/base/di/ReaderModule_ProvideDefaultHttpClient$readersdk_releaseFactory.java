/*
 * Supplies an OkHttpClient from ReaderModule.provideDefaultHttpClient$readersdk_release, which
 * takes no arguments. Each get() calls the module again, so client sharing depends on the module
 * or the binding, and a null result raises a NullPointerException.
 */
package com.calnovo.sdk.base.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ReaderModule_ProvideDefaultHttpClient$readersdk_releaseFactory implements Factory<OkHttpClient> {
  private final ReaderModule module;

  public ReaderModule_ProvideDefaultHttpClient$readersdk_releaseFactory(ReaderModule module) {
    this.module = module;
  }

  public static ReaderModule_ProvideDefaultHttpClient$readersdk_releaseFactory create(
      ReaderModule module) {
    return new ReaderModule_ProvideDefaultHttpClient$readersdk_releaseFactory(module);
  }

  public static OkHttpClient provideDefaultHttpClient$readersdk_release(ReaderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultHttpClient$readersdk_release());
  }

  @Override
  public OkHttpClient get() {
    return provideDefaultHttpClient$readersdk_release(module);
  }
}
