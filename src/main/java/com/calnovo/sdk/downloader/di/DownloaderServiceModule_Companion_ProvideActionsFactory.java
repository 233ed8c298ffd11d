/*
 * Supplies the service action callbacks for injection by handing the Service from its provider to
 * the downloader service module's companion method. get() asks the provider for a Service on every
 * call; create wraps a provider, and the static provideActions can be called directly.
 */
package com.calnovo.sdk.downloader.di;

import android.app.Service;

import com.calnovo.sdk.downloader.presentation.DownloaderServiceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloaderServiceModule_Companion_ProvideActionsFactory implements Factory<DownloaderServiceContract.ServiceActions> {
  private final Provider<Service> serviceProvider;

  public DownloaderServiceModule_Companion_ProvideActionsFactory(
      Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DownloaderServiceContract.ServiceActions get() {
    return provideActions(serviceProvider.get());
  }

  public static DownloaderServiceModule_Companion_ProvideActionsFactory create(
      Provider<Service> serviceProvider) {
    return new DownloaderServiceModule_Companion_ProvideActionsFactory(serviceProvider);
  }

  public static DownloaderServiceContract.ServiceActions provideActions(Service service) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null from here.
    return Preconditions.checkNotNullFromProvides(DownloaderServiceModule.Companion.provideActions(service));
  }
}
