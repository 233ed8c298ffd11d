/*
 * Gives HomeRefreshService its Hilt injection. onCreate first injects the service through the
 * component held by a lazily created ServiceComponentManager, then runs the platform onCreate. The
 * injected flag keeps repeated inject() calls from injecting twice.
 */
package com.calnovo.app.home.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link HomeRefreshService}: injects it through {@link HomeRefreshServiceComponent}
 * before its onCreate runs.
 */
public abstract class BaseService extends Service implements GeneratedComponentManager {
  private final Object componentManagerLock = new Object();

  private volatile ServiceComponentManager componentManager;

  private boolean injected = false;

  BaseService() {
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the receiver is set when onCreate registers it.
    inject();
    super.onCreate();
  }

  public final ServiceComponentManager componentManager() {
    // The manager is created on first use under a lock, and the volatile field makes the finished
    // manager visible to other threads.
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
   * Overridable, so a subclass can build the manager differently.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((HomeRefreshServiceComponent) generatedComponent()).injectHomeRefreshService(UnsafeCasts.<HomeRefreshService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Each call goes through componentManager(), which creates the manager if it does not exist
    // yet.
    return componentManager().generatedComponent();
  }
}
