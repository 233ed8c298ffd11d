package com.calnovo.app.aycr.subscriptionpage.presentation.presenter;

import dj.c_2;
import dj.e_2;

public final class SubscriptionPagePresenterProvider implements c_2<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the same instance, created lazily the first time the holder class is touched.
   */
  public static SubscriptionPagePresenterProvider create() {
    return SingletonHolder.INSTANCE;
  }

  public static String provide() {
    return e_2.e(SubscriptionPageModule.provide());
  }

  private static final class SingletonHolder {
    private static final SubscriptionPagePresenterProvider INSTANCE = new SubscriptionPagePresenterProvider();
  }
}
