/*
 * Dagger factory for the owner-migration repository: it resolves a DatabaseRepository from its
 * provider, hands it to the module's provides method, and rejects a null result before returning.
 */
package migration;

import com.calnovo.sdk.base.data.db.DatabaseRepository;
import com.calnovo.sdk.reader.domain.ContentOwnerMigrationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no repository. Each get() asks the module again with the current DatabaseRepository.
 */
public final class GuestUserMigrationModule_ProvidesOwnerMigrationRepository$app_releaseFactory implements Factory<ContentOwnerMigrationRepository> {
  private final GuestUserMigrationModule module;

  /**
   * Resolved inside get(), not at construction, so building the factory does not create the
   * database repository.
   */
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public GuestUserMigrationModule_ProvidesOwnerMigrationRepository$app_releaseFactory(
      GuestUserMigrationModule module, Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public ContentOwnerMigrationRepository get() {
    return providesOwnerMigrationRepository$app_release(module, databaseRepositoryProvider.get());
  }

  public static GuestUserMigrationModule_ProvidesOwnerMigrationRepository$app_releaseFactory create(
      GuestUserMigrationModule module, Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new GuestUserMigrationModule_ProvidesOwnerMigrationRepository$app_releaseFactory(module, databaseRepositoryProvider);
  }

  /**
   * The static form can also be called with an already-resolved repository and no Provider.
   */
  public static ContentOwnerMigrationRepository providesOwnerMigrationRepository$app_release(
      GuestUserMigrationModule instance, DatabaseRepository databaseRepository) {
    // Dagger's check throws a NullPointerException if the module method returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesOwnerMigrationRepository$app_release(databaseRepository));
  }
}
