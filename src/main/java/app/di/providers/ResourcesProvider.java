package app.di.providers;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Preconditions;

/**
 * Static entry point that takes the AndroidResourcesModule as an argument, so no module field is
 * kept here.
 */
public final class ResourcesProvider {
  /** Proxies {@link AndroidResourcesModule#resources(Application)}. */
  public static Resources provideResources(AndroidResourcesModule instance, Application application) {
    // The result of the module's call always passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.resources(application));
  }
}
