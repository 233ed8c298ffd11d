/*
 * Builds TTSInteractorResourceManager from the Application, which the constructor receives under
 * the name context. The get method resolves the provider and delegates to newInstance, so each
 * call makes a new manager unless scoping is applied outside this factory.
 */
package com.calnovo.sdk.tts.domain.interactor;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TTSInteractorResourceManager_Factory implements Factory<TTSInteractorResourceManager> {
  private final Provider<Application> contextProvider;

  public TTSInteractorResourceManager_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TTSInteractorResourceManager get() {
    // The Application is resolved again on each get call.
    return newInstance(contextProvider.get());
  }

  public static TTSInteractorResourceManager_Factory create(
      Provider<Application> contextProvider) {
    return new TTSInteractorResourceManager_Factory(contextProvider);
  }

  public static TTSInteractorResourceManager newInstance(Application context) {
    return new TTSInteractorResourceManager(context);
  }
}
