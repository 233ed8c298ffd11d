/*
 * Builds an ArticleReaderInteractor from the user repository and the file system repository by
 * calling ReaderModule.provideFeaturedArticleInteractor. Both providers are stored unresolved and
 * read on each get().
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.article.domain.ArticleReaderInteractor;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.filesystem.FileSystemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The factory's type argument, and the module's return type, is ArticleReaderInteractor; that type
 * is what callers of get() receive.
 */
public final class ReaderModule_ProvideFeaturedArticleInteractorFactory implements Factory<ArticleReaderInteractor> {
  private final ReaderModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies the same file system repository type that
   * ReaderModule_ProvideFileSystemRepositoryFactory builds from the application.
   */
  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  public ReaderModule_ProvideFeaturedArticleInteractorFactory(ReaderModule module, Provider<UserRepository> userRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  public static ReaderModule_ProvideFeaturedArticleInteractorFactory create(ReaderModule module, Provider<UserRepository> userRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new ReaderModule_ProvideFeaturedArticleInteractorFactory(module, userRepositoryProvider, fileSystemRepositoryProvider);
  }

  /**
   * Passes the user repository first and the file system repository second. A null result is
   * rejected with NullPointerException by Preconditions.checkNotNullFromProvides.
   */
  public static ArticleReaderInteractor provideFeaturedArticleInteractor(ReaderModule instance, UserRepository userRepository, FileSystemRepository fileSystemRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeaturedArticleInteractor(userRepository, fileSystemRepository));
  }

  @Override
  public ArticleReaderInteractor get() {
    // Both providers are resolved in order on each call, and the module runs again each time.
    return provideFeaturedArticleInteractor(module, userRepositoryProvider.get(), fileSystemRepositoryProvider.get());
  }
}
