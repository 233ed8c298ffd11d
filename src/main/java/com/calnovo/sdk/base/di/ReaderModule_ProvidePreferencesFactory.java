/*
 * Supplies the SharedPreferences instance for Dagger by passing the Application from its provider
 * to ReaderModule.providePreferences. The module method alone decides which preferences are
 * opened. This factory only resolves the Application, forwards it and rejects a null result.
 */
package com.calnovo.sdk.base.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvidePreferencesFactory implements Factory<SharedPreferences> {
  private final ReaderModule module;

  private final Provider<Application> applicationProvider;

  public ReaderModule_ProvidePreferencesFactory(ReaderModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ReaderModule_ProvidePreferencesFactory create(ReaderModule module, Provider<Application> applicationProvider) {
    return new ReaderModule_ProvidePreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences providePreferences(ReaderModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferences(application));
  }

  @Override
  public SharedPreferences get() {
    // The Application is fetched on each call, not at construction.
    return providePreferences(module, applicationProvider.get());
  }
}
