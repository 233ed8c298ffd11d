/*
 * Supplies BookmarkService from ReaderModule.bookmarkRepository, which receives a RetrofitAdapter
 * and a UserRepository. Both providers are only stored at construction and read on each get(), so
 * the module method runs once per call and no result is cached here.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.base.data.api.RetrofitAdapter;
import com.calnovo.sdk.bookmarks.domain.BookmarkService;
import com.calnovo.sdk.configuration.domain.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_BookmarkRepositoryFactory implements Factory<BookmarkService> {
  private final ReaderModule module;

  private final Provider<RetrofitAdapter> retrofitAdapterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ReaderModule_BookmarkRepositoryFactory(ReaderModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static BookmarkService bookmarkRepository(ReaderModule instance,
      RetrofitAdapter retrofitAdapter, UserRepository userRepository) {
    // A null from the module fails here with a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bookmarkRepository(retrofitAdapter, userRepository));
  }

  public static ReaderModule_BookmarkRepositoryFactory create(ReaderModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ReaderModule_BookmarkRepositoryFactory(module, retrofitAdapterProvider, userRepositoryProvider);
  }

  @Override
  public BookmarkService get() {
    // Java evaluates arguments left to right, so the adapter provider is queried before the user
    // repository provider; a failure in the first stops the second from being asked.
    return bookmarkRepository(module, retrofitAdapterProvider.get(), userRepositoryProvider.get());
  }
}
