/*
 * Assembles an ArticleInteractor by handing four resolved dependencies to
 * ReaderModule.provideArticleInteractor: a UserRepository, an IssueService, an ArticleService and
 * a FileSystemRepository. The factory stores only providers, so each get() resolves all four anew
 * and invokes the module once. The IssueService and ArticleService may themselves come from the
 * other module factories, which makes this the point where network services, user state and file
 * storage meet.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.article.domain.ArticleInteractor;
import com.calnovo.sdk.article.domain.ArticleService;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.downloader.domain.IssueService;
import com.calnovo.sdk.filesystem.FileSystemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvideArticleInteractorFactory implements Factory<ArticleInteractor> {
  private final ReaderModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IssueService> issueServiceProvider;

  private final Provider<ArticleService> articleServiceProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  public ReaderModule_ProvideArticleInteractorFactory(ReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IssueService> issueServiceProvider,
      Provider<ArticleService> articleServiceProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.issueServiceProvider = issueServiceProvider;
    this.articleServiceProvider = articleServiceProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  public static ReaderModule_ProvideArticleInteractorFactory create(ReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IssueService> issueServiceProvider,
      Provider<ArticleService> articleServiceProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new ReaderModule_ProvideArticleInteractorFactory(module, userRepositoryProvider, issueServiceProvider, articleServiceProvider, fileSystemRepositoryProvider);
  }

  /**
   * A null from the module triggers a NullPointerException via checkNotNullFromProvides, so
   * callers of either path never receive null.
   */
  public static ArticleInteractor provideArticleInteractor(ReaderModule instance,
      UserRepository userRepository, IssueService issueService, ArticleService articleService,
      FileSystemRepository fileSystemRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideArticleInteractor(userRepository, issueService, articleService, fileSystemRepository));
  }

  @Override
  public ArticleInteractor get() {
    // Providers are read in parameter order, user repository first and file system repository
    // last; an exception from one skips the rest.
    return provideArticleInteractor(module, userRepositoryProvider.get(), issueServiceProvider.get(), articleServiceProvider.get(), fileSystemRepositoryProvider.get());
  }
}
