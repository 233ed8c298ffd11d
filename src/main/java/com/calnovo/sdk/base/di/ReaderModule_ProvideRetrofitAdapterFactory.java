/*
 * Supplies the RetrofitAdapter for Dagger from five dependencies: the logger repository, the API
 * configuration, the network cache, the auth interceptors and an OkHttpClient. It passes them with
 * the ReaderModule to provideRetrofitAdapter. On each call, get() asks every provider left to
 * right, so all five objects are resolved before the module method runs, and a failure in any of
 * them stops the build. The static method serves callers that already hold the instances, and
 * neither path keeps a result.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.CalnovoApiConfiguration;
import com.calnovo.sdk.base.data.api.NetworkCache;
import com.calnovo.sdk.base.data.api.RetrofitAdapter;
import com.calnovo.token.data.remote.AuthInterceptors;
import logger.ZinioLoggerRepository;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvideRetrofitAdapterFactory implements Factory<RetrofitAdapter> {
  private final ReaderModule module;

  private final Provider<ZinioLoggerRepository> calnovoLoggerRepositoryProvider;

  private final Provider<CalnovoApiConfiguration> apiConfigurationProvider;

  private final Provider<NetworkCache> networkCacheProvider;

  private final Provider<AuthInterceptors> authInterceptorsProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Only stores the five providers; they are resolved later in get(), so the client and
   * interceptors can be built after this factory exists.
   */
  public ReaderModule_ProvideRetrofitAdapterFactory(ReaderModule module, Provider<ZinioLoggerRepository> calnovoLoggerRepositoryProvider, Provider<CalnovoApiConfiguration> apiConfigurationProvider, Provider<NetworkCache> networkCacheProvider, Provider<AuthInterceptors> authInterceptorsProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.calnovoLoggerRepositoryProvider = calnovoLoggerRepositoryProvider;
    this.apiConfigurationProvider = apiConfigurationProvider;
    this.networkCacheProvider = networkCacheProvider;
    this.authInterceptorsProvider = authInterceptorsProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static ReaderModule_ProvideRetrofitAdapterFactory create(ReaderModule module, Provider<ZinioLoggerRepository> calnovoLoggerRepositoryProvider, Provider<CalnovoApiConfiguration> apiConfigurationProvider, Provider<NetworkCache> networkCacheProvider, Provider<AuthInterceptors> authInterceptorsProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ReaderModule_ProvideRetrofitAdapterFactory(module, calnovoLoggerRepositoryProvider, apiConfigurationProvider, networkCacheProvider, authInterceptorsProvider, okHttpClientProvider);
  }

  public static RetrofitAdapter provideRetrofitAdapter(ReaderModule instance, ZinioLoggerRepository calnovoLoggerRepository, CalnovoApiConfiguration apiConfiguration, NetworkCache networkCache, AuthInterceptors authInterceptors, OkHttpClient okHttpClient) {
    // A null adapter from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitAdapter(calnovoLoggerRepository, apiConfiguration, networkCache, authInterceptors, okHttpClient));
  }

  @Override
  public RetrofitAdapter get() {
    // The argument order must match the parameters of provideRetrofitAdapter.
    return provideRetrofitAdapter(module, calnovoLoggerRepositoryProvider.get(), apiConfigurationProvider.get(), networkCacheProvider.get(), authInterceptorsProvider.get(), okHttpClientProvider.get());
  }
}
