/*
 * Hilt base for SyncLibraryActivity, built on ErrorViewActivity. The constructor registers a
 * context-available listener, so injection runs once the activity's context is ready, using a
 * lazily created activity component manager. The default ViewModel factory is wrapped by Hilt,
 * with the superclass factory as its delegate.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.ErrorViewActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseSyncLibraryActivity extends ErrorViewActivity implements dagger.hilt.internal.GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  BaseSyncLibraryActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection is deferred to this listener, which ComponentActivity invokes during onCreate once
    // the context is available.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return getOrCreateComponentManager();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  protected void inject() {
    // The flag turns repeat calls to inject() into no-ops.
    if (!injected) {
      injected = true;
      ((SyncLibraryActivityComponent) this.generatedComponent())
          .injectSyncLibraryActivity((SyncLibraryActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getOrCreateComponentManager() {
    // Double-checked locking on a volatile field: at most one manager is created even if two
    // threads race here.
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
