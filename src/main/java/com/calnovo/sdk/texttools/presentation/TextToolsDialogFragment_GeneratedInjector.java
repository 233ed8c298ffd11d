/*
 * Hilt fragment-component entry point. Hilt_TextToolsDialogFragment.inject casts its component to
 * this interface and calls it once to fill the dialog's fields.
 */
package com.calnovo.sdk.texttools.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TextToolsDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TextToolsDialogFragment_GeneratedInjector {
  void injectTextToolsDialogFragment(TextToolsDialogFragment textToolsDialogFragment);
}
