/*
 * Component factory that ignores the container and returns ConfigHolder.getInstance(), making that
 * static instance available as the ConfigHolder component that ConfigRegistryFactory requests.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class StaticConfigFactory implements ComponentFactory {
  public static final StaticConfigFactory INSTANCE = new StaticConfigFactory();

  private StaticConfigFactory() {}

  @Override
  public final Object create(ComponentContainer componentContainer) {
    return session.ConfigHolder.getInstance();
  }
}
