/*
 * Hilt entry point installed in the activity component. The component implements
 * injectHowToNavigateActivity, which fills the injected fields of HowToNavigateActivity.
 */
package com.calnovo.sdk.howtonavigate.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HowToNavigateActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HowToNavigateActivity_GeneratedInjector {
  void injectHowToNavigateActivity(HowToNavigateActivity howToNavigateActivity);
}
