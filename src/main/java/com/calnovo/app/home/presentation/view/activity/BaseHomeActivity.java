/*
 * Hooks HomeActivity into Hilt. The constructor registers a context-available listener, and that
 * callback injects the activity's fields through the component held by a lazily built
 * ActivityComponentManager. The manager is created once under a lock and then shared by
 * generatedComponent() and componentManager(). View models requested through the default factory
 * are also built through Hilt.
 */
package com.calnovo.app.home.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.BaseActivityOld;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link HomeActivity}: injects it through {@link HomeActivityComponent} as soon as a context is available.
 */
public abstract class BaseHomeActivity extends BaseActivityOld implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  BaseHomeActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The androidx activity fires this from its onCreate, so the injected fields are ready once
    // super.onCreate returns.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public GeneratedComponentManager componentManager() {
    return componentManagerLazy();
  }

  public final ActivityComponentManager componentManagerLazy() {
    // Double-checked: the volatile field lets later calls skip the lock, and the second check
    // under the lock stops two threads from building two managers.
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
   * Overridable, so a subclass can supply its own manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerLazy().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds the view models it has bindings for and hands the rest to the
    // superclass's default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Set before the call, so a repeated context callback injects only once.
    if (!injected) {
      injected = true;
      ((HomeActivityComponent) generatedComponent()).injectHomeActivity(UnsafeCasts.<HomeActivity>unsafeCast(this));
    }
  }
}
