package com.calnovo.sdk.base.di;

import android.app.Application;

import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository;

import dj.c_2;
import dj.e_2;

import javax.inject.Provider;

/**
 * Supplies ConnectivityRepository from the module, which needs only the Application, fetched from
 * its provider on each get().
 */
public final class ReaderModule_ProvideConnectivityRepositoryFactory implements c_2<ConnectivityRepository> {
  private final ReaderModule module;

  private final Provider<Application> applicationProvider;

  public ReaderModule_ProvideConnectivityRepositoryFactory(ReaderModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ReaderModule_ProvideConnectivityRepositoryFactory create(ReaderModule module,
      Provider<Application> applicationProvider) {
    return new ReaderModule_ProvideConnectivityRepositoryFactory(module, applicationProvider);
  }

  public static ConnectivityRepository provideConnectivityRepository(ReaderModule instance,
      Application application) {
    return e_2.e(instance.provideConnectivityRepository(application));
  }

  @Override
  public ConnectivityRepository get() {
    // If the application provider throws, the module is never called.
    return provideConnectivityRepository(module, applicationProvider.get());
  }
}
