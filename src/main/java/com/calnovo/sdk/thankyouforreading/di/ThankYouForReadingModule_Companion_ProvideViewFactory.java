/*
 * Supplies ThankYouForReadingContract.View for Dagger by resolving the current Fragment and
 * passing it to ThankYouForReadingModule.Companion.provideView.
 */
package com.calnovo.sdk.thankyouforreading.di;

import androidx.fragment.app.Fragment;

import com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThankYouForReadingModule_Companion_ProvideViewFactory implements Factory<ThankYouForReadingContract.View> {
  private final Provider<Fragment> fragmentProvider;

  public ThankYouForReadingModule_Companion_ProvideViewFactory(
      Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static ThankYouForReadingModule_Companion_ProvideViewFactory create(
      Provider<Fragment> fragmentProvider) {
    return new ThankYouForReadingModule_Companion_ProvideViewFactory(fragmentProvider);
  }

  public static ThankYouForReadingContract.View provideView(Fragment fragment) {
    // checkNotNullFromProvides throws if provideView returns null, so this binding never yields a
    // null view.
    return Preconditions.checkNotNullFromProvides(ThankYouForReadingModule.Companion.provideView(fragment));
  }

  @Override
  public ThankYouForReadingContract.View get() {
    // Resolves the fragment on every call and caches nothing.
    return provideView(fragmentProvider.get());
  }
}
