/*
 * Hilt entry point on the view component rather than a fragment one, since TocLayout is injected
 * as a view.
 */
package com.calnovo.sdk.toc.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TocLayout.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface TocLayout_GeneratedInjector {
  void injectTocLayout(TocLayout tocLayout);
}
