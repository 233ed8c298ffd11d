/*
 * Builds a ComponentSetHolder from the set of all ComponentSetEntry components in the container,
 * so entries from separate factories, such as ComponentSetEntryFactory, end up in one holder.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentSetFactory implements ComponentFactory {
  public static final ComponentSetFactory INSTANCE = new ComponentSetFactory();

  private ComponentSetFactory() {}

  @Override
  public final Object create(ComponentContainer componentContainer) {
    return new componentset.ComponentSetHolder(componentContainer.setOf(componentset.ComponentSetHolder.ComponentSetEntry.class));
  }
}
