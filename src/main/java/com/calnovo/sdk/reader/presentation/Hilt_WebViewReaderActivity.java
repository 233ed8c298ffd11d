/*
 * Base class for the web view reader activity, built on BaseActivity, that links it to its Hilt
 * activity component and injects its dependencies. The constructor registers a listener that calls
 * inject once the activity's context is available. inject gets the component from a component
 * manager that is created lazily and casts it to the generated WebViewReaderActivity injector. The
 * default ViewModel factory is also replaced with one that goes through Hilt.
 */
package com.calnovo.sdk.reader.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.sdk.base.presentation.view.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WebViewReaderActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * volatile so that the double-checked locking in getComponentManagerInternal gives other
     * threads a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Makes injection happen only once for each activity, whatever the number of calls to inject.
     */
    private boolean injected = false;

    Hilt_WebViewReaderActivity() {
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
        // The outer check avoids locking on every call after creation; the inner check under the
        // lock stops two threads that raced past the outer check from creating two managers.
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
        // Setting up the listener in the constructor makes sure injection happens as soon as a
        // context exists, before the activity uses its injected fields.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected void inject() {
        // The flag is set before calling into the component, so any re-entrant call does nothing.
        if (!injected) {
            injected = true;
            ((WebViewReaderActivity_GeneratedInjector) generatedComponent()).injectWebViewReaderActivity(UnsafeCasts.<WebViewReaderActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory stays in use as the fallback for ViewModels that Hilt does not
        // manage.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
