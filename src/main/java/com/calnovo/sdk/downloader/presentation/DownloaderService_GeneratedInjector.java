/*
 * Hilt entry point installed in the service component. The component implements
 * injectDownloaderService, which fills the @Inject fields of DownloaderService.
 */
package com.calnovo.sdk.downloader.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DownloaderService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface DownloaderService_GeneratedInjector {
  void injectDownloaderService(DownloaderService downloaderService);
}
