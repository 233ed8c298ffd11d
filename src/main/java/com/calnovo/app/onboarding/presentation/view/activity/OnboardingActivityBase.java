/*
 * Hilt base for the onboarding activity. The constructor registers a listener so that, once a
 * context exists, inject() gets the lazily built activity component, casts it to
 * OnboardingActivityComponent and injects this instance. componentManager() and
 * generatedComponent() share one component manager, and view models get Hilt's activity factory
 * layered over the default factory.
 */
package com.calnovo.app.onboarding.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class OnboardingActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  // Component manager, created on first use.
  private volatile ActivityComponentManager componentManager;

  // Lock for generated component.
  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so members are filled at most once per instance, even if a context becomes
   * available more than once.
   */
  private boolean injected = false;

  OnboardingActivityBase() {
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
    // Double-checked locking: the volatile read skips the lock once a manager exists, and the
    // second check inside the lock stops two threads from each creating one.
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
    // The superclass factory is passed in as the fallback that Hilt's factory builds on.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((OnboardingActivityComponent) generatedComponent()).injectOnboardingActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
