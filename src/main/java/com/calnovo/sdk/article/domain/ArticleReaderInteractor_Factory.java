/*
 * Creates ArticleReaderInteractor instances for Dagger from two providers, one for a
 * UserRepository and one for a FileSystemRepository. get() resolves both and forwards them to
 * newInstance, which passes them to the constructor in the same order, and create is a static
 * shortcut for the constructor.
 */
package com.calnovo.sdk.article.domain;

import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.filesystem.FileSystemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleReaderInteractor_Factory implements Factory<ArticleReaderInteractor> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  public ArticleReaderInteractor_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  @Override
  public ArticleReaderInteractor get() {
    // Both providers are queried on every get(), the user repository first, so each interactor
    // gets whatever instances the two bindings yield at that moment.
    return newInstance(userRepositoryProvider.get(), fileSystemRepositoryProvider.get());
  }

  public static ArticleReaderInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new ArticleReaderInteractor_Factory(userRepositoryProvider, fileSystemRepositoryProvider);
  }

  public static ArticleReaderInteractor newInstance(UserRepository userRepository,
      FileSystemRepository fileSystemRepository) {
    return new ArticleReaderInteractor(userRepository, fileSystemRepository);
  }
}
