package app.di.providers;

import android.content.res.Resources;

import dagger.internal.Preconditions;
import resources.ResourceProvider;

/**
 * Builds a ResourceProvider over the given Resources through the given ConfigurationModule.
 */
public final class ResourceValuesProvider {
  /** Proxies {@link ConfigurationModule#resourceProvider(Resources)}. */
  public static ResourceProvider provideResourceValues(ConfigurationModule instance, Resources resources) {
    // The result of the module's call always passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.resourceProvider(resources));
  }
}
