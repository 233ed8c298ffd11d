/*
 * Hilt base for the authentication activity, built on ErrorViewActivity. Its constructor registers
 * a context-available listener that calls inject(), which casts the lazily built component to
 * AuthenticationActivityComponent and injects this instance at most once. componentManager() and
 * generatedComponent() share a single manager created under a lock, and view models get Hilt's
 * activity factory over the default one.
 */
package com.calnovo.app.profile.account.base.presentation.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.calnovo.app.base.presentation.activity.ErrorViewActivity;

public abstract class AuthenticationActivityBase extends ErrorViewActivity implements dagger.hilt.internal.GeneratedComponentManager {
  // Component manager, created on first use.
  private volatile ActivityComponentManager componentManager;

  // Lock for generated component.
  private final Object componentManagerLock = new Object();

  /**
   * Set before injection starts, so the listener firing again or a repeated call cannot inject
   * twice.
   */
  private boolean injected = false;

  AuthenticationActivityBase() {
    _initHiltInternal();
  }

  // Injects as soon as a context is available.
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
                    inject();
      }
    });
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return componentManagerLazy();
  }

  public final ActivityComponentManager componentManagerLazy() {
    // Double-checked locking: the unlocked volatile read is fast once set, and the second check
    // inside the lock prevents two threads from creating separate managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerLazy().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The factory from the superclass is kept as the fallback under Hilt's factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AuthenticationActivityComponent) generatedComponent()).injectAuthenticationActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
