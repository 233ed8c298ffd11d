/*
 * Dagger factory that supplies EnvironmentInfo built by AppModule from the Application; the
 * provide method is named for an environment repository but its result type is EnvironmentInfo.
 * get() reads the application provider and passes it to the static provide method, which throws
 * NullPointerException when the module returns null.
 */
package app.di;

import android.app.Application;

import app.environment.EnvironmentInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnvironmentRepositoryFactory implements Factory<EnvironmentInfo> {
  private final AppModule module;

  /**
   * Provider of the Application that the module receives as baseApplication.
   */
  private final Provider<Application> baseApplicationProvider;

  public EnvironmentRepositoryFactory(AppModule module,
      Provider<Application> baseApplicationProvider) {
    this.module = module;
    this.baseApplicationProvider = baseApplicationProvider;
  }

  @Override
  public EnvironmentInfo get() {
    return provideEnvironmentRepository$app_release(module, baseApplicationProvider.get());
  }

  public static EnvironmentRepositoryFactory create(AppModule module,
      Provider<Application> baseApplicationProvider) {
    return new EnvironmentRepositoryFactory(module, baseApplicationProvider);
  }

  public static EnvironmentInfo provideEnvironmentRepository$app_release(AppModule instance,
      Application baseApplication) {
    return Preconditions.checkNotNull(instance.provideEnvironmentRepository$app_release(baseApplication));
  }
}
