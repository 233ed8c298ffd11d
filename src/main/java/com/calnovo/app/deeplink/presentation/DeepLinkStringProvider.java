/*
 * Dagger factory whose get() and static provide() return DeepLinkModule.provide() after a non-null
 * check; create() returns a single lazily initialized instance held by a nested holder class.
 */
package com.calnovo.app.deeplink.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeepLinkStringProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeepLinkStringProvider create() {
    return SingletonHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DeepLinkModule.provide());
  }

  private static final class SingletonHolder {
    private static final DeepLinkStringProvider INSTANCE = new DeepLinkStringProvider();
  }
}
