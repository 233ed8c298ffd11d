/*
 * Builds the downloader listener interactor with no dependencies besides the module. Each get()
 * calls ReaderModule.provideDownloaderListenerInteractor again.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.downloader.domain.DownloaderListenerInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideDownloaderListenerInteractorFactory implements Factory<DownloaderListenerInteractor> {
  private final ReaderModule module;

  public ReaderModule_ProvideDownloaderListenerInteractorFactory(ReaderModule module) {
    this.module = module;
  }

  public static ReaderModule_ProvideDownloaderListenerInteractorFactory create(ReaderModule module) {
    return new ReaderModule_ProvideDownloaderListenerInteractorFactory(module);
  }

  /**
   * With no inputs, the result depends only on the module. A null return throws
   * NullPointerException through Preconditions.checkNotNullFromProvides.
   */
  public static DownloaderListenerInteractor provideDownloaderListenerInteractor(ReaderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloaderListenerInteractor());
  }

  @Override
  public DownloaderListenerInteractor get() {
    // Calls the module on every request, because nothing here keeps the earlier result.
    return provideDownloaderListenerInteractor(module);
  }
}
