/*
 * Hilt entry point on the fragment component, through which the ad page fragment receives its
 * injected fields.
 */
package com.calnovo.sdk.story.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StoryAdViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StoryAdViewFragment_GeneratedInjector {
  void injectStoryAdViewFragment(StoryAdViewFragment storyAdViewFragment);
}
