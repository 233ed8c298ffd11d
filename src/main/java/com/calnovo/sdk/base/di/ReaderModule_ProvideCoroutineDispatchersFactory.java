/*
 * Returns the CoroutineDispatchers chosen by ReaderModule.provideCoroutineDispatchers, with no
 * dependencies. The module is consulted on each get(), and a null result is rejected with a
 * NullPointerException by checkNotNullFromProvides.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideCoroutineDispatchersFactory implements Factory<CoroutineDispatchers> {
  private final ReaderModule module;

  public ReaderModule_ProvideCoroutineDispatchersFactory(ReaderModule module) {
    this.module = module;
  }

  public static ReaderModule_ProvideCoroutineDispatchersFactory create(ReaderModule module) {
    return new ReaderModule_ProvideCoroutineDispatchersFactory(module);
  }

  public static CoroutineDispatchers provideCoroutineDispatchers(ReaderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineDispatchers());
  }

  @Override
  public CoroutineDispatchers get() {
    return provideCoroutineDispatchers(module);
  }
}
