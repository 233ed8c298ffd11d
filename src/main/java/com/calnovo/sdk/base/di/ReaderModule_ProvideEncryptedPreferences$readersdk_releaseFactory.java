/*
 * Builds the encrypted preferences from the Android Application through the module method
 * provideEncryptedPreferences$readersdk_release. The application provider is resolved on each
 * get().
 */
package com.calnovo.sdk.base.di;

import android.app.Application;
import com.calnovo.sdk.pdfpassword.domain.EncryptedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvideEncryptedPreferences$readersdk_releaseFactory implements Factory<EncryptedPreferences> {
  private final ReaderModule module;

  private final Provider<Application> applicationProvider;

  public ReaderModule_ProvideEncryptedPreferences$readersdk_releaseFactory(ReaderModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ReaderModule_ProvideEncryptedPreferences$readersdk_releaseFactory create(ReaderModule module, Provider<Application> applicationProvider) {
    return new ReaderModule_ProvideEncryptedPreferences$readersdk_releaseFactory(module, applicationProvider);
  }

  /**
   * The name matches the module method exactly. Preconditions.checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static EncryptedPreferences provideEncryptedPreferences$readersdk_release(ReaderModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptedPreferences$readersdk_release(application));
  }

  @Override
  public EncryptedPreferences get() {
    // Resolves the application on every call and builds through the module again, so sharing one
    // instance across callers depends on the provider and the module, not on this class.
    return provideEncryptedPreferences$readersdk_release(module, applicationProvider.get());
  }
}
