/*
 * Hilt entry point installed in the activity component. The component implements
 * injectGalleryActivity, which fills the injected fields of GalleryActivity.
 */
package com.calnovo.sdk.gallery.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GalleryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GalleryActivity_GeneratedInjector {
  void injectGalleryActivity(GalleryActivity galleryActivity);
}
