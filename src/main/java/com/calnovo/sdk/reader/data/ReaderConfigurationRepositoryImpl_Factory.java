/*
 * Builds ReaderConfigurationRepositoryImpl, which needs no dependencies. create() always returns
 * the one shared factory kept in the holder class. Each get() still builds a new repository.
 */
package com.calnovo.sdk.reader.data;

import dagger.internal.Factory;

public final class ReaderConfigurationRepositoryImpl_Factory implements Factory<ReaderConfigurationRepositoryImpl> {
  @Override
  public ReaderConfigurationRepositoryImpl get() {
    return newInstance();
  }

  public static ReaderConfigurationRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReaderConfigurationRepositoryImpl newInstance() {
    return new ReaderConfigurationRepositoryImpl();
  }

  private static final class InstanceHolder {
    private static final ReaderConfigurationRepositoryImpl_Factory INSTANCE = new ReaderConfigurationRepositoryImpl_Factory();
  }
}
