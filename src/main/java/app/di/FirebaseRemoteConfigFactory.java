/*
 * Dagger factory that supplies FirebaseRemoteConfig from AppModule alone, with no other
 * dependencies. Every get() calls the module again, so sharing a single instance is up to the
 * module; a null result throws NullPointerException in the static provide method.
 */
package app.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final AppModule module;

  public FirebaseRemoteConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig$app_release(module);
  }

  public static FirebaseRemoteConfigFactory create(AppModule module) {
    return new FirebaseRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig$app_release(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideFirebaseRemoteConfig$app_release());
  }
}
