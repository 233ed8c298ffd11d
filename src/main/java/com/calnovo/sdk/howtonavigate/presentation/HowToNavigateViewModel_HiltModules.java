/*
 * Holds the Hilt binding for HowToNavigateViewModel. BindsModule maps it to ViewModel, and
 * KeyModule supplies its fully qualified class name as the key.
 */
package com.calnovo.sdk.howtonavigate.presentation;

import androidx.lifecycle.ViewModel;

public final class HowToNavigateViewModel_HiltModules {
  private HowToNavigateViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HowToNavigateViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.calnovo.sdk.howtonavigate.presentation.HowToNavigateViewModel";
    }
  }
}
