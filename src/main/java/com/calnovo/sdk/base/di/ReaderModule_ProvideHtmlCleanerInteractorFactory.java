/*
 * Builds the HTML cleaner interactor from an HTML repository through
 * ReaderModule.provideHtmlCleanerInteractor. The repository provider is resolved on every get().
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.reader.domain.HtmlCleanerInteractor;
import com.calnovo.sdk.reader.domain.HtmlRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvideHtmlCleanerInteractorFactory implements Factory<HtmlCleanerInteractor> {
  private final ReaderModule module;

  /**
   * Supplies the HtmlRepository type, the same type ReaderModule_ProvideHtmlRepositoryFactory
   * builds without any inputs.
   */
  private final Provider<HtmlRepository> htmlProvider;

  public ReaderModule_ProvideHtmlCleanerInteractorFactory(ReaderModule module, Provider<HtmlRepository> htmlProvider) {
    this.module = module;
    this.htmlProvider = htmlProvider;
  }

  public static ReaderModule_ProvideHtmlCleanerInteractorFactory create(ReaderModule module, Provider<HtmlRepository> htmlProvider) {
    return new ReaderModule_ProvideHtmlCleanerInteractorFactory(module, htmlProvider);
  }

  /**
   * A null return from the module makes Preconditions.checkNotNullFromProvides throw
   * NullPointerException.
   */
  public static HtmlCleanerInteractor provideHtmlCleanerInteractor(ReaderModule instance, HtmlRepository html) {
    return Preconditions.checkNotNullFromProvides(instance.provideHtmlCleanerInteractor(html));
  }

  @Override
  public HtmlCleanerInteractor get() {
    // The repository is resolved again on each call before the module builds the interactor.
    return provideHtmlCleanerInteractor(module, htmlProvider.get());
  }
}
