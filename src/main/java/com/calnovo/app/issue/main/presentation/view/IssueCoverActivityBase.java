/*
 * Gives IssueCoverActivity dependency injection through Hilt. The constructor registers a listener
 * that injects members once the activity's context becomes available. The component manager is
 * built lazily and only once, behind a lock and a volatile field, and its component is cast to the
 * activity's component interface to perform the injection. ViewModels default to a factory wrapped
 * around the activity's own.
 */
package com.calnovo.app.issue.main.presentation.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.BaseActivityOld;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class IssueCoverActivityBase extends BaseActivityOld implements GeneratedComponentManager {
    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;

    IssueCoverActivityBase() {
        // Registered while constructing, before any context exists, so injection runs on the first
        // context-available callback.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                IssueCoverActivityBase.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field makes the unlocked check safe, and the locked
        // re-check stops a second manager from being built.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    protected void inject() {
        // The flag keeps injection to one pass if the context-available callback fires more than
        // once for this instance.
        if (!this.injected) {
            // The next line's casts require the component to implement IssueCoverActivityComponent
            // and this object to be an IssueCoverActivity.
            this.injected = true;
            ((IssueCoverActivityComponent) generatedComponent()).injectIssueCoverActivity((IssueCoverActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
