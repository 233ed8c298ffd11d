/*
 * Each get() call reaches ReaderModule.issueRepository through the static issueRepository method,
 * so the provider path and the direct path share one null check. Nothing is cached, and a new call
 * to the module is made per request.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.CalnovoApiConfiguration;
import com.calnovo.sdk.base.data.api.RetrofitAdapter;
import com.calnovo.sdk.downloader.domain.IssueService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies IssueService from the module using a RetrofitAdapter and the CalnovoApiConfiguration,
 * both taken from providers on each get().
 */
public final class ReaderModule_IssueRepositoryFactory implements Factory<IssueService> {
  private final ReaderModule module;

  /**
   * Read only inside get(), never at construction, so the adapter can be bound after this factory
   * exists.
   */
  private final Provider<RetrofitAdapter> retrofitAdapterProvider;

  /**
   * Same lazy rule as the adapter provider; the configuration is fetched second, after the
   * adapter.
   */
  private final Provider<CalnovoApiConfiguration> apiConfigurationProvider;

  public ReaderModule_IssueRepositoryFactory(ReaderModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
    this.apiConfigurationProvider = apiConfigurationProvider;
  }

  public static ReaderModule_IssueRepositoryFactory create(ReaderModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    return new ReaderModule_IssueRepositoryFactory(module, retrofitAdapterProvider, apiConfigurationProvider);
  }

  /**
   * Direct form taking resolved values; a null returned by the module raises a
   * NullPointerException from checkNotNullFromProvides.
   */
  public static IssueService issueRepository(ReaderModule instance,
      RetrofitAdapter retrofitAdapter, CalnovoApiConfiguration apiConfiguration) {
    return Preconditions.checkNotNullFromProvides(instance.issueRepository(retrofitAdapter, apiConfiguration));
  }

  @Override
  public IssueService get() {
    return issueRepository(module, retrofitAdapterProvider.get(), apiConfigurationProvider.get());
  }
}
