package com.calnovo.app.library.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.calnovo.app.base.presentation.activity.BaseActivity;

public abstract class Hilt_PublicationLibraryItemsActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PublicationLibraryItemsActivity() {
    super();
    _initHiltInternal();
  }

  /**
   * Fields are injected only once the context exists, never during construction.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The second null check inside the lock keeps two racing threads from each building a
    // component manager. volatile makes the published instance visible.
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects at most once per instance. A later call returns without touching the fields.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PublicationLibraryItemsActivityComponent) generatedComponent()).injectPublicationLibraryItemsActivity(UnsafeCasts.<PublicationLibraryItemsActivity>unsafeCast(this));
    }
  }
}
