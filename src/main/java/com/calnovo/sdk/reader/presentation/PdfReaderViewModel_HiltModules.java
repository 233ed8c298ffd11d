/*
 * Groups two holders that tie PdfReaderViewModel into a ViewModel map: one binds it as a
 * ViewModel, and the other supplies its string key.
 */
package com.calnovo.sdk.reader.presentation;

import androidx.lifecycle.ViewModel;

public final class PdfReaderViewModel_HiltModules {
  private PdfReaderViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PdfReaderViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.calnovo.sdk.reader.presentation.PdfReaderViewModel";
    }
  }
}
