/*
 * Dagger factory for the String that SubscriptionPageModule.provide() yields: get() delegates to
 * the static provide(), which fails on a null result through checkNotNullFromProvides, and
 * create() returns one shared instance.
 */
package com.calnovo.app.aycr.subscriptionpage.presentation.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionPagePresenterProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubscriptionPagePresenterProvider create() {
    return SingletonHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SubscriptionPageModule.provide());
  }

  private static final class SingletonHolder {
    private static final SubscriptionPagePresenterProvider INSTANCE = new SubscriptionPagePresenterProvider();
  }
}
