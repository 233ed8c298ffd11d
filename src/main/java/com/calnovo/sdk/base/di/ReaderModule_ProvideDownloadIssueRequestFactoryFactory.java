/*
 * Provides a DownloadIssueRequestFactory by passing a ReaderConfigurationRepository to
 * ReaderModule.provideDownloadIssueRequestFactory. The repository provider is stored at
 * construction and resolved only when get() runs, so every request uses the binding current at
 * that moment and triggers one module call.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.downloader.domain.DownloadIssueRequestFactory;
import com.calnovo.sdk.reader.domain.ReaderConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvideDownloadIssueRequestFactoryFactory implements Factory<DownloadIssueRequestFactory> {
  private final ReaderModule module;

  /**
   * Never read during construction, so the configuration repository may be bound later in the
   * graph than this factory.
   */
  private final Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider;

  public ReaderModule_ProvideDownloadIssueRequestFactoryFactory(ReaderModule module,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    this.module = module;
    this.readerConfigurationRepositoryProvider = readerConfigurationRepositoryProvider;
  }

  public static ReaderModule_ProvideDownloadIssueRequestFactoryFactory create(ReaderModule module,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    return new ReaderModule_ProvideDownloadIssueRequestFactoryFactory(module, readerConfigurationRepositoryProvider);
  }

  /**
   * Static form for a repository already resolved; a null module result makes
   * checkNotNullFromProvides throw a NullPointerException.
   */
  public static DownloadIssueRequestFactory provideDownloadIssueRequestFactory(ReaderModule instance,
      ReaderConfigurationRepository readerConfigurationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadIssueRequestFactory(readerConfigurationRepository));
  }

  @Override
  public DownloadIssueRequestFactory get() {
    return provideDownloadIssueRequestFactory(module, readerConfigurationRepositoryProvider.get());
  }
}
