/*
 * Builds the reader object from the issue downloader, the content provider, the content object,
 * search, and two navigators, by calling the module method provideCalnovoReader$readersdk_release.
 * The content it takes is the type produced by ReaderModule_ProvideCalnovoContentFactory, and the
 * issue downloader is the type produced by ReaderModule_ProvideIssueReaderInteractorFactory.
 * Getting a reader therefore resolves those larger chains as well. All six providers are resolved
 * on each get() and never cached here.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.CalnovoProReader;
import com.calnovo.sdk.article.navigator.ArticleNavigator;
import com.calnovo.sdk.base.navigator.SdkNavigator;
import com.calnovo.sdk.downloader.domain.IssueDownloaderInteractor;
import com.calnovo.sdk.reader.domain.ReaderSearchRepository;
import com.calnovo.sdk.reader.domain.SdkContentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvideCalnovoReader$readersdk_releaseFactory implements Factory<CalnovoProReader> {
  private final ReaderModule module;

  private final Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider;

  private final Provider<SdkContentProvider> sdkContentProviderProvider;

  /**
   * Supplies the content type whose own factory needs nine further dependencies, so resolving this
   * one provider can be the costliest step of get().
   */
  private final Provider<CalnovoProContent> contentManagerProvider;

  private final Provider<ReaderSearchRepository> searchRepositoryProvider;

  /**
   * SdkNavigator and ArticleNavigator are separate providers and are passed to the module as two
   * distinct arguments, last in order.
   */
  private final Provider<SdkNavigator> sdkNavigatorProvider;

  private final Provider<ArticleNavigator> articleNavigatorProvider;

  /**
   * Stores the module and providers as given; no provider is called during construction.
   */
  public ReaderModule_ProvideCalnovoReader$readersdk_releaseFactory(ReaderModule module, Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider, Provider<SdkContentProvider> sdkContentProviderProvider, Provider<CalnovoProContent> contentManagerProvider, Provider<ReaderSearchRepository> searchRepositoryProvider, Provider<SdkNavigator> sdkNavigatorProvider, Provider<ArticleNavigator> articleNavigatorProvider) {
    this.module = module;
    this.issueDownloaderInteractorProvider = issueDownloaderInteractorProvider;
    this.sdkContentProviderProvider = sdkContentProviderProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.sdkNavigatorProvider = sdkNavigatorProvider;
    this.articleNavigatorProvider = articleNavigatorProvider;
  }

  public static ReaderModule_ProvideCalnovoReader$readersdk_releaseFactory create(ReaderModule module, Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider, Provider<SdkContentProvider> sdkContentProviderProvider, Provider<CalnovoProContent> contentManagerProvider, Provider<ReaderSearchRepository> searchRepositoryProvider, Provider<SdkNavigator> sdkNavigatorProvider, Provider<ArticleNavigator> articleNavigatorProvider) {
    return new ReaderModule_ProvideCalnovoReader$readersdk_releaseFactory(module, issueDownloaderInteractorProvider, sdkContentProviderProvider, contentManagerProvider, searchRepositoryProvider, sdkNavigatorProvider, articleNavigatorProvider);
  }

  /**
   * The name is used exactly as the module method spells it. The six arguments go through
   * positionally, and Preconditions.checkNotNullFromProvides throws NullPointerException if the
   * module returns null.
   */
  public static CalnovoProReader provideCalnovoReader$readersdk_release(ReaderModule instance, IssueDownloaderInteractor issueDownloaderInteractor, SdkContentProvider sdkContentProvider, CalnovoProContent contentManager, ReaderSearchRepository searchRepository, SdkNavigator sdkNavigator, ArticleNavigator articleNavigator) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalnovoReader$readersdk_release(issueDownloaderInteractor, sdkContentProvider, contentManager, searchRepository, sdkNavigator, articleNavigator));
  }

  @Override
  public CalnovoProReader get() {
    // Resolution follows argument order: issue downloader, content provider, content manager,
    // search, SDK navigator, article navigator. If any provider throws, the providers after it are
    // not resolved and no reader is built.
    return provideCalnovoReader$readersdk_release(module, issueDownloaderInteractorProvider.get(), sdkContentProviderProvider.get(), contentManagerProvider.get(), searchRepositoryProvider.get(), sdkNavigatorProvider.get(), articleNavigatorProvider.get());
  }
}
