package app.di.providers;

import android.app.Application;
import android.content.res.Resources;

import dj.c_2;
import dj.e_2;

/**
 * Static entry point that takes the AndroidResourcesModule as an argument, so no module field is
 * kept here.
 */
public final class ResourcesProvider implements c_2<Resources> {
  /** Proxies {@link AndroidResourcesModule#resources(Application)}. */
  public static Resources provideResources(AndroidResourcesModule instance, Application application) {
    // The result of the module's call always passes through e_2.e before it is returned.
    return e_2.e(instance.resources(application));
  }
}
