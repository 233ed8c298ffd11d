/*
 * Supplies CalnovoProAuth to Dagger from ReaderModule's provider method. It holds one Provider per
 * dependency. Each get() asks every provider for its value and passes the values, together with
 * the module instance, to provideCalnovoAuth. No value is kept between calls here, so any scoping
 * comes from whatever wraps this factory.
 */
package com.calnovo.sdk.base.di;

import analytics.AnalyticsTracker;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.CalnovoProAuth;
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.downloader.DownloadServiceInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvideCalnovoAuthFactory implements Factory<CalnovoProAuth> {
  private final ReaderModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  /**
   * The analytics dependency keeps the name calnovoAnalyticsRepository throughout, though its type
   * is AnalyticsTracker.
   */
  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public ReaderModule_ProvideCalnovoAuthFactory(ReaderModule module, Provider<UserRepository> userRepositoryProvider, Provider<DownloadServiceInteractor> downloadServiceInteractorProvider, Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider, Provider<BookmarkInteractor> bookmarkInteractorProvider, Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  /**
   * Passes its arguments unchanged to the constructor.
   */
  public static ReaderModule_ProvideCalnovoAuthFactory create(ReaderModule module, Provider<UserRepository> userRepositoryProvider, Provider<DownloadServiceInteractor> downloadServiceInteractorProvider, Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider, Provider<BookmarkInteractor> bookmarkInteractorProvider, Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new ReaderModule_ProvideCalnovoAuthFactory(module, userRepositoryProvider, downloadServiceInteractorProvider, calnovoAnalyticsRepositoryProvider, bookmarkInteractorProvider, coroutineDispatchersProvider);
  }

  /**
   * Static form of the provision that takes ready values instead of providers.
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, because the
   * provides method is not marked nullable.
   */
  public static CalnovoProAuth provideCalnovoAuth(ReaderModule instance, UserRepository userRepository, DownloadServiceInteractor downloadServiceInteractor, AnalyticsTracker calnovoAnalyticsRepository, BookmarkInteractor bookmarkInteractor, CoroutineDispatchers coroutineDispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalnovoAuth(userRepository, downloadServiceInteractor, calnovoAnalyticsRepository, bookmarkInteractor, coroutineDispatchers));
  }

  @Override
  public CalnovoProAuth get() {
    // Providers are called in parameter order, so building the dependencies happens here, on every
    // get().
    return provideCalnovoAuth(module, userRepositoryProvider.get(), downloadServiceInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), bookmarkInteractorProvider.get(), coroutineDispatchersProvider.get());
  }
}
