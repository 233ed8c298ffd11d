/*
 * Supplies the ReaderSearchRepository for Dagger from an HtmlCleanerInteractor, the
 * DatabaseRepository and the FileSystemRepository. On each call, get() resolves these three
 * providers in that order and hands the results, with the bound ReaderModule, to
 * provideSearchRepository. The static method accepts the three objects directly. The providers are
 * stored untouched at construction, so none of the three is built until the first get(). No result
 * is remembered between calls, and a null from the module is rejected instead of injected.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.base.data.db.DatabaseRepository;
import com.calnovo.sdk.filesystem.FileSystemRepository;
import com.calnovo.sdk.reader.domain.HtmlCleanerInteractor;
import com.calnovo.sdk.reader.domain.ReaderSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvideSearchRepositoryFactory implements Factory<ReaderSearchRepository> {
  private final ReaderModule module;

  private final Provider<HtmlCleanerInteractor> htmlCleanerProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  public ReaderModule_ProvideSearchRepositoryFactory(ReaderModule module, Provider<HtmlCleanerInteractor> htmlCleanerProvider, Provider<DatabaseRepository> databaseRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.module = module;
    this.htmlCleanerProvider = htmlCleanerProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  public static ReaderModule_ProvideSearchRepositoryFactory create(ReaderModule module, Provider<HtmlCleanerInteractor> htmlCleanerProvider, Provider<DatabaseRepository> databaseRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new ReaderModule_ProvideSearchRepositoryFactory(module, htmlCleanerProvider, databaseRepositoryProvider, fileSystemRepositoryProvider);
  }

  public static ReaderSearchRepository provideSearchRepository(ReaderModule instance, HtmlCleanerInteractor htmlCleaner, DatabaseRepository databaseRepository, FileSystemRepository fileSystemRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRepository(htmlCleaner, databaseRepository, fileSystemRepository));
  }

  @Override
  public ReaderSearchRepository get() {
    // Each dependency provider is queried once per call.
    return provideSearchRepository(module, htmlCleanerProvider.get(), databaseRepositoryProvider.get(), fileSystemRepositoryProvider.get());
  }
}
