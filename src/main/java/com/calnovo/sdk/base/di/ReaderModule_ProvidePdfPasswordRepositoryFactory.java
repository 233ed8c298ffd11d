/*
 * Supplies the PdfPasswordRepository for Dagger from three dependencies: the Retrofit adapter, the
 * user repository and the encrypted preferences. get() resolves each provider at call time, in
 * that order, then calls ReaderModule.providePdfPasswordRepository with them, so a failure in an
 * earlier provider stops the later ones from being asked. Holding providers rather than values
 * lets the graph build this factory before those objects exist. Nothing is cached, so every get()
 * repeats the calls.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.base.data.api.RetrofitAdapter;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.pdfpassword.domain.EncryptedPreferences;
import com.calnovo.sdk.pdfpassword.domain.PdfPasswordRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvidePdfPasswordRepositoryFactory implements Factory<PdfPasswordRepository> {
  private final ReaderModule module;

  private final Provider<RetrofitAdapter> retrofitAdapterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EncryptedPreferences> encryptedPreferencesProvider;

  /**
   * Stores the providers without calling them, so no dependency is created at construction.
   */
  public ReaderModule_ProvidePdfPasswordRepositoryFactory(ReaderModule module, Provider<RetrofitAdapter> retrofitAdapterProvider, Provider<UserRepository> userRepositoryProvider, Provider<EncryptedPreferences> encryptedPreferencesProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.encryptedPreferencesProvider = encryptedPreferencesProvider;
  }

  public static ReaderModule_ProvidePdfPasswordRepositoryFactory create(ReaderModule module, Provider<RetrofitAdapter> retrofitAdapterProvider, Provider<UserRepository> userRepositoryProvider, Provider<EncryptedPreferences> encryptedPreferencesProvider) {
    return new ReaderModule_ProvidePdfPasswordRepositoryFactory(module, retrofitAdapterProvider, userRepositoryProvider, encryptedPreferencesProvider);
  }

  public static PdfPasswordRepository providePdfPasswordRepository(ReaderModule instance, RetrofitAdapter retrofitAdapter, UserRepository userRepository, EncryptedPreferences encryptedPreferences) {
    // A null from the module fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePdfPasswordRepository(retrofitAdapter, userRepository, encryptedPreferences));
  }

  @Override
  public PdfPasswordRepository get() {
    return providePdfPasswordRepository(module, retrofitAdapterProvider.get(), userRepositoryProvider.get(), encryptedPreferencesProvider.get());
  }
}
