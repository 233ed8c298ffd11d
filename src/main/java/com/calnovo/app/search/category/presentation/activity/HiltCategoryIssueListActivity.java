/*
 * Hilt base for CategoryIssueListActivity, built on BaseIssueListActivity. Construction registers
 * a listener that runs inject once a context exists; inject obtains the component from a lazily
 * built ActivityComponentManager, casts it to CategoryIssueListActivityComponent and passes the
 * activity in. getDefaultViewModelProviderFactory wraps the superclass factory with Hilt's
 * activity factory.
 */
package com.calnovo.app.search.category.presentation.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.calnovo.app.issue.main.presentation.view.BaseIssueListActivity;


import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltCategoryIssueListActivity extends BaseIssueListActivity implements GeneratedComponentManager {

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped to true before injecting, so repeated inject calls, from the listener or from a
   * subclass, do nothing.
   */
  private boolean injected = false;

  HiltCategoryIssueListActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so it is in place before the activity's context arrives; the
    // listener then triggers injection.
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
      CategoryIssueListActivityComponent component = ((CategoryIssueListActivityComponent) this.generatedComponent());
      // UnsafeCasts lets this abstract base pass itself as the concrete subclass.
      component.injectCategoryIssueListActivity(
                    (CategoryIssueListActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public final ActivityComponentManager getComponentManager() {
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
