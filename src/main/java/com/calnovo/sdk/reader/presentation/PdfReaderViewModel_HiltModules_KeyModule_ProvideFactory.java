/*
 * Supplies the PdfReaderViewModel key string through one shared, stateless factory instance.
 */
package com.calnovo.sdk.reader.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PdfReaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PdfReaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so callers always receive a
    // non-null key.
    return Preconditions.checkNotNullFromProvides(PdfReaderViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creating the single instance until create is first called, and JVM class
   * initialisation runs that creation exactly once.
   */
  private static final class InstanceHolder {
    private static final PdfReaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PdfReaderViewModel_HiltModules_KeyModule_ProvideFactory();

    static PdfReaderViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
