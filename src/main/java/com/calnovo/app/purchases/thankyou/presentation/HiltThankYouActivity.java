/*
 * Hilt base for ThankYouActivity. A context-available listener added in the constructor calls
 * inject, which casts the generated component to ThankYouActivityComponent and injects the
 * activity through it. The component comes from an ActivityComponentManager created on first
 * request under a lock, and view models from the default factory pass through Hilt's activity
 * factory.
 */
package com.calnovo.app.purchases.thankyou.presentation;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.BaseActivityOld;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltThankYouActivity extends BaseActivityOld implements GeneratedComponentManager {

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that the component injects this activity only once, even if inject is called
   * again.
   */
  private boolean injected = false;

  HiltThankYouActivity() {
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

  public GeneratedComponentManager componentManager() {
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
      // Throws ClassCastException if the generated component is not a ThankYouActivityComponent.
      ThankYouActivityComponent component = ((ThankYouActivityComponent) this.generatedComponent());
      component.injectThankYouActivity(
                    (ThankYouActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the outer test avoids the lock once the manager exists, and the
    // inner one stops two threads from creating separate managers.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }

    return this.componentManager;
  }
}
