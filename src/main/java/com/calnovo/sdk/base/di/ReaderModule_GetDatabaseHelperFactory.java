/*
 * Produces a DatabaseHelper by calling ReaderModule.getDatabaseHelper with the Application and the
 * CalnovoApiConfiguration. Both dependencies stay behind providers until get() runs, and each call
 * goes back to the module, so a single shared helper exists only if the providers or the module
 * arrange it.
 */
package com.calnovo.sdk.base.di;

import android.app.Application;

import com.calnovo.sdk.CalnovoApiConfiguration;
import com.calnovo.sdk.base.data.db.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_GetDatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final ReaderModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<CalnovoApiConfiguration> apiConfigurationProvider;

  public ReaderModule_GetDatabaseHelperFactory(ReaderModule module,
      Provider<Application> applicationProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiConfigurationProvider = apiConfigurationProvider;
  }

  public static ReaderModule_GetDatabaseHelperFactory create(ReaderModule module,
      Provider<Application> applicationProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    return new ReaderModule_GetDatabaseHelperFactory(module, applicationProvider, apiConfigurationProvider);
  }

  /**
   * Static form for callers that already hold both arguments; the module result must be non-null
   * or checkNotNullFromProvides throws a NullPointerException.
   */
  public static DatabaseHelper getDatabaseHelper(ReaderModule instance, Application application,
      CalnovoApiConfiguration apiConfiguration) {
    return Preconditions.checkNotNullFromProvides(instance.getDatabaseHelper(application, apiConfiguration));
  }

  @Override
  public DatabaseHelper get() {
    // The Application provider is read before the configuration provider, following argument
    // order.
    return getDatabaseHelper(module, applicationProvider.get(), apiConfigurationProvider.get());
  }
}
