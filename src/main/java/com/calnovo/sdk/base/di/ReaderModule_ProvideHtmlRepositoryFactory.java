/*
 * Builds the HTML repository with no dependencies besides the module, calling
 * ReaderModule.provideHtmlRepository on each get().
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.reader.domain.HtmlRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideHtmlRepositoryFactory implements Factory<HtmlRepository> {
  private final ReaderModule module;

  public ReaderModule_ProvideHtmlRepositoryFactory(ReaderModule module) {
    this.module = module;
  }

  public static ReaderModule_ProvideHtmlRepositoryFactory create(ReaderModule module) {
    return new ReaderModule_ProvideHtmlRepositoryFactory(module);
  }

  /**
   * Takes only the module. Preconditions.checkNotNullFromProvides rejects a null repository with
   * NullPointerException.
   */
  public static HtmlRepository provideHtmlRepository(ReaderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHtmlRepository());
  }

  @Override
  public HtmlRepository get() {
    // The module is called each time, and this class keeps no result.
    return provideHtmlRepository(module);
  }
}
