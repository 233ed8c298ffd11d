/*
 * Base class for the HTML reader activity that links it to its Hilt activity component and injects
 * its dependencies. The constructor registers a listener, and once the activity's context is
 * available that listener calls inject. inject looks up the component through a component manager
 * that is created lazily, then casts it to the activity's generated injector interface. The
 * default ViewModel factory is also replaced with one that goes through Hilt.
 */
package com.calnovo.sdk.reader.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HtmlReaderActivity extends BaseHtmlReaderActivity implements GeneratedComponentManager {
    /**
     * volatile so that the double-checked locking in getComponentManagerInternal publishes the
     * fully built manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards against injecting twice if inject is called again, for example by a subclass or when
     * a context becomes available again.
     */
    private boolean injected = false;

    Hilt_HtmlReaderActivity() {
        _initHiltInternal();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManagerInternal().generatedComponent();
    }

    /**
     * This method will return the componentManager of this activity.
     */
    public GeneratedComponentManager componentManager() {
        return getComponentManagerInternal();
    }

    public final ActivityComponentManager getComponentManagerInternal() {
        // The check outside the lock avoids taking the lock on every call once the manager exists;
        // the second check inside the lock stops two threads that both saw null from each creating
        // a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * This creates the default componentManager for Activity objects.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    private void _initHiltInternal() {
        // Registering the listener in the constructor means injection runs at the point the
        // activity gets its context, before code that uses the injected fields.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected void inject() {
        // The flag is set before the component call, so if inject is entered again while injection
        // is still running, it does not inject a second time.
        if (!injected) {
            injected = true;
            ((HtmlReaderActivity_GeneratedInjector) generatedComponent()).injectHtmlReaderActivity(UnsafeCasts.<HtmlReaderActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so ViewModels that Hilt does not handle are still created
        // by the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
