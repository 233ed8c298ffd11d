/*
 * Hilt base for the ProgressButton FrameLayout. Every constructor calls inject(), which lazily
 * creates a view component manager and uses its component to fill the concrete ProgressButton's
 * fields once. Injection therefore happens during construction, before the subclass constructor
 * body runs.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseProgressButton extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager {
  private ViewComponentManager componentManager;

  private boolean injected;

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return getOrCreateComponentManager();
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  protected void inject() {
    // The flag limits injection to one pass per instance.
    if (!injected) {
      injected = true;
      ((SyncLibraryProgressButtonComponent) this.generatedComponent())
          .injectProgressButton((ProgressButton) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  public final ViewComponentManager getOrCreateComponentManager() {
    // Created on first use and reused afterwards; unlike the locked bases, this check takes no
    // lock.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  BaseProgressButton(Context context) {
    super(context);
    inject();
  }

  BaseProgressButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  BaseProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  /**
   * The four-argument FrameLayout constructor exists only from API 21, hence the annotation.
   */
  @TargetApi(21)
  BaseProgressButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }
}
