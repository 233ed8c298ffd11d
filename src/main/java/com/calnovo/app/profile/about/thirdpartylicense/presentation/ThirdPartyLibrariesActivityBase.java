/*
 * Hilt base for the third-party libraries activity. The constructor registers a listener so that,
 * when a context becomes available, inject() gets the generated component, casts it to
 * ThirdPartyLibrariesComponent and injects this instance. One component manager is built lazily
 * and shared by componentManager() and generatedComponent(), and view models get Hilt's activity
 * factory layered over the default one.
 */
package com.calnovo.app.profile.about.thirdpartylicense.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.calnovo.sdk.base.presentation.view.BaseActivity;

public abstract class ThirdPartyLibrariesActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  // Component manager, created on first use.
  private volatile ActivityComponentManager componentManager;

  // Lock for generated component.
  private final Object componentManagerLock = new Object();

  /**
   * Flipped before injecting, so any later inject() call, from the listener or a subclass, does
   * nothing.
   */
  private boolean injected = false;

  ThirdPartyLibrariesActivityBase() {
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
    // Double-checked locking: the volatile field makes a finished manager visible without locking,
    // and the recheck under the lock keeps two threads from each creating a manager.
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
    // Keeps the superclass factory as the fallback that Hilt's factory builds on.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ThirdPartyLibrariesComponent) generatedComponent()).injectThirdPartyLibrariesActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
