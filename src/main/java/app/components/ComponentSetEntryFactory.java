/*
 * Firebase component factory that builds a ComponentSetEntry pairing the ComponentMarker class
 * with a provider of SessionRegistrar taken from the container.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Provider;

public final class ComponentSetEntryFactory implements ComponentFactory {
  public static final ComponentSetEntryFactory INSTANCE = new ComponentSetEntryFactory();

  private ComponentSetEntryFactory() {}

  @Override
  public final Object create(ComponentContainer componentContainer) {
    Class clazz = componentset.ComponentMarker.class;
    // getProvider returns a provider instead of an instance, so the registrar is not built while
    // this entry is being created.
    Provider provider = componentContainer.getProvider(registrar.SessionRegistrar.class);
    return new componentset.ComponentSetHolder.ComponentSetEntry(clazz, provider);
  }
}
