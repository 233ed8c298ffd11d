package app.di.providers;

import android.content.SharedPreferences;

import config.AppConfig;
import dagger.internal.Preconditions;
import repository.UserRepository;
import user.session.UserSession;

/**
 * The value produced here is a UserSession, not a preference store. It is built from
 * SharedPreferences, AppConfig and UserRepository.
 */
public final class PreferenceStoreProvider {
  /**
   * Proxies {@link ConfigurationModule#userSession(SharedPreferences,AppConfig,UserRepository)}.
   */
  public static UserSession providePreferenceStore(ConfigurationModule instance, SharedPreferences prefs, AppConfig appConfig, UserRepository userRepository) {
    // All three dependencies must be supplied by the caller, because the module method takes them
    // in this order.
    return Preconditions.checkNotNullFromProvides(instance.userSession(prefs, appConfig, userRepository));
  }
}
