package com.calnovo.sdk.base.di;

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;

import dj.c_2;
import dj.e_2;

/**
 * Supplies CoroutineDispatchers straight from the module with no other inputs. Each get() calls
 * the module again rather than caching a result.
 */
public final class ReaderModule_ProvideCoroutineDispatchersFactory implements c_2<CoroutineDispatchers> {
  private final ReaderModule module;

  public ReaderModule_ProvideCoroutineDispatchersFactory(ReaderModule module) {
    this.module = module;
  }

  public static ReaderModule_ProvideCoroutineDispatchersFactory create(ReaderModule module) {
    return new ReaderModule_ProvideCoroutineDispatchersFactory(module);
  }

  public static CoroutineDispatchers provideCoroutineDispatchers(ReaderModule instance) {
    return e_2.e(instance.provideCoroutineDispatchers());
  }

  @Override
  public CoroutineDispatchers get() {
    return provideCoroutineDispatchers(module);
  }
}
