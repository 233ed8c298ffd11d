/*
 * Base for the articles activity that joins it to a Hilt activity component. Each constructor
 * registers a listener that runs inject() once a context is available, and inject() asks the
 * lazily built ActivityComponentManager for the component and injects the ArticlesActivity's
 * members through it. The manager is built once under a lock and then shared by every later call.
 * The default ViewModel factory is wrapped so that Hilt ViewModels can be created for this
 * activity.
 */
package com.calnovo.app.article.presentation.view;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ArticlesBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {

  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before the component call, so later calls to inject() return without injecting a second
   * time.
   */
  private boolean injected = false;

  ArticlesBaseActivity() {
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
      ((ArticlesActivityComponent) generatedComponent()).injectArticlesActivity((ArticlesActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Double-checked locking. The volatile field lets the unlocked null check see a fully built
   * manager, and the second check inside the lock stops two threads from each creating one.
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

  ArticlesBaseActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }
}
