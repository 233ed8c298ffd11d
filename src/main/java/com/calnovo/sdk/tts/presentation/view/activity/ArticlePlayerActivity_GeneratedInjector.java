/*
 * Hilt's ActivityComponent implements this entry point; Hilt_ArticlePlayerActivity casts its
 * component to it and calls injectArticlePlayerActivity at most once, when the activity's context
 * becomes available.
 */
package com.calnovo.sdk.tts.presentation.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ArticlePlayerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ArticlePlayerActivity_GeneratedInjector {
  void injectArticlePlayerActivity(ArticlePlayerActivity articlePlayerActivity);
}
