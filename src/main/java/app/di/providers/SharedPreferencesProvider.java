package app.di.providers;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

/**
 * Static entry point that takes the AndroidResourcesModule as an argument, so no module field is
 * kept here.
 */
public final class SharedPreferencesProvider {
  /** Proxies {@link AndroidResourcesModule#sharedPreferences(Application)}. */
  public static SharedPreferences provideSharedPreferences(AndroidResourcesModule instance, Application application) {
    // The result of the module's call always passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.sharedPreferences(application));
  }
}
