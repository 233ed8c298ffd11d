/*
 * Factory for CoverImageContract.View. get fetches the current fragment from the provider and
 * routes it through CoverImageModule's provideReadAdView. That call casts the fragment to the view
 * interface, and the result is checked for null.
 */
package com.calnovo.sdk.coverimage.di;

import androidx.fragment.app.Fragment;
import com.calnovo.sdk.coverimage.presentation.CoverImageContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoverImageModule_Companion_ProvideReadAdViewFactory implements Factory<CoverImageContract.View> {
  private final Provider<Fragment> fragmentProvider;

  public CoverImageModule_Companion_ProvideReadAdViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CoverImageContract.View get() {
    // Each get fetches the fragment anew, so the result follows whatever fragment the provider
    // currently yields.
    return provideReadAdView(fragmentProvider.get());
  }

  public static CoverImageModule_Companion_ProvideReadAdViewFactory create(
      Provider<Fragment> fragmentProvider) {
    return new CoverImageModule_Companion_ProvideReadAdViewFactory(fragmentProvider);
  }

  public static CoverImageContract.View provideReadAdView(Fragment fragment) {
    // The cast in the companion can only yield a non-null value here, and the check stops a null
    // provider result from spreading.
    return Preconditions.checkNotNullFromProvides(CoverImageModule.Companion.provideReadAdView(fragment));
  }
}
