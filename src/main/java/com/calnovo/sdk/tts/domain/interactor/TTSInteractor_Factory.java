/*
 * Builds TTSInteractor from a TTSInteractorResourceManager and a LanguageIdentifierManager. The
 * get method resolves both providers and passes them to newInstance in that order. The create
 * method only wraps the providers, so nothing is resolved until get runs. The newInstance method
 * lets callers supply both managers directly.
 */
package com.calnovo.sdk.tts.domain.interactor;

import com.calnovo.sdk.base.presentation.utils.LanguageIdentifierManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TTSInteractor_Factory implements Factory<TTSInteractor> {
  private final Provider<TTSInteractorResourceManager> resourceManagerProvider;

  private final Provider<LanguageIdentifierManager> languageIdentifierManagerProvider;

  public TTSInteractor_Factory(Provider<TTSInteractorResourceManager> resourceManagerProvider,
      Provider<LanguageIdentifierManager> languageIdentifierManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.languageIdentifierManagerProvider = languageIdentifierManagerProvider;
  }

  @Override
  public TTSInteractor get() {
    // The resource manager is fetched before the language identifier manager. If either provider
    // throws, no interactor is built.
    return newInstance(resourceManagerProvider.get(), languageIdentifierManagerProvider.get());
  }

  public static TTSInteractor_Factory create(
      Provider<TTSInteractorResourceManager> resourceManagerProvider,
      Provider<LanguageIdentifierManager> languageIdentifierManagerProvider) {
    return new TTSInteractor_Factory(resourceManagerProvider, languageIdentifierManagerProvider);
  }

  public static TTSInteractor newInstance(TTSInteractorResourceManager resourceManager,
      LanguageIdentifierManager languageIdentifierManager) {
    return new TTSInteractor(resourceManager, languageIdentifierManager);
  }
}
