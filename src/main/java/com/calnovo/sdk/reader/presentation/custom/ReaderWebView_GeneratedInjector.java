/*
 * An entry point in Hilt's view component, through which ReaderWebView receives its injected
 * fields.
 */
package com.calnovo.sdk.reader.presentation.custom;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReaderWebView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface ReaderWebView_GeneratedInjector {
  void injectReaderWebView(ReaderWebView readerWebView);
}
