/*
 * Component factory that builds a SessionRegistrar from the container's SessionStorage, fetched
 * eagerly; ComponentSetEntryFactory asks for this registrar only through a provider.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class RegistrarComponentFactory implements ComponentFactory {
  public static final RegistrarComponentFactory INSTANCE = new RegistrarComponentFactory();

  private RegistrarComponentFactory() {}

  @Override
  public final Object create(ComponentContainer componentContainer) {
    return new registrar.SessionRegistrar(componentContainer.get(session.SessionStorage.class));
  }
}
