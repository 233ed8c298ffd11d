/*
 * A Dagger factory that passes the fragment from its provider to
 * StoryAdModule.Companion.provideView and returns the resulting ad view.
 */
package com.calnovo.sdk.story.di;

import androidx.fragment.app.Fragment;
import com.calnovo.sdk.story.presentation.StoryAdViewContract;
import javax.inject.Provider;

/**
 * The story advert page as its view, taken again from the provider on every get().
 */
public final class StoryAdModule_Companion_ProvideViewFactory implements dagger.internal.Factory<StoryAdViewContract.View> {
  /**
   * Kept as a provider, so no fragment is fetched until get() runs.
   */
  private final Provider<Fragment> fragmentProvider;

  public StoryAdModule_Companion_ProvideViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StoryAdViewContract.View get() {
    return provideView(fragmentProvider.get());
  }

  /**
   * Static creation path for wiring code; it does the same as the constructor.
   */
  public static StoryAdModule_Companion_ProvideViewFactory create(Provider<Fragment> fragmentProvider) {
    return new StoryAdModule_Companion_ProvideViewFactory(fragmentProvider);
  }

  public static StoryAdViewContract.View provideView(Fragment fragment) {
    // checkNotNullFromProvides throws if provideView returns null, because this binding does not
    // allow null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(StoryAdModule.Companion.provideView(fragment));
  }
}
