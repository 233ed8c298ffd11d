/*
 * Supplies a ConnectivityRepository built by ReaderModule.provideConnectivityRepository from the
 * Application. The Application provider is stored at construction and read only in get(), so each
 * request resolves it and asks the module anew.
 */
package com.calnovo.sdk.base.di;

import android.app.Application;

import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvideConnectivityRepositoryFactory implements Factory<ConnectivityRepository> {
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

  /**
   * Direct form for an Application already at hand; a null from the module throws a
   * NullPointerException through checkNotNullFromProvides.
   */
  public static ConnectivityRepository provideConnectivityRepository(ReaderModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityRepository(application));
  }

  @Override
  public ConnectivityRepository get() {
    // Each call repeats the module call and keeps no result, so repeated injection gets whatever
    // the module returns each time.
    return provideConnectivityRepository(module, applicationProvider.get());
  }
}
