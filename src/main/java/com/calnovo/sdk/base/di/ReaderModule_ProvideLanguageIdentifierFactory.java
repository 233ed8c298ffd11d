/*
 * Supplies the ML Kit LanguageIdentifier to Dagger by delegating to
 * ReaderModule.provideLanguageIdentifier. The module is bound through create or the constructor.
 * Nothing is stored here, so each get() runs that method again.
 */
package com.calnovo.sdk.base.di;

import com.google.mlkit.nl.languageid.LanguageIdentifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideLanguageIdentifierFactory implements Factory<LanguageIdentifier> {
  private final ReaderModule module;

  public ReaderModule_ProvideLanguageIdentifierFactory(ReaderModule module) {
    this.module = module;
  }

  public static ReaderModule_ProvideLanguageIdentifierFactory create(ReaderModule module) {
    return new ReaderModule_ProvideLanguageIdentifierFactory(module);
  }

  public static LanguageIdentifier provideLanguageIdentifier(ReaderModule instance) {
    // Throws NullPointerException if the module method returns null, so a null never reaches
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageIdentifier());
  }

  @Override
  public LanguageIdentifier get() {
    return provideLanguageIdentifier(module);
  }
}
