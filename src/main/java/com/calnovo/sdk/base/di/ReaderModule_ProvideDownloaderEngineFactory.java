/*
 * Builds the downloader engine from the database, connectivity, file system and search
 * repositories by calling ReaderModule.provideDownloaderEngine. The engine it returns is the type
 * ReaderModule_ProvideDownloaderInteractorFactory takes, and its file system repository is the
 * type ReaderModule_ProvideFileSystemRepositoryFactory builds. Providers are stored at
 * construction and resolved together on each get().
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.base.data.db.DatabaseRepository;
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository;
import com.calnovo.sdk.downloader.DownloaderEngine;
import com.calnovo.sdk.filesystem.FileSystemRepository;
import com.calnovo.sdk.reader.domain.ReaderSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvideDownloaderEngineFactory implements Factory<DownloaderEngine> {
  private final ReaderModule module;

  /**
   * Supplies the database repository; the same repository type is also passed to the downloader
   * interactor alongside this engine.
   */
  private final Provider<DatabaseRepository> repositoryProvider;

  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  /**
   * The search repository is a type that
   * ReaderModule_ProvideCalnovoReader$readersdk_releaseFactory also takes, so the engine and the
   * reader both depend on it.
   */
  private final Provider<ReaderSearchRepository> searchRepositoryProvider;

  public ReaderModule_ProvideDownloaderEngineFactory(ReaderModule module, Provider<DatabaseRepository> repositoryProvider, Provider<ConnectivityRepository> connectivityRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider, Provider<ReaderSearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  public static ReaderModule_ProvideDownloaderEngineFactory create(ReaderModule module, Provider<DatabaseRepository> repositoryProvider, Provider<ConnectivityRepository> connectivityRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider, Provider<ReaderSearchRepository> searchRepositoryProvider) {
    return new ReaderModule_ProvideDownloaderEngineFactory(module, repositoryProvider, connectivityRepositoryProvider, fileSystemRepositoryProvider, searchRepositoryProvider);
  }

  /**
   * Passes the four values to the module in order, and Preconditions.checkNotNullFromProvides
   * turns a null engine into a NullPointerException.
   */
  public static DownloaderEngine provideDownloaderEngine(ReaderModule instance, DatabaseRepository repository, ConnectivityRepository connectivityRepository, FileSystemRepository fileSystemRepository, ReaderSearchRepository searchRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloaderEngine(repository, connectivityRepository, fileSystemRepository, searchRepository));
  }

  @Override
  public DownloaderEngine get() {
    // Each call resolves repository, connectivity, file system and search in that order, then
    // calls the module again; no engine is kept here.
    return provideDownloaderEngine(module, repositoryProvider.get(), connectivityRepositoryProvider.get(), fileSystemRepositoryProvider.get(), searchRepositoryProvider.get());
  }
}
