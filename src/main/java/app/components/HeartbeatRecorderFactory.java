/*
 * Component factory that builds a HeartbeatRecorder around a provider of HeartbeatController, so
 * the controller is resolved when that provider's get is called, not while the recorder is built.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class HeartbeatRecorderFactory implements ComponentFactory {
  public static final HeartbeatRecorderFactory INSTANCE = new HeartbeatRecorderFactory();

  private HeartbeatRecorderFactory() {}

  @Override
  public final Object create(ComponentContainer componentContainer) {
    return new session.HeartbeatRecorder(componentContainer.getProvider(session.HeartbeatController.class));
  }
}
