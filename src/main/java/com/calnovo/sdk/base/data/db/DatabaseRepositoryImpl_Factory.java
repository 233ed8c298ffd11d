/*
 * Creates a DatabaseRepositoryImpl through its constructor with a DatabaseHelper pulled from the
 * provider on each get(). The factory keeps no instance between calls, so whether the repository
 * or its helper is shared depends on the providers passed to create().
 */
package com.calnovo.sdk.base.data.db;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseRepositoryImpl_Factory implements Factory<DatabaseRepositoryImpl> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseRepositoryImpl_Factory(Provider<DatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static DatabaseRepositoryImpl_Factory create(
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseRepositoryImpl_Factory(databaseHelperProvider);
  }

  /**
   * Direct path for callers that already hold a helper; no provider is consulted.
   */
  public static DatabaseRepositoryImpl newInstance(DatabaseHelper databaseHelper) {
    return new DatabaseRepositoryImpl(databaseHelper);
  }

  @Override
  public DatabaseRepositoryImpl get() {
    return newInstance(databaseHelperProvider.get());
  }
}
