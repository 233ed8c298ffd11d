/*
 * Static factory that asks the given ConfigurationModule to build an AppConfig from Resources and
 * FirebaseRemoteConfig, then passes the result through Dagger's not-null check before returning
 * it.
 */
package app.di.providers;

import android.content.res.Resources;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import config.AppConfig;
import dagger.internal.Preconditions;

public final class RemoteConfigValuesProvider {
  /**
   * Proxies {@link ConfigurationModule#appConfig(Resources,FirebaseRemoteConfig)}.
   */
  public static AppConfig provideRemoteConfigValues(ConfigurationModule instance, Resources resources, FirebaseRemoteConfig remoteConfig) {
    return Preconditions.checkNotNullFromProvides(instance.appConfig(resources, remoteConfig));
  }
}
