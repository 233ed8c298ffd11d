/*
 * Builds the LanguageIdentifierManager for Dagger from the module, the Application and a
 * LanguageIdentifier. On every call, get() pulls both dependencies from their providers and hands
 * them to ReaderModule.provideLanguageIdentifierManager. The static method lets a caller that
 * already holds the instances skip the providers. Nothing is cached, so repeated get() calls
 * repeat the whole chain, including the identifier provider's work.
 */
package com.calnovo.sdk.base.di;

import android.app.Application;
import com.calnovo.sdk.base.presentation.utils.LanguageIdentifierManager;
import com.google.mlkit.nl.languageid.LanguageIdentifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvideLanguageIdentifierManagerFactory implements Factory<LanguageIdentifierManager> {
  private final ReaderModule module;

  private final Provider<Application> appProvider;

  private final Provider<LanguageIdentifier> languageIdentifierProvider;

  public ReaderModule_ProvideLanguageIdentifierManagerFactory(ReaderModule module, Provider<Application> appProvider, Provider<LanguageIdentifier> languageIdentifierProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.languageIdentifierProvider = languageIdentifierProvider;
  }

  public static ReaderModule_ProvideLanguageIdentifierManagerFactory create(ReaderModule module, Provider<Application> appProvider, Provider<LanguageIdentifier> languageIdentifierProvider) {
    return new ReaderModule_ProvideLanguageIdentifierManagerFactory(module, appProvider, languageIdentifierProvider);
  }

  public static LanguageIdentifierManager provideLanguageIdentifierManager(ReaderModule instance, Application app, LanguageIdentifier languageIdentifier) {
    // A null from the module stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageIdentifierManager(app, languageIdentifier));
  }

  @Override
  public LanguageIdentifierManager get() {
    // Arguments are read in declaration order: the app first, then the identifier.
    return provideLanguageIdentifierManager(module, appProvider.get(), languageIdentifierProvider.get());
  }
}
