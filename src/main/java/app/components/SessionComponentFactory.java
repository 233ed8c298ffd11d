/*
 * Component factory that builds a SessionManager from the container's SessionStorage, the same
 * dependency RegistrarComponentFactory passes to SessionRegistrar, so both get whatever instance
 * the container hands out.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class SessionComponentFactory implements ComponentFactory {
  public static final SessionComponentFactory INSTANCE = new SessionComponentFactory();

  private SessionComponentFactory() {}

  @Override
  public final Object create(ComponentContainer componentContainer) {
    return new manager.SessionManager(componentContainer.get(session.SessionStorage.class));
  }
}
