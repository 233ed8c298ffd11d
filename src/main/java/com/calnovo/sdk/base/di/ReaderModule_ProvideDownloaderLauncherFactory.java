/*
 * Builds the downloader launcher from the Android Application alone, through
 * ReaderModule.provideDownloaderLauncher, resolving the application provider on each get().
 */
package com.calnovo.sdk.base.di;

import android.app.Application;
import com.calnovo.sdk.downloader.presentation.DownloaderLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvideDownloaderLauncherFactory implements Factory<DownloaderLauncher> {
  private final ReaderModule module;

  private final Provider<Application> appProvider;

  public ReaderModule_ProvideDownloaderLauncherFactory(ReaderModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static ReaderModule_ProvideDownloaderLauncherFactory create(ReaderModule module, Provider<Application> appProvider) {
    return new ReaderModule_ProvideDownloaderLauncherFactory(module, appProvider);
  }

  /**
   * Passes the application to the module unchanged; Preconditions.checkNotNullFromProvides rejects
   * a null launcher with a NullPointerException.
   */
  public static DownloaderLauncher provideDownloaderLauncher(ReaderModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloaderLauncher(app));
  }

  @Override
  public DownloaderLauncher get() {
    // Each call resolves the application again and calls the module again, with no caching here.
    return provideDownloaderLauncher(module, appProvider.get());
  }
}
