/*
 * Hilt base for PaymentSummaryActivity. The constructor registers a context listener, and when the
 * context arrives inject passes the activity to a PaymentSummaryActivityComponent taken from a
 * lazily created ActivityComponentManager. That manager is built once under a lock and then
 * reused, and the default view-model factory is wrapped by Hilt's activity factory.
 */
package com.calnovo.app.purchases.summary.presentation;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.ErrorViewActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltPaymentSummaryActivity extends ErrorViewActivity implements GeneratedComponentManager {

  /**
   * Volatile so that the unlocked first check in getComponentManager sees a manager fully
   * published by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the component call, so later context callbacks turn inject into a no-op; it is
   * never reset.
   */
  private boolean injected = false;

  HiltPaymentSummaryActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for this callback because the activity has no context yet while its
    // constructor runs.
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
      // The cast requires the generated component to be a PaymentSummaryActivityComponent, or it
      // throws ClassCastException.
      PaymentSummaryActivityComponent component = ((PaymentSummaryActivityComponent) this.generatedComponent());
      component.injectPaymentSummaryActivity(
                    (PaymentSummaryActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the outer test skips the lock once a manager exists, and the inner
    // test keeps two racing threads from each creating one.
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
