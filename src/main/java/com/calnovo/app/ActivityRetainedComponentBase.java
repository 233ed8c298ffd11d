/*
 * Declares the graph that outlives activity recreation and from which activity graphs are built.
 * It exposes a builder for ActivityComponentBase's graph and the retained lifecycle object.
 */
package com.calnovo.app;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityRetainedComponentBase implements ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

  /**
   * ActivityComponentManager calls this through ActivityComponentBuilderEntryPoint when it needs
   * an activity graph.
   */
  @Override
  public abstract ActivityComponentBuilder activityComponentBuilder();

  /**
   * Lifecycle object tied to this retained graph; listeners added to it are notified when the
   * retained scope is cleared.
   */
  @Override
  public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

  interface ActivityRetainedComponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    @Override
    ActivityRetainedComponent build();
  }
}
