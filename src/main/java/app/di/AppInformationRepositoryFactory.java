/*
 * Dagger factory that supplies an AppInformationRepository built by AppModule from the
 * Application. get() resolves the Application provider and passes it to the static provide method,
 * which the component can also call directly when it already holds an Application. Nothing is
 * cached here, so each get() asks the module again.
 */
package app.di;

import android.app.Application;

import app.device.AppInformationRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInformationRepositoryFactory implements Factory<AppInformationRepository> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppInformationRepositoryFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppInformationRepository get() {
    return provideAppInformationRepository(module, applicationProvider.get());
  }

  public static AppInformationRepositoryFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppInformationRepositoryFactory(module, applicationProvider);
  }

  public static AppInformationRepository provideAppInformationRepository(AppModule instance,
      Application application) {
    // checkNotNull throws NullPointerException if the module returns null, so callers never
    // receive a null repository.
    return Preconditions.checkNotNull(instance.provideAppInformationRepository(application));
  }
}
