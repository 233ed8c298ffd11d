/*
 * Gives the subscription options dialog its SubscriptionView by passing the current Fragment to
 * SubscriptionModule's provideView. The instance get() fetches the fragment again on each call.
 * The static create and provideView let callers build the factory, or build the view directly
 * without one.
 */
package com.calnovo.app.issue.subscription.di;

import androidx.fragment.app.Fragment;
import com.calnovo.app.issue.subscription.presentation.SubscriptionView;
import javax.inject.Provider;

/**
 * The subscription options dialog as its SubscriptionView, taken again from the provider on every get().
 */
public final class SubscriptionModesViewFactory implements dagger.internal.Factory<SubscriptionView> {
  private final Provider<Fragment> fragmentProvider;

  public SubscriptionModesViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SubscriptionView get() {
    return provideView(fragmentProvider.get());
  }

  public static SubscriptionModesViewFactory create(Provider<Fragment> fragmentProvider) {
    return new SubscriptionModesViewFactory(fragmentProvider);
  }

  public static SubscriptionView provideView(Fragment fragment) {
    // If the module method returns null, this throws instead of handing a null SubscriptionView
    // on.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SubscriptionModule.Companion.provideView(fragment));
  }
}
