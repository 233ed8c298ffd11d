/*
 * Base class for DownloaderService that performs field injection in onCreate, before the
 * superclass's onCreate runs. It lazily creates one ServiceComponentManager per instance, using
 * double-checked locking on a volatile field, and uses that manager's component to inject this
 * service.
 */
package com.calnovo.sdk.downloader.presentation;

import android.app.Service;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class Hilt_DownloaderService extends Service
    implements GeneratedComponentManager {
  /**
   * Stops a second injection if inject() is called again.
   */
  private boolean injected = false;

  Hilt_DownloaderService() {
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  /**
   * The {@link ServiceComponentManager} component manager, created lazily.
   */
  public final ServiceComponentManager componentManager() {
    // The volatile read lets later calls skip the lock once the manager exists; the second null
    // check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager; called by {@link #componentManager()} inside the synchronized block.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  private final Object componentManagerLock = new Object();

  private volatile ServiceComponentManager componentManager;

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DownloaderService_GeneratedInjector) generatedComponent()).injectDownloaderService(UnsafeCasts.<DownloaderService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
