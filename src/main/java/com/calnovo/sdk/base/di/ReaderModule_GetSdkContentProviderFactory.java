/*
 * Builds the SdkContentProvider by passing a DatabaseRepository and a FileSystemRepository to
 * ReaderModule.getSdkContentProvider. The providers are stored untouched at construction and read
 * only inside get(), so the repositories are resolved lazily and afresh on every request.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.base.data.db.DatabaseRepository;
import com.calnovo.sdk.filesystem.FileSystemRepository;
import com.calnovo.sdk.reader.domain.SdkContentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_GetSdkContentProviderFactory implements Factory<SdkContentProvider> {
  private final ReaderModule module;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  public ReaderModule_GetSdkContentProviderFactory(ReaderModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  public static ReaderModule_GetSdkContentProviderFactory create(ReaderModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new ReaderModule_GetSdkContentProviderFactory(module, databaseRepositoryProvider, fileSystemRepositoryProvider);
  }

  /**
   * Usable without providers when both repositories are already in hand; it still rejects a null
   * module result with a NullPointerException via checkNotNullFromProvides.
   */
  public static SdkContentProvider getSdkContentProvider(ReaderModule instance,
      DatabaseRepository databaseRepository, FileSystemRepository fileSystemRepository) {
    return Preconditions.checkNotNullFromProvides(instance.getSdkContentProvider(databaseRepository, fileSystemRepository));
  }

  @Override
  public SdkContentProvider get() {
    // The database repository is obtained before the file system repository because arguments are
    // evaluated left to right; the module decides whether the two are combined or retained.
    return getSdkContentProvider(module, databaseRepositoryProvider.get(), fileSystemRepositoryProvider.get());
  }
}
