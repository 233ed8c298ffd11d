/*
 * Component factory that returns a new HeartbeatController on each create call and takes nothing
 * from the container; HeartbeatRecorderFactory reaches this controller through a provider.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class HeartbeatComponentFactory implements ComponentFactory {
  public static final HeartbeatComponentFactory INSTANCE = new HeartbeatComponentFactory();

  private HeartbeatComponentFactory() {}

  @Override
  public final Object create(ComponentContainer componentContainer) {
    return new session.HeartbeatController();
  }
}
