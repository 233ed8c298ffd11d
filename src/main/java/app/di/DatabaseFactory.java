/*
 * Adapts AppModule.provideDatabase to Dagger's Factory: the module and an Application provider are
 * held, and get() resolves the application only when called and routes through the static helper,
 * so both paths apply the same null check.
 */
package app.di;

import android.app.Application;

import com.calnovo.data.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no database. Each get() asks the module again; the one shared AppDatabase comes from the
 * component's cached provider.
 */
public final class DatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public DatabaseFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    return provideDatabase(module, applicationProvider.get());
  }

  public static DatabaseFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new DatabaseFactory(module, applicationProvider);
  }

  public static AppDatabase provideDatabase(AppModule instance, Application application) {
    // checkNotNull throws a NullPointerException if the module returns null, so no null database
    // reaches dependents.
    return Preconditions.checkNotNull(instance.provideDatabase(application));
  }
}
