/*
 * Declares the service-level graph: inject methods for two app services plus the sdk downloader
 * service injector, and a builder that binds a Service before building.
 */
package com.calnovo.app;

import android.app.Service;

import com.calnovo.app.home.service.HomeRefreshService;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncService;
import com.calnovo.sdk.downloader.presentation.DownloaderService_GeneratedInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The downloader service's inject method comes from DownloaderService_GeneratedInjector and is not
 * redeclared, but the concrete graph must still implement it.
 */
public abstract class ServiceComponentBase implements com.calnovo.app.home.service.HomeRefreshServiceComponent,
    com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncServiceComponent,
    DownloaderService_GeneratedInjector, ServiceComponent, GeneratedComponent {

  @Override
  public abstract void injectHomeRefreshService(HomeRefreshService service);

  @Override
  public abstract void injectLibrarySyncService(LibrarySyncService service);

  /**
   * SingletonComponentBase.serviceComponentBuilder hands out the library builder; service(...)
   * binds the instance and must be called before build().
   */
  interface ServiceComponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    @Override
    ServiceComponent build();

    @Override
    dagger.hilt.android.internal.builders.ServiceComponentBuilder service(Service service);
  }
}
