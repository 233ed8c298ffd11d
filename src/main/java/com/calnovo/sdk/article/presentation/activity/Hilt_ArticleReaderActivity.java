/*
 * Base for ArticleReaderActivity that hooks Hilt injection into the activity lifecycle. The
 * constructor registers a listener so inject() runs once a Context is available, and inject() asks
 * the lazily built ActivityComponentManager for its component, casts it to the activity's injector
 * and injects this object. The injected flag turns repeated calls into no-ops.
 */
package com.calnovo.sdk.article.presentation.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import com.calnovo.sdk.reader.presentation.BaseHtmlReaderActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_ArticleReaderActivity extends BaseHtmlReaderActivity implements GeneratedComponentManager {
    /**
     * volatile so the double-checked locking in lazyComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_ArticleReaderActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection waits for the context callback because the component manager needs the
        // activity's context to build the component.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager lazyComponentManager() {
        // Checked again inside the lock because another thread may have created the manager
        // between the first check and taking the lock; together the two checks mean
        // createComponentManager runs at most once.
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
        return lazyComponentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory with Hilt's activity factory, so view models
        // requested through the default factory for this activity come from Hilt's factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a second context callback or a direct call does
            // nothing.
            injected = true;
            ArticleReaderActivity_GeneratedInjector injector = (ArticleReaderActivity_GeneratedInjector) generatedComponent();
            // The explicit cast requires the runtime object to be an ArticleReaderActivity; any
            // other subclass would throw ClassCastException here.
            injector.injectArticleReaderActivity((ArticleReaderActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
