/*
 * Component factory that wraps the container's ConfigHolder in a new ConfigRegistry.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import session.ConfigHolder;
import session.ConfigRegistry;

public final class ConfigRegistryFactory implements ComponentFactory {
  public static final ConfigRegistryFactory INSTANCE = new ConfigRegistryFactory();

  private ConfigRegistryFactory() {}

  @Override
  public final Object create(ComponentContainer componentContainer) {
    // get resolves eagerly, so a ConfigHolder component must be available in the same container
    // when this create runs.
    ConfigHolder configHolder = componentContainer.get(ConfigHolder.class);
    return new ConfigRegistry(configHolder);
  }
}
