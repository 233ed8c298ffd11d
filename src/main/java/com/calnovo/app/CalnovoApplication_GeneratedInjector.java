package com.calnovo.app;

/**
 * The singleton component implements this, so the application base can inject the application
 * through it.
 */
public interface CalnovoApplication_GeneratedInjector {
  void injectCalnovoApplication(CalnovoApplication calnovoApplication);
}
