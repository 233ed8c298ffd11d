package app.di.providers;

import android.content.res.Resources;

import dj.c_2;
import dj.e_2;
import resources.ResourceProvider;

/**
 * Builds a ResourceProvider over the given Resources through the given ConfigurationModule.
 */
public final class ResourceValuesProvider implements c_2<ResourceProvider> {
  /** Proxies {@link ConfigurationModule#resourceProvider(Resources)}. */
  public static ResourceProvider provideResourceValues(ConfigurationModule instance, Resources resources) {
    // The result of the module's call always passes through e_2.e before it is returned.
    return e_2.e(instance.resourceProvider(resources));
  }
}
