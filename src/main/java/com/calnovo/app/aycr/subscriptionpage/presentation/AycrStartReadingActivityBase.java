/*
 * Base for the start-reading activity that joins it to a Hilt activity component on top of
 * BaseActivityOld. The constructor registers a listener that runs inject() once a context is
 * available, and inject() asks the lazily built ActivityComponentManager for the component and
 * injects the AycrStartReadingActivity's members through it. The manager is built once under a
 * lock, and the ViewModel factory is wrapped so Hilt ViewModels can be created.
 */
package com.calnovo.app.aycr.subscriptionpage.presentation;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.BaseActivityOld;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class AycrStartReadingActivityBase extends BaseActivityOld implements dagger.hilt.internal.GeneratedComponentManager {

  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before the component call, so later calls to inject() return without injecting a second
   * time.
   */
  private boolean injected = false;

  AycrStartReadingActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AycrStartReadingActivityComponent) generatedComponent()).injectAycrStartReadingActivity((AycrStartReadingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Double-checked locking. The volatile field lets the unlocked check see a fully built manager,
   * and the locked recheck stops a second creation.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }
}
