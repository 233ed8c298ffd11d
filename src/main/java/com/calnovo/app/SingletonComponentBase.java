/*
 * Declares the application-wide graph. It injects the application object and hands out builders
 * for retained activity graphs and for service graphs, so the activity, fragment, view and service
 * graphs all descend from it.
 */
package com.calnovo.app;

import com.calnovo.sdk.SdkManagerEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

import javax.inject.Singleton;

@Singleton
public abstract class SingletonComponentBase implements CalnovoApplication_GeneratedInjector,
    SingletonComponent, SdkManagerEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {

  /**
   * FragmentGetContextFix reads these Boolean values through its entry point to decide whether its
   * fix is disabled; that library decides how an empty or multi-value set is treated.
   */
  @Override
  public abstract Set<Boolean> getDisableFragmentGetContextFix();

  /**
   * Called from CalnovoApplicationBase.hiltInternalInject. The injected flag there prevents a second
   * call for the same application.
   */
  @Override
  public abstract void injectCalnovoApplication(CalnovoApplication application);

  /**
   * Builder for ActivityRetainedComponentBase's graph, which in turn supplies the activity graph
   * builder.
   */
  @Override
  public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

  @Override
  public abstract ServiceComponentBuilder serviceComponentBuilder();
}
