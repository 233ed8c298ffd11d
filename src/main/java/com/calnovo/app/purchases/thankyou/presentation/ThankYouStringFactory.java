package com.calnovo.app.purchases.thankyou.presentation;

public final class ThankYouStringFactory implements dj.c_2<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Holder idiom: class initialization creates the one shared instance lazily and thread-safely.
   */
  public static ThankYouStringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return dj.e_2.e(ThankYouStringProvider.provide());
  }

  private static final class InstanceHolder {
    private static final ThankYouStringFactory INSTANCE = new ThankYouStringFactory();
  }
}
