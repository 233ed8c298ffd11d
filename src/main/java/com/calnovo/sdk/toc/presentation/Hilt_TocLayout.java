/*
 * Base class for TocLayout, a DrawerLayout that injects its own fields through Hilt as soon as any
 * constructor runs. Each constructor calls inject. That call builds a ViewComponentManager on
 * demand, asks it for the generated component and casts the component to the TocLayout injector to
 * fill the subclass's members. The injected flag makes repeat inject calls do nothing.
 */
package com.calnovo.sdk.toc.presentation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_TocLayout extends DrawerLayout implements GeneratedComponentManager {
  // Generated Component holder.
  private ViewComponentManager componentManager;

  // Flag that indicates that injection to the Component has been performed.
  private boolean injected = false;

  Hilt_TocLayout(Context context) {
    super(context);
    inject();
  }

  Hilt_TocLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_TocLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ViewComponentManager getComponentManager() {
    // The manager is built on first request, so it exists even though inject runs during
    // construction. Later calls reuse the same instance.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((TocLayout_GeneratedInjector) generatedComponent()).injectTocLayout((TocLayout) UnsafeCasts.unsafeCast(this));
    }
  }
}
