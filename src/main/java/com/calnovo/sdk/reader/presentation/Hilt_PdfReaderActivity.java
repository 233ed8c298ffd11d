/*
 * Base class for the PDF reader activity that links it to its Hilt activity component and injects
 * its dependencies. The constructor registers a context-available listener that calls inject.
 * inject gets the component from a component manager that is created lazily and casts it to the
 * generated PdfReaderActivity injector. The default ViewModel factory is also routed through Hilt.
 */
package com.calnovo.sdk.reader.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PdfReaderActivity extends BaseReaderActivity implements GeneratedComponentManager {
    /**
     * volatile so that the double-checked locking below publishes a fully built manager to every
     * thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Ensures that the activity's fields are injected at most once, even when inject is called
     * more than once.
     */
    private boolean injected = false;

    Hilt_PdfReaderActivity() {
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
        // The first null check skips the lock once the manager exists; the check repeated inside
        // the lock stops two threads from each creating one.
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
        // Injection is tied to the moment the context becomes available, so the injected fields
        // are set before later lifecycle code reads them.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected void inject() {
        // The flag is set before the component call, so a call that re-enters inject does nothing.
        if (!injected) {
            injected = true;
            ((PdfReaderActivity_GeneratedInjector) generatedComponent()).injectPdfReaderActivity(UnsafeCasts.<PdfReaderActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as a fallback for ViewModels that Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
