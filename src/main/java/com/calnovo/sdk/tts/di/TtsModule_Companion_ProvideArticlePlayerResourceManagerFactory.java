/*
 * Supplies ArticlePlayerResourceManager to dependency injection by handing the Application from
 * its provider to the TTS module companion method. Both get and direct callers go through the
 * static provide method. That method rejects a null result from the module through
 * checkNotNullFromProvides.
 */
package com.calnovo.sdk.tts.di;

import android.app.Application;

import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TtsModule_Companion_ProvideArticlePlayerResourceManagerFactory implements Factory<ArticlePlayerResourceManager> {
  private final Provider<Application> applicationProvider;

  public TtsModule_Companion_ProvideArticlePlayerResourceManagerFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ArticlePlayerResourceManager get() {
    // The Application is fetched on every get call, and this factory keeps no manager instance of
    // its own.
    return provideArticlePlayerResourceManager(applicationProvider.get());
  }

  public static TtsModule_Companion_ProvideArticlePlayerResourceManagerFactory create(
      Provider<Application> applicationProvider) {
    return new TtsModule_Companion_ProvideArticlePlayerResourceManagerFactory(applicationProvider);
  }

  public static ArticlePlayerResourceManager provideArticlePlayerResourceManager(Application application) {
    return Preconditions.checkNotNullFromProvides(TtsModule.Companion.provideArticlePlayerResourceManager(application));
  }
}
