/*
 * Hilt base for LibrarySyncService. Its onCreate() injects the concrete service from a lazily
 * created service component before the platform's onCreate runs. A subclass that calls
 * super.onCreate() first can therefore use its injected fields right after.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

abstract class BaseSyncLibraryService extends Service implements dagger.hilt.internal.GeneratedComponentManager {
  private volatile ServiceComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return getOrCreateComponentManager();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  protected void inject() {
    // Guarded by a flag, so a second inject() call leaves the fields as they are.
    if (!injected) {
      injected = true;
      ((LibrarySyncServiceComponent) this.generatedComponent())
          .injectLibrarySyncService((LibrarySyncService) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Inject before super.onCreate() so that the fields can be accessed during this method.
    inject();
    super.onCreate();
  }


  public final ServiceComponentManager getOrCreateComponentManager() {
    // The volatile field and the second check under the lock ensure only one manager is created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

}
