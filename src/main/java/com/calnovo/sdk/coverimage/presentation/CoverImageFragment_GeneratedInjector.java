/*
 * Entry point in the fragment component; Hilt_CoverImageFragment.inject casts its component to
 * this type to fill the fragment's fields.
 */
package com.calnovo.sdk.coverimage.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CoverImageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CoverImageFragment_GeneratedInjector {
  void injectCoverImageFragment(CoverImageFragment coverImageFragment);
}
