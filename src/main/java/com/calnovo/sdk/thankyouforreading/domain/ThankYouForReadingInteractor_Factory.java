/*
 * Creates ThankYouForReadingInteractor instances for Dagger. get() resolves a DatabaseRepository
 * and passes it to the interactor constructor.
 */
package com.calnovo.sdk.thankyouforreading.domain;

import com.calnovo.sdk.base.data.db.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThankYouForReadingInteractor_Factory implements Factory<ThankYouForReadingInteractor> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public ThankYouForReadingInteractor_Factory(
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  public static ThankYouForReadingInteractor_Factory create(
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new ThankYouForReadingInteractor_Factory(databaseRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the repository build an interactor without a Provider.
   */
  public static ThankYouForReadingInteractor newInstance(DatabaseRepository databaseRepository) {
    return new ThankYouForReadingInteractor(databaseRepository);
  }

  @Override
  public ThankYouForReadingInteractor get() {
    // Each call builds a new interactor. Whether the repository is shared is decided by the
    // repository provider's scope.
    return newInstance(databaseRepositoryProvider.get());
  }
}
