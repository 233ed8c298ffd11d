/*
 * Builds the downloader interactor from a database repository and a downloader engine by calling
 * ReaderModule.provideDownloaderInteractor. Both providers are resolved on every get().
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.base.data.db.DatabaseRepository;
import com.calnovo.sdk.downloader.DownloaderEngine;
import com.calnovo.sdk.downloader.domain.DownloaderInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvideDownloaderInteractorFactory implements Factory<DownloaderInteractor> {
  private final ReaderModule module;

  private final Provider<DatabaseRepository> repositoryProvider;

  /**
   * Supplies the engine type built by ReaderModule_ProvideDownloaderEngineFactory, so resolving it
   * resolves that factory's four dependencies too.
   */
  private final Provider<DownloaderEngine> engineProvider;

  public ReaderModule_ProvideDownloaderInteractorFactory(ReaderModule module, Provider<DatabaseRepository> repositoryProvider, Provider<DownloaderEngine> engineProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.engineProvider = engineProvider;
  }

  public static ReaderModule_ProvideDownloaderInteractorFactory create(ReaderModule module, Provider<DatabaseRepository> repositoryProvider, Provider<DownloaderEngine> engineProvider) {
    return new ReaderModule_ProvideDownloaderInteractorFactory(module, repositoryProvider, engineProvider);
  }

  /**
   * A null return from the module becomes a NullPointerException through
   * Preconditions.checkNotNullFromProvides.
   */
  public static DownloaderInteractor provideDownloaderInteractor(ReaderModule instance, DatabaseRepository repository, DownloaderEngine engine) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloaderInteractor(repository, engine));
  }

  @Override
  public DownloaderInteractor get() {
    // The repository is resolved before the engine, and both are resolved afresh each time because
    // this class stores no result.
    return provideDownloaderInteractor(module, repositoryProvider.get(), engineProvider.get());
  }
}
