/*
 * Creates TocMapper instances, which need no dependencies. The create method returns one shared
 * factory from a holder class that Java loads on first use, while get and newInstance each build a
 * new mapper.
 */
package com.calnovo.sdk.toc.domain.mapper;

import dagger.internal.Factory;

public final class TocMapper_Factory implements Factory<TocMapper> {
  @Override
  public TocMapper get() {
    return newInstance();
  }

  public static TocMapper_Factory create() {
    return InstanceHolder.instance();
  }

  public static TocMapper newInstance() {
    return new TocMapper();
  }

  private static final class InstanceHolder {
    private static final TocMapper_Factory INSTANCE = new TocMapper_Factory();

    static TocMapper_Factory instance() {
      return INSTANCE;
    }
  }
}
