/*
 * Entry point in the fragment component through which BookmarkPdfPageDialogFragment receives its
 * @Inject members; the component implements it, so it can be cast to this type and called.
 */
package com.calnovo.sdk.bookmarks.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BookmarkPdfPageDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BookmarkPdfPageDialogFragment_GeneratedInjector {
  void injectBookmarkPdfPageDialogFragment(BookmarkPdfPageDialogFragment bookmarkPdfPageDialogFragment);
}
