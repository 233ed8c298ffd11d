/*
 * Creates the BookmarkInteractor, the widest dependency set in these module factories.
 * ReaderModule.provideBookmarkInteractor receives user data, the local database, the remote
 * BookmarkService, file storage, stored preferences, the API configuration and ReaderAnalytics.
 * All seven are held as providers and resolved only when get() runs. Each call resolves every
 * dependency again and invokes the module once, so any reuse of the interactor or its parts must
 * come from the providers or the module, not from this factory.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.CalnovoApiConfiguration;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.base.data.db.DatabaseRepository;
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor;
import com.calnovo.sdk.bookmarks.domain.BookmarkService;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.filesystem.FileSystemRepository;
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvideBookmarkInteractorFactory implements Factory<BookmarkInteractor> {
  private final ReaderModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<BookmarkService> bookmarkServiceProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  /**
   * Carries CalnovoProPreferences despite the manager wording in the field name; the value is
   * passed to the module as calnovoPreferencesManager.
   */
  private final Provider<CalnovoProPreferences> calnovoPreferencesManagerProvider;

  private final Provider<CalnovoApiConfiguration> apiConfigurationProvider;

  /**
   * Read last in get(), so analytics are resolved only after all other dependencies succeed.
   */
  private final Provider<ReaderAnalytics> readerAnalyticsProvider;

  public ReaderModule_ProvideBookmarkInteractorFactory(ReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<BookmarkService> bookmarkServiceProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<CalnovoProPreferences> calnovoPreferencesManagerProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider,
      Provider<ReaderAnalytics> readerAnalyticsProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.bookmarkServiceProvider = bookmarkServiceProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.calnovoPreferencesManagerProvider = calnovoPreferencesManagerProvider;
    this.apiConfigurationProvider = apiConfigurationProvider;
    this.readerAnalyticsProvider = readerAnalyticsProvider;
  }

  public static ReaderModule_ProvideBookmarkInteractorFactory create(ReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<BookmarkService> bookmarkServiceProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<CalnovoProPreferences> calnovoPreferencesManagerProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider,
      Provider<ReaderAnalytics> readerAnalyticsProvider) {
    return new ReaderModule_ProvideBookmarkInteractorFactory(module, userRepositoryProvider, databaseRepositoryProvider, bookmarkServiceProvider, fileSystemRepositoryProvider, calnovoPreferencesManagerProvider, apiConfigurationProvider, readerAnalyticsProvider);
  }

  /**
   * The argument order must match the module method exactly, since several parameters are
   * repositories and a swap would still compile only where the types differ. A null module result
   * throws a NullPointerException from checkNotNullFromProvides.
   */
  public static BookmarkInteractor provideBookmarkInteractor(ReaderModule instance,
      UserRepository userRepository, DatabaseRepository databaseRepository,
      BookmarkService bookmarkService, FileSystemRepository fileSystemRepository,
      CalnovoProPreferences calnovoPreferencesManager, CalnovoApiConfiguration apiConfiguration,
      ReaderAnalytics readerAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarkInteractor(userRepository, databaseRepository, bookmarkService, fileSystemRepository, calnovoPreferencesManager, apiConfiguration, readerAnalytics));
  }

  @Override
  public BookmarkInteractor get() {
    // Java evaluates these seven get() calls left to right; if one throws, the later providers are
    // never asked and the module is not called.
    return provideBookmarkInteractor(module, userRepositoryProvider.get(), databaseRepositoryProvider.get(), bookmarkServiceProvider.get(), fileSystemRepositoryProvider.get(), calnovoPreferencesManagerProvider.get(), apiConfigurationProvider.get(), readerAnalyticsProvider.get());
  }
}
