/*
 * Dagger factory that supplies a ReflectionManager from AppModule with no other inputs; each get()
 * goes to the module again through the static provide method, which throws NullPointerException if
 * the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import reflection.ReflectionManager;

public final class ReflectionManagerFactory implements Factory<ReflectionManager> {
  private final AppModule module;

  public ReflectionManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ReflectionManager get() {
    return providesReflectionManager$app_release(module);
  }

  public static ReflectionManagerFactory create(AppModule module) {
    return new ReflectionManagerFactory(module);
  }

  public static ReflectionManager providesReflectionManager$app_release(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesReflectionManager$app_release());
  }
}
