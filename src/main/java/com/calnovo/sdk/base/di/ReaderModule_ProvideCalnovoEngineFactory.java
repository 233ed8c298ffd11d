/*
 * Builds the engine object from a single download service interactor by calling
 * ReaderModule.provideCalnovoEngine. The provider is resolved on every get().
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.downloader.DownloadServiceInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvideCalnovoEngineFactory implements Factory<CalnovoProEngine> {
  private final ReaderModule module;

  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  public ReaderModule_ProvideCalnovoEngineFactory(ReaderModule module, Provider<DownloadServiceInteractor> downloadServiceInteractorProvider) {
    this.module = module;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
  }

  public static ReaderModule_ProvideCalnovoEngineFactory create(ReaderModule module, Provider<DownloadServiceInteractor> downloadServiceInteractorProvider) {
    return new ReaderModule_ProvideCalnovoEngineFactory(module, downloadServiceInteractorProvider);
  }

  /**
   * Throws NullPointerException through Preconditions.checkNotNullFromProvides if the module
   * method returns null, so the engine it returns is never null.
   */
  public static CalnovoProEngine provideCalnovoEngine(ReaderModule instance, DownloadServiceInteractor downloadServiceInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalnovoEngine(downloadServiceInteractor));
  }

  @Override
  public CalnovoProEngine get() {
    // Nothing is cached here, so each call asks the provider again and rebuilds through the
    // module.
    return provideCalnovoEngine(module, downloadServiceInteractorProvider.get());
  }
}
