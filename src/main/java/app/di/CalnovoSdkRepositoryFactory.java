package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import reader.ReaderSdkRepository;

/**
 * Needs only the module. Each get() calls it again, so sharing one ReaderSdkRepository is left to
 * the module.
 */
public final class CalnovoSdkRepositoryFactory implements Factory<ReaderSdkRepository> {
  private final AppModule module;

  public CalnovoSdkRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ReaderSdkRepository get() {
    return provideCalnovoSdkRepository$app_release(module);
  }

  public static CalnovoSdkRepositoryFactory create(AppModule module) {
    return new CalnovoSdkRepositoryFactory(module);
  }

  public static ReaderSdkRepository provideCalnovoSdkRepository$app_release(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideCalnovoSdkRepository$app_release());
  }
}
