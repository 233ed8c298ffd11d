package com.calnovo.app.deeplink.presentation;

import dj.c_2;
import dj.e_2;

public final class DeepLinkStringProvider implements c_2<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always hands back the one shared instance, created lazily on first use.
   */
  public static DeepLinkStringProvider create() {
    return SingletonHolder.INSTANCE;
  }

  public static String provide() {
    return e_2.e(DeepLinkModule.provide());
  }

  private static final class SingletonHolder {
    private static final DeepLinkStringProvider INSTANCE = new DeepLinkStringProvider();
  }
}
