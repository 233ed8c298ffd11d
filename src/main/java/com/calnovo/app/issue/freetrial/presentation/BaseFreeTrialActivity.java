/*
 * Gives FreeTrialActivity its dependencies. The constructor registers a context-available listener
 * that calls inject(). inject() casts the activity component to FreeTrialActivityComponent and
 * passes this activity to it. getComponentManager builds that component's manager on first use,
 * and generatedComponent and componentManager both reach it through that method.
 */
package com.calnovo.app.issue.freetrial.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.ErrorViewActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Ties FreeTrialActivity to an activity-scoped component. Members are injected once, from the
 * context-available callback.
 */
public abstract class BaseFreeTrialActivity extends ErrorViewActivity implements GeneratedComponentManager {
    /**
     * Held only while the component manager is being created.
     */
    private final Object componentManagerLock = new Object();
    /**
     * volatile, so a manager written under the lock is seen by threads that test it without the
     * lock.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Read and written only in inject().
     */
    private boolean injected = false;

    /**
     * Registering here puts the listener in place before the activity's context becomes available.
     */
    BaseFreeTrialActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseFreeTrialActivity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's factory through DefaultViewModelFactories instead of replacing
        // it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * An overridable hook, called at most once, from getComponentManager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The unlocked null check skips the lock once a manager exists. The second check inside the
     * lock stops two first callers from each creating one.
     */
    public final ActivityComponentManager getComponentManager() {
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
        // Injects at most once per instance. The flag is set before the component call.
        if (!this.injected) {
            this.injected = true;
            ((FreeTrialActivityComponent) generatedComponent()).injectFreeTrialActivity((FreeTrialActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
