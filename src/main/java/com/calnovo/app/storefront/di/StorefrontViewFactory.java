/*
 * Dagger factory that hands the storefront's Fragment back as a StorefrontView. It goes through
 * StorefrontViewModule's companion provideView, and Dagger checks the result for null.
 */
package com.calnovo.app.storefront.di;

import androidx.fragment.app.Fragment;
import app.storefront.StorefrontView;
import javax.inject.Provider;

/**
 * The storefront fragment as its StorefrontView, taken again from the provider on every get().
 */
public final class StorefrontViewFactory implements dagger.internal.Factory<StorefrontView> {
  private final Provider<Fragment> fragmentProvider;

  public StorefrontViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StorefrontView get() {
    return provideView(fragmentProvider.get());
  }

  public static StorefrontViewFactory create(Provider<Fragment> fragmentProvider) {
    return new StorefrontViewFactory(fragmentProvider);
  }

  public static StorefrontView provideView(Fragment fragment) {
    // A null view from the module throws here instead of being injected into the presenter.
    return dagger.internal.Preconditions.checkNotNullFromProvides(StorefrontViewModule.Companion.provideView(fragment));
  }
}
