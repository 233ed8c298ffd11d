/*
 * Builds the file system repository from the Android Application through
 * ReaderModule.provideFileSystemRepository. Several factories here take that repository type:
 * content, downloader engine and article interactor.
 */
package com.calnovo.sdk.base.di;

import android.app.Application;
import com.calnovo.sdk.filesystem.FileSystemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvideFileSystemRepositoryFactory implements Factory<FileSystemRepository> {
  private final ReaderModule module;

  private final Provider<Application> applicationProvider;

  public ReaderModule_ProvideFileSystemRepositoryFactory(ReaderModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ReaderModule_ProvideFileSystemRepositoryFactory create(ReaderModule module, Provider<Application> applicationProvider) {
    return new ReaderModule_ProvideFileSystemRepositoryFactory(module, applicationProvider);
  }

  /**
   * The application goes to the module unchanged. Preconditions.checkNotNullFromProvides turns a
   * null repository into a NullPointerException.
   */
  public static FileSystemRepository provideFileSystemRepository(ReaderModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileSystemRepository(application));
  }

  @Override
  public FileSystemRepository get() {
    // Resolves the application and calls the module on each request; any sharing of one repository
    // has to come from the provider or the module.
    return provideFileSystemRepository(module, applicationProvider.get());
  }
}
