/*
 * Hilt entry point on the fragment component, through which the story page fragment receives its
 * injected fields.
 */
package com.calnovo.sdk.story.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StoryViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StoryViewFragment_GeneratedInjector {
  void injectStoryViewFragment(StoryViewFragment storyViewFragment);
}
