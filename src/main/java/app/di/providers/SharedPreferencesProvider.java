package app.di.providers;

import android.app.Application;
import android.content.SharedPreferences;

import dj.c_2;
import dj.e_2;

/**
 * Static entry point that takes the AndroidResourcesModule as an argument, so no module field is
 * kept here.
 */
public final class SharedPreferencesProvider implements c_2<SharedPreferences> {
  /** Proxies {@link AndroidResourcesModule#sharedPreferences(Application)}. */
  public static SharedPreferences provideSharedPreferences(AndroidResourcesModule instance, Application application) {
    // The result of the module's call always passes through e_2.e before it is returned.
    return e_2.e(instance.sharedPreferences(application));
  }
}
