/*
 * Gives IssuesListActivity dependency injection through Hilt, on top of BaseIssueListActivity. The
 * constructor registers a listener that injects members once the activity's context becomes
 * available. The component manager is created lazily and only once, behind a lock and a volatile
 * field, and its component is cast to the activity's component interface to inject the concrete
 * subclass. ViewModels default to a factory wrapped around the activity's own.
 */
package com.calnovo.app.issue.main.presentation.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class IssuesListActivityBase extends BaseIssueListActivity implements GeneratedComponentManager {
    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;

    IssuesListActivityBase() {
        // Registered during construction, before any context exists, so injection happens on the
        // first context-available callback.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                IssuesListActivityBase.this.inject();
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
        // Double-checked locking: the volatile field makes the unlocked read safe, and the locked
        // re-check prevents a second manager.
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
        // The flag limits injection to a single pass if the context-available callback is
        // delivered more than once.
        if (!this.injected) {
            // The next line's casts require the component to implement IssuesListActivityComponent
            // and this object to be an IssuesListActivity.
            this.injected = true;
            ((IssuesListActivityComponent) generatedComponent()).injectIssuesListActivity((IssuesListActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
