/*
 * Produces a DownloadServiceInteractor from ReaderModule.provideDownloadServiceInteractor using
 * three collaborators: a ConnectivityRepository, a DownloaderLauncher and a
 * ReaderConfigurationRepository. All three are held as providers and read on each get(), so every
 * request resolves them again and invokes the module once. The ConnectivityRepository can be the
 * one built by the connectivity factory from the Application.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository;
import com.calnovo.sdk.downloader.DownloadServiceInteractor;
import com.calnovo.sdk.downloader.presentation.DownloaderLauncher;
import com.calnovo.sdk.reader.domain.ReaderConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvideDownloadServiceInteractorFactory implements Factory<DownloadServiceInteractor> {
  private final ReaderModule module;

  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  /**
   * Resolved second in get(), after connectivity and before the reader configuration.
   */
  private final Provider<DownloaderLauncher> downloaderLauncherProvider;

  private final Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider;

  public ReaderModule_ProvideDownloadServiceInteractorFactory(ReaderModule module,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<DownloaderLauncher> downloaderLauncherProvider,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    this.module = module;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.downloaderLauncherProvider = downloaderLauncherProvider;
    this.readerConfigurationRepositoryProvider = readerConfigurationRepositoryProvider;
  }

  public static ReaderModule_ProvideDownloadServiceInteractorFactory create(ReaderModule module,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<DownloaderLauncher> downloaderLauncherProvider,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    return new ReaderModule_ProvideDownloadServiceInteractorFactory(module, connectivityRepositoryProvider, downloaderLauncherProvider, readerConfigurationRepositoryProvider);
  }

  /**
   * The module receives the three values in this order; a null result is turned into a
   * NullPointerException by checkNotNullFromProvides.
   */
  public static DownloadServiceInteractor provideDownloadServiceInteractor(ReaderModule instance,
      ConnectivityRepository connectivityRepository, DownloaderLauncher downloaderLauncher,
      ReaderConfigurationRepository readerConfigurationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadServiceInteractor(connectivityRepository, downloaderLauncher, readerConfigurationRepository));
  }

  @Override
  public DownloadServiceInteractor get() {
    // Arguments evaluate left to right, so a failing connectivity provider stops the launcher and
    // configuration providers from being asked, and the module is not called.
    return provideDownloadServiceInteractor(module, connectivityRepositoryProvider.get(), downloaderLauncherProvider.get(), readerConfigurationRepositoryProvider.get());
  }
}
