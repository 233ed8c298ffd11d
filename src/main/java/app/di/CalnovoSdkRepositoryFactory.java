package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calnovo.app.reader.data.CalnovoSdkRepository;

/**
 * Needs only the module. Each get() calls it again, so sharing one CalnovoSdkRepository is left to
 * the module.
 */
public final class CalnovoSdkRepositoryFactory implements Factory<CalnovoSdkRepository> {
  private final AppModule module;

  public CalnovoSdkRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CalnovoSdkRepository get() {
    return provideCalnovoSdkRepository$app_release(module);
  }

  public static CalnovoSdkRepositoryFactory create(AppModule module) {
    return new CalnovoSdkRepositoryFactory(module);
  }

  public static CalnovoSdkRepository provideCalnovoSdkRepository$app_release(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideCalnovoSdkRepository$app_release());
  }
}
