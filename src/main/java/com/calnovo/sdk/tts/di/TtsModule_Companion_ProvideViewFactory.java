/*
 * Supplies the article-player contract view by passing the Activity from its provider to the TTS
 * module companion method on each get call. It fails at once if that method returns null.
 */
package com.calnovo.sdk.tts.di;

import android.app.Activity;

import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TtsModule_Companion_ProvideViewFactory implements Factory<ArticlePlayerContract.View> {
  private final Provider<Activity> activityProvider;

  public TtsModule_Companion_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ArticlePlayerContract.View get() {
    return provideView(activityProvider.get());
  }

  public static TtsModule_Companion_ProvideViewFactory create(Provider<Activity> activityProvider) {
    return new TtsModule_Companion_ProvideViewFactory(activityProvider);
  }

  /**
   * This method can be called directly with an Activity already in hand. The get method routes
   * through it as well, so both paths get the same null check.
   */
  public static ArticlePlayerContract.View provideView(Activity activity) {
    return Preconditions.checkNotNullFromProvides(TtsModule.Companion.provideView(activity));
  }
}
