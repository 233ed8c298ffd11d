/*
 * Supplies the String from ThankYouStringProvider.provide to Dagger, turning a null result into a
 * failure through checkNotNullFromProvides.
 */
package com.calnovo.app.purchases.thankyou.presentation;

public final class ThankYouStringFactory implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ThankYouStringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ThankYouStringProvider.provide());
  }

  /**
   * Lazily holds the one shared factory that create returns; sharing it works because the factory
   * has no state.
   */
  private static final class InstanceHolder {
    private static final ThankYouStringFactory INSTANCE = new ThankYouStringFactory();
  }
}
