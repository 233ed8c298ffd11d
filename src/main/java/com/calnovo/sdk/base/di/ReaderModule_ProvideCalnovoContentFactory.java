/*
 * Builds the reader content object by handing nine dependencies to
 * ReaderModule.provideCalnovoContent. The constructor and the static create method only store the
 * module and the nine providers, so no dependency is resolved while the factory is being wired.
 * Each get() call resolves every provider, then goes through the static provideCalnovoContent,
 * which calls the module and refuses a null result. Callers that already hold the nine values can
 * call that static method directly and skip the providers.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.base.data.db.DatabaseRepository;
import com.calnovo.sdk.base.presentation.events.EventManager;
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor;
import com.calnovo.sdk.downloader.DownloadServiceInteractor;
import com.calnovo.sdk.downloader.domain.IssueDownloaderInteractor;
import com.calnovo.sdk.filesystem.FileSystemRepository;
import com.calnovo.sdk.reader.domain.SdkContentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvideCalnovoContentFactory implements Factory<CalnovoProContent> {
  /**
   * Module whose provideCalnovoContent method does the real construction; it is final, so every
   * get() on this factory goes to the same module instance.
   */
  private final ReaderModule module;

  /**
   * Every provider field is kept unresolved until get(), so building this factory creates none of
   * the objects those providers supply.
   */
  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private final Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider;

  /**
   * Supplies the same preferences type that ReaderModule_ProvideCalnovoPreferencesFactory builds.
   */
  private final Provider<CalnovoProPreferences> preferencesProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  private final Provider<SdkContentProvider> sdkContentProviderProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<EventManager> eventManagerProvider;

  /**
   * Arguments are stored without null checks, so a null provider only shows up later as a
   * NullPointerException when get() calls it.
   */
  public ReaderModule_ProvideCalnovoContentFactory(ReaderModule module, Provider<DownloadServiceInteractor> downloadServiceInteractorProvider, Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider, Provider<CalnovoProPreferences> preferencesProvider, Provider<BookmarkInteractor> bookmarkInteractorProvider, Provider<SdkContentProvider> sdkContentProviderProvider, Provider<DatabaseRepository> databaseRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider, Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<EventManager> eventManagerProvider) {
    this.module = module;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.issueDownloaderInteractorProvider = issueDownloaderInteractorProvider;
    this.preferencesProvider = preferencesProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.sdkContentProviderProvider = sdkContentProviderProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  /**
   * Has the same effect as the constructor and adds no checks or caching.
   */
  public static ReaderModule_ProvideCalnovoContentFactory create(ReaderModule module, Provider<DownloadServiceInteractor> downloadServiceInteractorProvider, Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider, Provider<CalnovoProPreferences> preferencesProvider, Provider<BookmarkInteractor> bookmarkInteractorProvider, Provider<SdkContentProvider> sdkContentProviderProvider, Provider<DatabaseRepository> databaseRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider, Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<EventManager> eventManagerProvider) {
    return new ReaderModule_ProvideCalnovoContentFactory(module, downloadServiceInteractorProvider, issueDownloaderInteractorProvider, preferencesProvider, bookmarkInteractorProvider, sdkContentProviderProvider, databaseRepositoryProvider, fileSystemRepositoryProvider, coroutineDispatchersProvider, eventManagerProvider);
  }

  /**
   * The arguments are passed to the module in the same positional order they arrive in.
   * Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns null,
   * so this method never returns null.
   */
  public static CalnovoProContent provideCalnovoContent(ReaderModule instance, DownloadServiceInteractor downloadServiceInteractor, IssueDownloaderInteractor issueDownloaderInteractor, CalnovoProPreferences preferences, BookmarkInteractor bookmarkInteractor, SdkContentProvider sdkContentProvider, DatabaseRepository databaseRepository, FileSystemRepository fileSystemRepository, CoroutineDispatchers coroutineDispatchers, EventManager eventManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalnovoContent(downloadServiceInteractor, issueDownloaderInteractor, preferences, bookmarkInteractor, sdkContentProvider, databaseRepository, fileSystemRepository, coroutineDispatchers, eventManager));
  }

  @Override
  public CalnovoProContent get() {
    // Java evaluates arguments left to right, so the providers are resolved in declaration order,
    // from the download service interactor through to the event manager. This class caches
    // nothing, so each call resolves all nine providers and calls the module again. Whether
    // callers end up sharing one instance depends on the providers and the module, not on this
    // factory.
    return provideCalnovoContent(module, downloadServiceInteractorProvider.get(), issueDownloaderInteractorProvider.get(), preferencesProvider.get(), bookmarkInteractorProvider.get(), sdkContentProviderProvider.get(), databaseRepositoryProvider.get(), fileSystemRepositoryProvider.get(), coroutineDispatchersProvider.get(), eventManagerProvider.get());
  }
}
