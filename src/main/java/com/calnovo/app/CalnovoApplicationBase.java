/*
 * Application base that owns the singleton graph. A component manager builds the graph on first
 * request from an ApplicationContextModule wrapping this application. onCreate uses the graph to
 * inject the application's own fields before the framework's onCreate runs.
 */
package com.calnovo.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CalnovoApplicationBase extends Application implements GeneratedComponentManager<Object> {

  /**
   * Set before the inject call, so a re-entrant call made during injection returns without
   * injecting again; it is a plain field with no synchronization.
   */
  private boolean injected = false;

  /**
   * The supplier runs when the manager first needs the graph, not at construction.
   * ApplicationComponentManager keeps the result, so DaggerAppComponent.builder() runs once per
   * manager.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
        return DaggerAppComponent.builder()
          .applicationContextModule(new ApplicationContextModule(CalnovoApplicationBase.this))
          .build();
    }
  });

  public GeneratedComponentManager<Object> componentManager() {
    return componentManagerImpl();
  }

  @Override
  public final Object generatedComponent() {
    // The first call builds the singleton graph through the supplier, and later calls return that
    // same object.
    return componentManagerImpl().generatedComponent();
  }

  // Injects the application's members only once.
  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((CalnovoApplication_GeneratedInjector) generatedComponent()).injectCalnovoApplication(UnsafeCasts.<CalnovoApplication>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate(), so a subclass that calls super.onCreate() at the
    // start of its own onCreate finds its fields already set.
    hiltInternalInject();
    super.onCreate();
  }

  public final ApplicationComponentManager componentManagerImpl() {
    return componentManager;
  }
}
