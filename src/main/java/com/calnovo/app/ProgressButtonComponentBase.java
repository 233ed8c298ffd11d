/*
 * Declares a view-level graph covering ProgressButton and the sdk's ReaderWebView and TocLayout
 * injectors, with a builder that binds a view before building.
 */
package com.calnovo.app;

import android.view.View;

import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.ProgressButton;
import com.calnovo.sdk.reader.presentation.custom.ReaderWebView_GeneratedInjector;
import com.calnovo.sdk.toc.presentation.TocLayout_GeneratedInjector;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Although named after ProgressButton, it also implements the ReaderWebView and TocLayout
 * injectors. Their inject methods are inherited, so those views are injected through this same
 * graph.
 */
public abstract class ProgressButtonComponentBase implements com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryProgressButtonComponent,
    ReaderWebView_GeneratedInjector, TocLayout_GeneratedInjector, ViewComponent, GeneratedComponent {

  @Override
  public abstract void injectProgressButton(ProgressButton progressButton);

  /**
   * Extends the library ViewComponentBuilder that ActivityComponentBase.viewComponentBuilder
   * returns, so this graph serves views attached to an activity rather than to a fragment.
   */
  interface ProgressButtonComponentBuilder extends ViewComponentBuilder {
    @Override
    ViewComponent build();

    @Override
    ViewComponentBuilder view(View view);
  }
}
