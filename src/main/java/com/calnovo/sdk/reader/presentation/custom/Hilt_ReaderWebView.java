/*
 * Base WebView for ReaderWebView that gets its dependencies from Hilt. Every constructor calls
 * inject, which fetches the view component through a lazily created ViewComponentManager and hands
 * this view to the generated injector. The injected flag makes later inject calls do nothing.
 */
package com.calnovo.sdk.reader.presentation.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_ReaderWebView extends WebView implements GeneratedComponentManager {
    private ViewComponentManager componentManager;
    private boolean injected = false;

    Hilt_ReaderWebView(Context context) {
        super(context);
        inject();
    }

    Hilt_ReaderWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    Hilt_ReaderWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    @TargetApi(21)
    Hilt_ReaderWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inject();
    }

    Hilt_ReaderWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Overridable factory; componentManager calls it once and caches the result in the field.
     */
    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }

        return componentManager;
    }

    /**
     * This runs from inside the WebView constructor, before ReaderWebView's own field
     * initializers, so an initializer on an injected field would overwrite the injected value. The
     * flag is set before injecting, so a nested call made during injection returns at once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ReaderWebView_GeneratedInjector) generatedComponent()).injectReaderWebView((ReaderWebView) UnsafeCasts.unsafeCast(this));
        }
    }
}
