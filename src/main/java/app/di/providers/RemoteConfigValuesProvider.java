package app.di.providers;

import android.content.res.Resources;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import config.AppConfig;
import dj.c_2;
import dj.e_2;

/**
 * Builds the AppConfig from both local Resources and FirebaseRemoteConfig through the given
 * ConfigurationModule.
 */
public final class RemoteConfigValuesProvider implements c_2<AppConfig> {
  /**
   * Proxies {@link ConfigurationModule#appConfig(Resources,FirebaseRemoteConfig)}.
   */
  public static AppConfig provideRemoteConfigValues(ConfigurationModule instance, Resources resources, FirebaseRemoteConfig remoteConfig) {
    // Arguments are passed in the same order that ConfigurationModule.appConfig declares.
    return e_2.e(instance.appConfig(resources, remoteConfig));
  }
}
