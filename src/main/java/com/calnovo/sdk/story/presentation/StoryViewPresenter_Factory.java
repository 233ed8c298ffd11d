/*
 * Builds StoryViewPresenter instances for Dagger by keeping one Provider for each constructor
 * dependency. create() wraps seven providers into a factory. newInstance() calls the presenter
 * constructor directly with values the caller has already resolved. get() connects the two by
 * resolving every provider and passing the results to newInstance(). The factory holds no state
 * besides the providers, so whether dependencies are shared or new on each call depends on how
 * each Provider is scoped.
 */
package com.calnovo.sdk.story.presentation;

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.article.domain.ArticleInteractor;
import com.calnovo.sdk.base.navigator.SdkNavigator;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.filesystem.FileSystemRepository;
import com.calnovo.sdk.story.domain.StoryViewInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryViewPresenter_Factory implements Factory<StoryViewPresenter> {
  /**
   * The providers are kept in the same order as the StoryViewPresenter constructor's parameters.
   * get() passes the resolved values by position, so reordering fields or arguments without
   * matching the constructor would swap dependencies of the same type or fail to compile.
   */
  private final Provider<StoryViewContract.View> viewProvider;

  private final Provider<StoryViewInteractor> interactorProvider;

  private final Provider<SdkNavigator> sdkNavigatorProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;

  private final Provider<ArticleInteractor> articleInteractorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public StoryViewPresenter_Factory(Provider<StoryViewContract.View> viewProvider,
      Provider<StoryViewInteractor> interactorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider,
      Provider<ArticleInteractor> articleInteractorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.sdkNavigatorProvider = sdkNavigatorProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
    this.articleInteractorProvider = articleInteractorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Only bundles the providers, and resolves none of them here. Nothing is built until get() is
   * called.
   */
  public static StoryViewPresenter_Factory create(
      Provider<StoryViewContract.View> viewProvider,
      Provider<StoryViewInteractor> interactorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider,
      Provider<ArticleInteractor> articleInteractorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new StoryViewPresenter_Factory(viewProvider, interactorProvider, sdkNavigatorProvider, fileSystemRepositoryProvider, calnovoCoroutineDispatchersProvider, articleInteractorProvider, userRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the seven dependencies build a presenter without going
   * through Providers. The arguments are passed to the constructor unchanged.
   */
  public static StoryViewPresenter newInstance(StoryViewContract.View view,
      StoryViewInteractor interactor, SdkNavigator sdkNavigator,
      FileSystemRepository fileSystemRepository, CoroutineDispatchers calnovoCoroutineDispatchers,
      ArticleInteractor articleInteractor, UserRepository userRepository) {
    return new StoryViewPresenter(view, interactor, sdkNavigator, fileSystemRepository, calnovoCoroutineDispatchers, articleInteractor, userRepository);
  }

  @Override
  public StoryViewPresenter get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order. If
    // one throws, the later providers are not asked and no presenter is built. Each call returns a
    // new StoryViewPresenter.
    return newInstance(viewProvider.get(), interactorProvider.get(), sdkNavigatorProvider.get(), fileSystemRepositoryProvider.get(), calnovoCoroutineDispatchersProvider.get(), articleInteractorProvider.get(), userRepositoryProvider.get());
  }
}
